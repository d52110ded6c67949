/*
 * Part of the server stand-in (see StandInServer): the school's data, in memory.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of JSON records, each record with an "id"; the seed file gives the first records and
 * settings (permission keys per role, the offered app version, the SMS countries).
 */
public class Db {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings = new JsonObject();
    private long nextId = 1;

    public Db(Path seed) {
        JsonObject json;
        try {
            json = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed file " + seed, e);
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    table(entry.getKey()).add(record.getAsJsonObject());
                }
            } else {
                settings.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A setting of the seed file, such as "appVersion".
     */
    public JsonElement setting(String name) {
        return settings.get(name);
    }

    public void setSetting(String name, JsonElement value) {
        settings.add(name, value);
    }

    /**
     * All records of a table, in the order they were added.
     */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String id) {
        return first(table, r -> id != null && id.equals(str(r, "id")));
    }

    /**
     * The first record that passes the test. This and {@link #where} hold the lock the server
     * holds while it handles a call, so a test can read while the app's calls are served.
     */
    public synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject record : table(table)) {
            if (test.test(record)) {
                return record;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * Adds a record under a new id, and returns it.
     */
    public JsonObject insert(String table, JsonObject record) {
        record.addProperty("id", table + "-" + nextId++);
        table(table).add(record);
        return record;
    }

    public boolean delete(String table, String id) {
        return table(table).remove(find(table, id));
    }

    /**
     * A record's text field, or null.
     */
    public static String str(JsonObject record, String name) {
        JsonElement e = record.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * A list of texts, such as permission keys.
     */
    public static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : (JsonArray) array) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
