/*
 * Part of the server stand-in (see StandInServer): the time slots lessons are scheduled in.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * A store's schedulable time slots ("scheduleTime": companyId, startTime, endTime as HH:mm,
 * upOrDown "0" offered or "1" taken off): list (with how many lessons each holds), add, delete,
 * and put on or take off the shelf. A slot that lessons use can be neither taken off nor deleted.
 */
class ScheduleTimeApi {
    private final StandInServer server;
    private final Db db;

    ScheduleTimeApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/scheduleTime/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject slot : slots(call.str("companyId"), false)) {
                Map<String, Object> row = Rows.copy(slot);
                row.put("total", lessonsIn(slot));
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/scheduleTime/add", call -> {
            String companyId = call.str("companyId");
            String start = call.str("startTime");
            String end = call.str("endTime");
            if (db.find("company", companyId) == null) {
                return Reply.fail(104, "No such store");
            }
            if (ScheduleApi.minutes(start) < 0 || ScheduleApi.minutes(end) < 0) {
                return Reply.fail(102, "Times are HH:mm");
            }
            if (ScheduleApi.minutes(end) <= ScheduleApi.minutes(start)) {
                return Reply.fail(102, "The end time must be later than the start time");
            }
            if (db.first("scheduleTime", s -> companyId.equals(str(s, "companyId")) && start.equals(str(s, "startTime"))
                    && end.equals(str(s, "endTime"))) != null) {
                return Reply.fail(103, "The store has this time period already");
            }
            JsonObject slot = new JsonObject();
            slot.addProperty("companyId", companyId);
            slot.addProperty("startTime", start);
            slot.addProperty("endTime", end);
            slot.addProperty("upOrDown", "0");
            return Reply.ok(str(db.insert("scheduleTime", slot), "id"));
        });
        server.register("api/scheduleTime/del", call -> {
            JsonObject slot = db.find("scheduleTime", call.str("id"));
            if (slot == null) {
                return Reply.fail(104, "No such time period");
            }
            if (lessonsIn(slot) > 0) {
                return Reply.fail(105, "There is a class in the current time period and cannot be deleted");
            }
            db.delete("scheduleTime", str(slot, "id"));
            return Reply.ok(null);
        });
        server.register("api/scheduleTime/upper", call -> {
            JsonObject slot = db.find("scheduleTime", call.str("id"));
            String state = call.str("upOrDown");
            if (slot == null) {
                return Reply.fail(104, "No such time period");
            }
            if (!"0".equals(state) && !"1".equals(state)) {
                return Reply.fail(102, "upOrDown is 0 (on the shelf) or 1 (off)");
            }
            if ("1".equals(state) && lessonsIn(slot) > 0) {
                return Reply.fail(105, "There is a class in the current time period and cannot be removed");
            }
            slot.addProperty("upOrDown", state);
            return Reply.ok(null);
        });
    }

    /**
     * A store's slots by start time; only those on the shelf when asked.
     */
    List<JsonObject> slots(String companyId, boolean onlyOn) {
        List<JsonObject> slots = db.where("scheduleTime", s -> companyId != null && companyId.equals(str(s, "companyId"))
                && (!onlyOn || "0".equals(str(s, "upOrDown"))));
        slots.sort(Comparator.comparing((JsonObject s) -> ScheduleApi.minutes(str(s, "startTime")))
                .thenComparing(s -> ScheduleApi.minutes(str(s, "endTime"))));
        return slots;
    }

    /**
     * How many of the store's lessons, from today on, fall in the slot.
     */
    private int lessonsIn(JsonObject slot) {
        String today = java.time.LocalDate.now().toString();
        return db.where("schedule", l -> str(slot, "companyId").equals(str(l, "companyId"))
                && str(slot, "startTime").equals(str(l, "startTime")) && str(slot, "endTime").equals(str(l, "endTime"))
                && today.compareTo(str(l, "scheduleDate")) <= 0).size();
    }
}
