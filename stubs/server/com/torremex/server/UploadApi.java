/*
 * Part of the server stand-in (see StandInServer): the file storage the app's upload SDK stand-in
 * (com.tencent.qcloud.Put) sends pictures to, in place of Tencent's cloud storage.
 */
package com.torremex.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw file storage under {@code /upload/...}: a PUT or POST stores the request body under its
 * path, and a GET (or HEAD) of the same path serves it back with the content type it was sent
 * with. Files are kept in memory only.
 */
class UploadApi {
    static final String PREFIX = "/upload";

    private final StandInServer server;
    private final Map<String, StoredFile> files = new HashMap<>();

    UploadApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.registerRaw(PREFIX, this::serve);
    }

    /**
     * One stored upload.
     */
    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod().toUpperCase();
        try {
            if (path.length() <= PREFIX.length() + 1 || !path.startsWith(PREFIX + "/")) {
                send(exchange, 400, "text/plain; charset=utf-8", "No file name in " + path);
                return;
            }
            if (method.equals("PUT") || method.equals("POST")) {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                synchronized (files) {
                    files.put(path, new StoredFile(body, type == null ? "application/octet-stream" : type));
                }
                // This stub answers an upload with a JSON reply carrying the path, whereas
                // Tencent's cloud storage answers a PUT with an empty body and an ETag header.
                send(exchange, 200, "application/json; charset=utf-8",
                        server.gson.toJson(Reply.ok(path)));
            } else if (method.equals("GET") || method.equals("HEAD")) {
                StoredFile file;
                synchronized (files) {
                    file = files.get(path);
                }
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "No such file: " + path);
                    return;
                }
                exchange.getResponseHeaders().add("Content-Type", file.contentType);
                if (method.equals("HEAD")) {
                    // A HEAD here gives no Content-Length, unlike Tencent's cloud storage, which
                    // reports the object's size.
                    exchange.sendResponseHeaders(200, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, file.bytes.length == 0 ? -1 : file.bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(file.bytes);
                }
            } else {
                // A DELETE gets 405 in this stub, while Tencent's cloud storage deletes the
                // object.
                send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed: " + method);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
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
}
