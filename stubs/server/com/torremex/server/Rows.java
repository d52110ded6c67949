/*
 * Part of the server stand-in (see StandInServer): small helpers the classroom, card, finance,
 * banner and video areas share.
 */
package com.torremex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns stored records into reply rows, and reads numbers and paging from a call.
 */
final class Rows {

    private Rows() {
    }

    /**
     * A record's fields as a reply row (a copy, so adding computed fields leaves the record as it
     * is).
     */
    static Map<String, Object> copy(JsonObject record) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            JsonElement v = field.getValue();
            row.put(field.getKey(), v == null || v.isJsonNull() ? null
                    : v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsNumber()
                    : v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? (Object) v.getAsBoolean()
                    : v.isJsonPrimitive() ? v.getAsString() : v);
        }
        return row;
    }

    /**
     * An integer field of the call, or the default when it is missing or not a number.
     */
    static int integer(StandInServer.Call call, String name, int otherwise) {
        try {
            String text = call.str(name);
            return text == null || text.trim().isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * A decimal amount of text, 0 when empty or not a number.
     */
    static double amount(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The page the call asks for (pageNo from 1, pageSize rows, 20 when not given).
     */
    static Map<String, Object> page(StandInServer.Call call, java.util.List<?> rows) {
        return Reply.page(rows, integer(call, "pageNo", 1), integer(call, "pageSize", 20));
    }

    /**
     * The URL a stored file key ("/images/x.jpg") is served from by the upload storage; anything
     * else is returned as it is.
     */
    static String fileUrl(String key) {
        if (key == null || !key.startsWith("/")) {
            return key;
        }
        return "http://127.0.0.1:" + StandInServer.DEFAULT_PORT + UploadApi.PREFIX + key;
    }
}
