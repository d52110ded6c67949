/*
 * Part of the server stand-in (see StandInServer): the shapes of the app's ResultData and PageData.
 */
package com.torremex.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds replies: {@code {success, errCode, errMsg, data}} and, for lists,
 * {@code {success, list, page, pageSize}} where pageSize is the number of pages.
 */
public final class Reply {

    private Reply() {
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("errCode", 0);
        reply.put("errMsg", null);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", false);
        reply.put("errCode", code);
        reply.put("errMsg", message);
        reply.put("data", null);
        return reply;
    }

    /**
     * One page of rows; pageNo counts from 1, and a pageSize of 0 or less means all rows.
     */
    public static Map<String, Object> page(List<?> rows, int pageNo, int pageSize) {
        int size = pageSize <= 0 ? Math.max(rows.size(), 1) : pageSize;
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        int page = Math.max(1, pageNo);
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> reply = ok(null);
        reply.put("list", rows.subList(from, to));
        reply.put("page", page);
        reply.put("pageSize", pages);
        return reply;
    }
}
