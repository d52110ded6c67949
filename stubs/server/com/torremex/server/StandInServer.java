/*
 * Stand-in for the school's server, which cannot be had here. A small working replacement written
 * for this project from the app's API interfaces: plain JDK HTTP and Gson, the school's data kept
 * in memory (filled by the app's own calls and by seed.json), every answer computed from what is
 * stored.
 */
package com.torremex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's JSON POST calls on {@code http://127.0.0.1:<port>/api/...}. Each area of the
 * app registers its paths in {@link #register}. Log-in sets a session cookie, which tells the
 * server who calls.
 */
public class StandInServer {
    /**
     * The port the app's {@code base_url} setting points at.
     */
    public static final int DEFAULT_PORT = 18080;
    static final String SESSION_COOKIE = "SESSION";

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Db db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, com.sun.net.httpserver.HttpHandler> rawHandlers = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /**
     * One API path's work: reads the call, returns the reply object (a {@link Reply} map).
     */
    public interface Handler {
        Object handle(Call call);
    }

    /**
     * One incoming call: its JSON body and the logged-in user, if any.
     */
    public final class Call {
        public final JsonObject body;
        final String sessionUserId;
        String newSessionUserId;

        Call(JsonObject body, String sessionUserId) {
            this.body = body;
            this.sessionUserId = sessionUserId;
        }

        /**
         * A text field of the body, or null.
         */
        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e instanceof JsonNull ? null : e.getAsString();
        }

        /**
         * The logged-in user's record, or null.
         */
        public JsonObject user() {
            return sessionUserId == null ? null : db.find("user", sessionUserId);
        }

        /**
         * Starts a session for a user; the reply sets its cookie.
         */
        public void login(String userId) {
            newSessionUserId = userId;
        }
    }

    public StandInServer(Path seed) {
        this.db = new Db(seed);
        new AccountApi(this).register();
        new ClassroomApi(this).register();
        new ClockInApi(this).register();
        new NoticeApi(this).register();
        new StudentApi(this).register();
        new ScheduleApi(this).register();
        new TeacherApi(this).register();
        new MainApi(this).register();
        new CardApi(this).register();
        new FinanceApi(this).register();
        new BannerApi(this).register();
        new VideoApi(this).register();
        new OfficeApi(this).register();
        new StaffApi(this).register();
        new CustomerApi(this).register();
        new NotepadApi(this).register();
        new CourseApi(this).register();
        new UploadApi(this).register();
    }

    /**
     * Makes a path answer.
     */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * Makes every path under a prefix (e.g. {@code /upload}) answer with raw HTTP, not JSON.
     */
    public void registerRaw(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        rawHandlers.put(prefix, handler);
    }

    /**
     * Starts listening on the loopback address.
     */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        rawHandlers.forEach(http::createContext);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    /**
     * The data the server holds, for a test to read what the app stored.
     */
    public Db db() {
        return db;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Handler handler = handlers.get(path);
        Object reply;
        String sessionUser = sessionUser(exchange.getRequestHeaders().getFirst("Cookie"));
        Call call = null;
        if (handler == null) {
            reply = Reply.fail(404, "No such path: " + path);
        } else {
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement json = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            call = new Call(json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), sessionUser);
            synchronized (db) {
                try {
                    reply = handler.handle(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.fail(500, "Server error: " + e);
                }
            }
        }
        if (call != null && call.newSessionUserId != null) {
            String token = UUID.randomUUID().toString();
            synchronized (sessions) {
                sessions.put(token, call.newSessionUserId);
            }
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(handler == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String sessionUser(String cookies) {
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                synchronized (sessions) {
                    return sessions.get(pair[1]);
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /**
     * Runs the server alone: {@code [port] [seed file]}.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        new StandInServer(seed).start(port);
        System.out.println("Server stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
