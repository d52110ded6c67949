/*
 * Part of the server stand-in (see StandInServer): prospective customers ("new users") a store
 * registers, and the list a student or customer is picked from.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.torremex.server.Db.str;

/**
 * Registering, listing, searching, showing, editing and deleting a store's prospective customers
 * (table "newuser"; a record's id is the customer's userId and also its registration's
 * dengjiUserId), and the customers grouped by initial for picking one.
 */
class CustomerApi {
    /**
     * The customer fields the registration form sends and the details show.
     */
    private static final String[] FIELDS = {"name", "area", "mobile", "sex", "age", "dataFrom",
            "intentCourseId", "emergencyPhone", "remarks"};
    private final StandInServer server;
    private final Db db;

    CustomerApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/newuser/dengji", this::add);
        // The app's path ends in a space, which the HTTP client trims; both forms answer.
        server.register("api/newuser/dengjiEdit", this::edit);
        server.register("api/newuser/dengjiEdit ", this::edit);
        server.register("api/newuser/dengjiDel", this::delete);
        server.register("api/newuser/dengjiUserList", this::list);
        server.register("api/newuser/detail", this::detail);
        server.register("api/newuser/baoming/getUserList", this::groups);
    }

    /**
     * The customer with this id in this store, or null.
     */
    static JsonObject customer(Db db, String companyId, String userId) {
        JsonObject c = db.find("newuser", userId);
        return c != null && companyId != null && companyId.equals(str(c, "companyId")) ? c : null;
    }

    private Object add(StandInServer.Call call) {
        Object refused = check(call, null);
        if (refused != null) {
            return refused;
        }
        JsonObject c = new JsonObject();
        c.addProperty("companyId", call.str("companyId"));
        copy(call, c);
        c.addProperty("createDate", LocalDate.now().toString());
        JsonObject user = call.user();
        c.addProperty("createdBy", user == null ? null : str(user, "id"));
        return Reply.ok(str(db.insert("newuser", c), "id"));
    }

    private Object edit(StandInServer.Call call) {
        JsonObject c = customer(db, call.str("companyId"), call.str("userId"));
        if (c == null) {
            return Reply.fail(104, "No such customer");
        }
        Object refused = check(call, str(c, "id"));
        if (refused != null) {
            return refused;
        }
        for (String f : FIELDS) {
            // The app leaves out the fields it did not change.
            if (call.body.has(f)) {
                c.addProperty(f, call.str(f));
            }
        }
        return Reply.ok(null);
    }

    /**
     * Deletes a customer and the follow-up notes about them.
     */
    private Object delete(StandInServer.Call call) {
        JsonObject c = customer(db, call.str("companyId"), call.str("dengjiUserId"));
        if (c == null) {
            return Reply.fail(104, "No such customer");
        }
        db.delete("newuser", str(c, "id"));
        db.table("record").removeIf(r -> str(c, "id").equals(str(r, "userId")));
        return Reply.ok(null);
    }

    /**
     * One page of the store's customers, newest first, optionally those whose name contains a
     * text.
     */
    private Object list(StandInServer.Call call) {
        String companyId = call.str("companyId");
        String name = call.str("name");
        String key = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.where("newuser", r -> companyId != null && companyId.equals(str(r, "companyId"))
                && (key.isEmpty() || (str(r, "name") != null && str(r, "name").toLowerCase(Locale.ROOT).contains(key))))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", str(c, "id"));
            row.addProperty("name", str(c, "name"));
            row.addProperty("mobile", str(c, "mobile"));
            row.addProperty("remarks", str(c, "remarks"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Reply.page(rows, pageNo(call), pageSize(call));
    }

    /**
     * A customer's details with the source and course as texts and the follow-up notes, newest
     * first.
     */
    private Object detail(StandInServer.Call call) {
        JsonObject c = customer(db, call.str("companyId"), call.str("userId"));
        if (c == null) {
            return Reply.fail(104, "No such customer");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", str(c, "id"));
        d.addProperty("dengjiUserId", str(c, "id"));
        for (String f : FIELDS) {
            d.addProperty(f, str(c, f));
        }
        d.addProperty("dataFromStr", str(c, "dataFrom") == null ? null : "Data source " + str(c, "dataFrom"));
        JsonObject course = str(c, "intentCourseId") == null ? null : db.find("course", str(c, "intentCourseId"));
        d.addProperty("intentCourse", course == null ? null : str(course, "name"));
        d.addProperty("createDate", str(c, "createDate"));
        JsonArray notes = new JsonArray();
        List<JsonObject> records = db.where("record", r -> str(c, "id").equals(str(r, "userId")));
        Collections.reverse(records);
        for (JsonObject r : records) {
            notes.add(new JsonPrimitive(str(r, "createDate") + " " + NotepadApi.wayText(str(r, "contactWay"))
                    + ": " + str(r, "remarks")));
        }
        d.add("genJinList", notes);
        return Reply.ok(d);
    }

    /**
     * The store's customers grouped by the initial of their name, A to Z, other initials last
     * under "#".
     */
    private Object groups(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Map<String, JsonArray> byInitial = new TreeMap<>((a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject c : db.where("newuser", r -> companyId != null && companyId.equals(str(r, "companyId")))) {
            String name = str(c, "name") == null ? "" : str(c, "name").trim();
            char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            String initial = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            JsonObject s = new JsonObject();
            s.addProperty("userId", str(c, "id"));
            s.addProperty("name", str(c, "name"));
            s.addProperty("mobile", str(c, "mobile"));
            s.addProperty("emergencyPhone", str(c, "emergencyPhone"));
            s.addProperty("remarks", str(c, "remarks"));
            byInitial.computeIfAbsent(initial, k -> new JsonArray()).add(s);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("pinyinFirst", e.getKey());
            group.add("studentList", e.getValue());
            rows.add(group);
        }
        return Reply.page(rows, 1, 0);
    }

    /**
     * Refuses a registration or edit without a name, a phone of at least 6 digits or a known
     * store, and a phone another customer of the store has unless the app resends it confirmed
     * (twiceSure "1") with the SMS code sent to that phone.
     */
    private Object check(StandInServer.Call call, String selfId) {
        String companyId = call.str("companyId");
        if (companyId == null || db.find("company", companyId) == null) {
            return Reply.fail(104, "No such store");
        }
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(102, "Please enter the student name");
        }
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("[0-9]{6,}")) {
            return Reply.fail(102, "Please enter the correct mobile number");
        }
        JsonObject same = db.first("newuser", r -> companyId.equals(str(r, "companyId"))
                && mobile.equals(str(r, "mobile")) && !str(r, "id").equals(selfId));
        if (same != null) {
            if (!"1".equals(call.str("twiceSure"))) {
                return Reply.fail(103, "The phone number " + mobile + " is registered to " + str(same, "name")
                        + " already. Confirm with the code sent to it.");
            }
            String code = call.str("smsCode");
            if (code == null || db.first("sms", r -> mobile.equals(str(r, "mobile")) && code.equals(str(r, "code"))) == null) {
                return Reply.fail(107, "Wrong verification code");
            }
            db.table("sms").removeIf(r -> mobile.equals(str(r, "mobile")));
        }
        return null;
    }

    private static void copy(StandInServer.Call call, JsonObject c) {
        for (String f : FIELDS) {
            c.addProperty(f, call.str(f));
        }
    }

    static int pageNo(StandInServer.Call call) {
        String n = call.str("pageNo");
        return n == null || n.isEmpty() ? 1 : Integer.parseInt(n);
    }

    static int pageSize(StandInServer.Call call) {
        String n = call.str("pageSize");
        return n == null || n.isEmpty() ? 0 : Integer.parseInt(n);
    }
}
