/*
 * Part of the server stand-in (see StandInServer): follow-up notes about students and customers.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.torremex.server.Db.str;

/**
 * Writing (or rewriting), listing and deleting a store's follow-up notes (table "record"), each
 * about one customer of the store.
 */
class NotepadApi {
    /**
     * The follow-up ways by id "1" to "4", as the app shows them.
     */
    private static final String[] WAYS = {"Phone", "Interview", "WeChat", "Send message"};
    private final StandInServer server;
    private final Db db;

    NotepadApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/record/addRecord", this::save);
        server.register("api/record/recordList", this::list);
        server.register("api/record/delRecord", this::delete);
    }

    /**
     * The text of a follow-up way id, or "" for none.
     */
    static String wayText(String id) {
        for (int i = 0; i < WAYS.length; i++) {
            if (String.valueOf(i + 1).equals(id)) {
                return WAYS[i];
            }
        }
        return "";
    }

    /**
     * Adds a note, or rewrites the note whose id is given.
     */
    private Object save(StandInServer.Call call) {
        String companyId = call.str("companyId");
        String remarks = call.str("remarks");
        if (remarks == null || remarks.trim().isEmpty()) {
            return Reply.fail(102, "Please enter a follow-up record");
        }
        if (CustomerApi.customer(db, companyId, call.str("userId")) == null) {
            return Reply.fail(102, "Please select a student");
        }
        JsonObject note;
        if (call.str("id") != null && !call.str("id").isEmpty()) {
            note = db.find("record", call.str("id"));
            if (note == null || !companyId.equals(str(note, "companyId"))) {
                return Reply.fail(104, "No such follow-up record");
            }
        } else {
            note = new JsonObject();
            note.addProperty("companyId", companyId);
            note.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            db.insert("record", note);
        }
        note.addProperty("userId", call.str("userId"));
        note.addProperty("contactWay", call.str("contactWay"));
        note.addProperty("remarks", remarks.trim());
        String remindDate = call.str("remindDate");
        note.addProperty("remindDate", remindDate == null || remindDate.isEmpty() ? 0L : Long.parseLong(remindDate));
        note.addProperty("remindText", call.str("remindText") == null ? "" : call.str("remindText"));
        return Reply.ok(str(note, "id"));
    }

    /**
     * One page of the store's notes, newest first, each with its customer's name and the way as
     * text.
     */
    private Object list(StandInServer.Call call) {
        String companyId = call.str("companyId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.where("record", n -> companyId != null && companyId.equals(str(n, "companyId")))) {
            JsonObject who = db.find("newuser", str(r, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("recordId", str(r, "id"));
            row.addProperty("reFollowUserId", str(r, "userId"));
            row.addProperty("reFollowUserName", who == null ? "" : str(who, "name"));
            row.addProperty("contactWay", wayText(str(r, "contactWay")));
            row.addProperty("remarks", str(r, "remarks"));
            row.addProperty("createDate", str(r, "createDate"));
            row.add("remindDate", r.get("remindDate"));
            row.addProperty("remindText", str(r, "remindText"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
    }

    private Object delete(StandInServer.Call call) {
        JsonObject note = db.find("record", call.str("id"));
        if (note == null || call.str("companyId") == null || !call.str("companyId").equals(str(note, "companyId"))) {
            return Reply.fail(104, "No such follow-up record");
        }
        db.delete("record", str(note, "id"));
        return Reply.ok(null);
    }
}
