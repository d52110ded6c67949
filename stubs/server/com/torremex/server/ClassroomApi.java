/*
 * Part of the server stand-in (see StandInServer): a store's classrooms.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

/**
 * Adding a classroom to a store.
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
            JsonObject room = new JsonObject();
            room.addProperty("companyId", call.str("companyId"));
            room.addProperty("name", name);
            room.addProperty("maxNumber", Integer.parseInt(call.str("maxNumber") == null || call.str("maxNumber").isEmpty() ? "0" : call.str("maxNumber")));
            room.addProperty("remarks", call.str("remarks"));
            room.addProperty("upOrDown", "1");
            return Reply.ok(Db.str(server.db.insert("classroom", room), "id"));
        });
    }
}
