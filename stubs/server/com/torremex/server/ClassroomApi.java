/*
 * Part of the server stand-in (see StandInServer): a store's classrooms.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * A store's classrooms: list (with how many classes use each), add, rename or resize, switch on
 * ("upOrDown" "0") or off ("1"), delete.
 */
class ClassroomApi {
    private final StandInServer server;

    ClassroomApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.register("api/classroom/add", call -> {
            String name = call.str("name");
            if (name == null || name.isEmpty()) {
                return Reply.fail(102, "Please enter the classroom name");
            }
            if (server.db.find("company", call.str("companyId")) == null) {
                return Reply.fail(104, "No such store");
            }
            if (sameName(call.str("companyId"), name, null)) {
                return Reply.fail(103, "The store has a classroom of that name already");
            }
            JsonObject room = new JsonObject();
            room.addProperty("companyId", call.str("companyId"));
            room.addProperty("name", name);
            room.addProperty("maxNumber", number(call.str("maxNumber")));
            room.addProperty("remarks", call.str("remarks"));
            room.addProperty("upOrDown", "0");
            return Reply.ok(Db.str(server.db.insert("classroom", room), "id"));
        });
        server.register("api/classroom/list", call -> {
            String companyId = call.str("companyId");
            boolean onlyOn = "1".equals(call.str("isOn"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject room : server.db.where("classroom", r -> companyId != null && companyId.equals(str(r, "companyId"))
                    && (!onlyOn || "0".equals(str(r, "upOrDown"))))) {
                Map<String, Object> row = Rows.copy(room);
                row.put("total", classesIn(str(room, "id")));
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/classroom/update", call -> {
            JsonObject room = own(call.str("id"), call.str("companyId"));
            if (room == null) {
                return Reply.fail(104, "No such classroom");
            }
            String name = call.str("name");
            if (name == null || name.trim().isEmpty()) {
                return Reply.fail(102, "Please enter the classroom name");
            }
            if (sameName(str(room, "companyId"), name, str(room, "id"))) {
                return Reply.fail(103, "The store has a classroom of that name already");
            }
            room.addProperty("name", name);
            room.addProperty("maxNumber", number(call.str("maxNumber")));
            return Reply.ok(null);
        });
        server.register("api/classroom/upper", call -> {
            JsonObject room = own(call.str("id"), call.str("companyId"));
            String state = call.str("upOrDown");
            if (room == null) {
                return Reply.fail(104, "No such classroom");
            }
            if (!"0".equals(state) && !"1".equals(state)) {
                return Reply.fail(102, "upOrDown is 0 (on) or 1 (off)");
            }
            if ("1".equals(state) && classesIn(str(room, "id")) > 0) {
                return Reply.fail(105, "Classes use this classroom, so it cannot be switched off");
            }
            room.addProperty("upOrDown", state);
            return Reply.ok(null);
        });
        server.register("api/classroom/del", call -> {
            JsonObject room = own(call.str("id"), call.str("companyId"));
            if (room == null) {
                return Reply.fail(104, "No such classroom");
            }
            server.db.delete("classroom", str(room, "id"));
            return Reply.ok(null);
        });
    }

    /**
     * The classroom with this id, when it belongs to the store named (or no store was named).
     */
    private JsonObject own(String id, String companyId) {
        JsonObject room = server.db.find("classroom", id);
        if (room == null || (companyId != null && !companyId.equals(str(room, "companyId")))) {
            return null;
        }
        return room;
    }

    private boolean sameName(String companyId, String name, String exceptId) {
        return server.db.first("classroom", r -> name.equals(str(r, "name")) && companyId != null
                && companyId.equals(str(r, "companyId")) && !str(r, "id").equals(exceptId)) != null;
    }

    /**
     * How many of the store's classes have this classroom.
     */
    private int classesIn(String roomId) {
        return server.db.where("class", c -> roomId.equals(str(c, "classroomId"))).size();
    }

    private static int number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
