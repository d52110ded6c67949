/*
 * Part of the server stand-in (see StandInServer): running one lesson of the timetable.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * One lesson ("schedule" record, see ScheduleApi): its attendees and roll call (到课), suspending
 * and resuming it, rescheduling it (调课) and undoing that, its booking rules, and students added
 * to it alone (插班). The attendees are the class's students (as CourseApi#students finds them),
 * the one-to-one students and those added to the lesson.
 * The roll call is kept on the lesson ("stuList": studentId, userId, status 1 arrived, 2 not
 * arrived, 3 leave, useClock), which is what the student area counts a card's lessons from
 * (StudentApi#attended); suspending a lesson clears its roll call, so its lessons count no more.
 */
class LessonApi {
    private static final String[] STATUS = {"Not checked in", "Arrived", "Not arrived", "Leaved"};
    private final StandInServer server;
    private final Db db;

    LessonApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/schedule/daokedetail", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            return Reply.ok(detail(lesson));
        });
        server.register("api/schedule/stuClock", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            if ("1".equals(str(lesson, "isStop"))) {
                return Reply.fail(105, "The lesson is suspended");
            }
            String studentId = call.str("studentId");
            JsonObject student = null;
            for (JsonObject s : attendees(lesson)) {
                if (str(s, "id").equals(studentId)) {
                    student = s;
                }
            }
            if (student == null) {
                return Reply.fail(104, "The student is not in this lesson");
            }
            String type = call.str("type");
            if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
                return Reply.fail(102, "type is 1 (arrived), 2 (not arrived) or 3 (leave)");
            }
            int hours = Rows.integer(call, "useClock", -1);
            if (hours < 0) {
                return Reply.fail(102, "Please fill in the number");
            }
            JsonObject record = roll(lesson, studentId);
            if (record == null) {
                record = new JsonObject();
                lesson.getAsJsonArray("stuList").add(record);
            }
            record.addProperty("studentId", studentId);
            record.addProperty("userId", str(student, "userId") != null ? str(student, "userId") : studentId);
            record.addProperty("status", type);
            record.addProperty("useClock", String.valueOf(hours));
            return Reply.ok(null);
        });
        server.register("api/schedule/stopsingleschedule", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            if ("1".equals(str(lesson, "isStop"))) {
                return Reply.fail(105, "The lesson is suspended already");
            }
            stop(db, lesson);
            return Reply.ok(null);
        });
        server.register("api/schedule/cancelstopschedule", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            if (!"1".equals(str(lesson, "isStop"))) {
                return Reply.fail(105, "The lesson is not suspended");
            }
            lesson.addProperty("isStop", "0");
            List<JsonObject> clashes = new ScheduleApi(server).conflicts(lesson);
            if (!clashes.isEmpty()) {
                lesson.addProperty("isStop", "1");
                return Reply.fail(105, "Another lesson now has this time, teacher or classroom: "
                        + str(clashes.get(0), "courseName") + " " + str(clashes.get(0), "className"));
            }
            return Reply.ok(null);
        });
        server.register("api/schedule/yueConfigEdit", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            // The rules apply to this lesson and the later lessons of its schedule.
            String open = "1".equals(call.str("yueOpen")) ? "1" : "0";
            JsonElement yue = call.body.get("yue");
            for (JsonObject l : db.where("schedule", l -> str(lesson, "id").equals(str(l, "id"))
                    || (str(lesson, "batchId") != null && str(lesson, "batchId").equals(str(l, "batchId"))
                    && str(lesson, "scheduleDate").compareTo(str(l, "scheduleDate")) <= 0))) {
                l.addProperty("yueOpen", open);
                if (yue != null && yue.isJsonObject()) {
                    l.add("yue", yue.deepCopy());
                }
            }
            return Reply.ok(null);
        });
        server.register("api/schedule/tiaokeInit", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            String companyId = str(lesson, "companyId");
            Map<String, Object> data = new LinkedHashMap<>();
            JsonObject batch = db.find("scheduleBatch", str(lesson, "batchId"));
            data.put("totalClock", batch == null ? null : str(batch, "totalClock"));
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (JsonObject r : db.where("classroom", r -> companyId.equals(str(r, "companyId")) && !"1".equals(str(r, "upOrDown")))) {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("id", str(r, "id"));
                room.put("name", str(r, "name"));
                rooms.add(room);
            }
            data.put("classroomList", rooms);
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (JsonObject t : db.where("teacher", t -> companyId.equals(str(t, "companyId")))) {
                Map<String, Object> teacher = Rows.copy(t);
                teacher.put("teacherId", str(t, "id"));
                teachers.add(teacher);
            }
            data.put("teacherList", teachers);
            for (String f : new String[] {"advanced", "hourPrice", "classPersonNum", "incrementFee", "incrementMax"}) {
                data.put(f, str(lesson, f));
            }
            return Reply.ok(data);
        });
        server.register("api/schedule/tiaokeSave", call -> {
            JsonObject lesson = db.find("schedule", call.str("oldScheduleId"));
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            if ("1".equals(str(lesson, "isStop"))) {
                return Reply.fail(105, "The lesson is suspended");
            }
            String date = call.str("newScheduleDate") != null ? call.str("newScheduleDate") : str(lesson, "scheduleDate");
            String[] time = call.str("newScheduleTime") == null ? new String[] {str(lesson, "startTime"), str(lesson, "endTime")}
                    : call.str("newScheduleTime").split("-");
            if (ScheduleApi.date(date) == null || time.length != 2 || ScheduleApi.minutes(time[0]) < 0
                    || ScheduleApi.minutes(time[1]) <= ScheduleApi.minutes(time[0])) {
                return Reply.fail(102, "Please select class time");
            }
            JsonObject room = call.str("newClassRoomId") == null ? null : db.find("classroom", call.str("newClassRoomId"));
            JsonObject teacher = call.str("newTeacherId") == null ? null : db.find("teacher", call.str("newTeacherId"));
            JsonObject changed = lesson.deepCopy();
            changed.addProperty("scheduleDate", date);
            changed.addProperty("startTime", time[0].trim());
            changed.addProperty("endTime", time[1].trim());
            if (room != null) {
                changed.addProperty("classroomId", str(room, "id"));
                changed.addProperty("classRoomName", str(room, "name"));
            }
            if (teacher != null) {
                changed.addProperty("teacherId", str(teacher, "id"));
                changed.addProperty("teacherName", str(teacher, "name"));
            }
            if (Rows.integer(call, "newSingleClockCount", 0) > 0) {
                changed.addProperty("useClock", String.valueOf(Rows.integer(call, "newSingleClockCount", 0)));
            }
            for (String f : new String[] {"advanced", "hourPrice", "classPersonNum", "incrementFee", "incrementMax"}) {
                if (call.str(f) != null) {
                    changed.addProperty(f, call.str(f));
                }
            }
            List<JsonObject> clashes = new ScheduleApi(server).conflicts(changed);
            if (!clashes.isEmpty()) {
                return Reply.fail(105, "The new time clashes with " + str(clashes.get(0), "courseName") + " "
                        + str(clashes.get(0), "className") + " " + str(clashes.get(0), "startTime") + "-" + str(clashes.get(0), "endTime"));
            }
            List<String[]> log = new ArrayList<>();
            note(log, "Date", lesson, changed, "scheduleDate");
            note(log, "Time", str(lesson, "startTime") + "-" + str(lesson, "endTime"), str(changed, "startTime") + "-" + str(changed, "endTime"));
            note(log, "Teacher", lesson, changed, "teacherName");
            note(log, "Classroom", lesson, changed, "classRoomName");
            note(log, "Class hours", lesson, changed, "useClock");
            if (!lesson.has("tiaokeFrom")) {
                JsonObject before = lesson.deepCopy();
                before.remove("stuList");
                before.remove("chaban");
                changed.add("tiaokeFrom", before);
            }
            changed.addProperty("isTiaoke", "1");
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
                lesson.add(e.getKey(), e.getValue());
            }
            history(lesson, log);
            return Reply.ok(str(lesson, "id"));
        });
        server.register("api/schedule/tiaokeReset", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            if (!lesson.has("tiaokeFrom")) {
                return Reply.fail(105, "The lesson was not rescheduled");
            }
            JsonObject before = lesson.getAsJsonObject("tiaokeFrom");
            JsonObject probe = lesson.deepCopy();
            for (Map.Entry<String, JsonElement> e : before.entrySet()) {
                probe.add(e.getKey(), e.getValue());
            }
            List<JsonObject> clashes = new ScheduleApi(server).conflicts(probe);
            if (!clashes.isEmpty()) {
                return Reply.fail(105, "The former time is taken by " + str(clashes.get(0), "courseName") + " "
                        + str(clashes.get(0), "className"));
            }
            for (Map.Entry<String, JsonElement> e : before.entrySet()) {
                lesson.add(e.getKey(), e.getValue());
            }
            lesson.remove("tiaokeFrom");
            lesson.addProperty("isTiaoke", "0");
            List<String[]> log = new ArrayList<>();
            log.add(new String[] {"1", "", "", str(lesson, "scheduleDate") + " " + str(lesson, "startTime") + "-" + str(lesson, "endTime")});
            history(lesson, log);
            return Reply.ok(str(lesson, "id") + "," + str(lesson, "scheduleDate"));
        });
        server.register("api/course/chabansubmit", call -> {
            JsonObject lesson = lesson(call);
            if (lesson == null) {
                return Reply.fail(104, "No such lesson");
            }
            List<String> ids = Db.strings(call.body.get("userIdList"));
            if (ids.isEmpty()) {
                return Reply.fail(102, "Please select a student");
            }
            List<JsonObject> students = new ArrayList<>();
            for (String id : ids) {
                JsonObject s = student(db, id);
                if (s == null || !str(lesson, "companyId").equals(str(s, "companyId"))) {
                    return Reply.fail(104, "No such student");
                }
                students.add(s);
            }
            JsonArray chaban = lesson.getAsJsonArray("chaban");
            List<String> present = new ArrayList<>();
            for (JsonObject s : attendees(lesson)) {
                present.add(str(s, "id"));
            }
            for (JsonObject s : students) {
                if (!present.contains(str(s, "id"))) {
                    chaban.add(str(s, "id"));
                    present.add(str(s, "id"));
                }
            }
            return Reply.ok(null);
        });
    }

    /**
     * The lesson a call names (scheduleId), in the caller's store when one is named.
     */
    private JsonObject lesson(StandInServer.Call call) {
        JsonObject lesson = db.find("schedule", call.str("scheduleId"));
        if (lesson == null || (call.str("companyId") != null && !call.str("companyId").equals(str(lesson, "companyId")))) {
            return null;
        }
        return lesson;
    }

    private Map<String, Object> detail(JsonObject lesson) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("scheduDate", str(lesson, "scheduleDate"));
        d.put("weekDay", ScheduleApi.weekday(str(lesson, "scheduleDate")));
        d.put("studyStartTime", str(lesson, "startTime"));
        d.put("studyEndTime", str(lesson, "endTime"));
        d.put("startDate", str(lesson, "scheduleDate"));
        JsonObject teacher = str(lesson, "teacherId") == null ? null : db.find("teacher", str(lesson, "teacherId"));
        d.put("teacherId", str(lesson, "teacherId"));
        d.put("teacherName", str(lesson, "teacherName"));
        d.put("teacherAvatar", teacher == null ? null : ScheduleApi.photo(db, teacher));
        d.put("teacherMobile", teacher == null ? null : str(teacher, "mobile"));
        d.put("classRoomId", str(lesson, "classroomId"));
        d.put("classRoomName", str(lesson, "classRoomName"));
        d.put("useClock", str(lesson, "useClock"));
        List<JsonObject> students = attendees(lesson);
        int arrived = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> chaban = Db.strings(lesson.get("chaban"));
        for (JsonObject s : students) {
            JsonObject record = roll(lesson, str(s, "id"));
            int type = record == null ? 0 : Integer.parseInt(str(record, "status"));
            if (type == 1) {
                arrived++;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("studentId", str(s, "id"));
            row.put("userId", str(s, "userId") != null ? str(s, "userId") : str(s, "id"));
            row.put("scheduleId", str(lesson, "id"));
            row.put("name", str(s, "name"));
            row.put("mobile", str(s, "mobile"));
            row.put("photo", Rows.fileUrl(str(s, "photo")));
            row.put("sex", str(s, "sex"));
            row.put("status", STATUS[type]);
            row.put("useClock", record == null ? "0" : str(record, "useClock"));
            row.put("isYue", "0");
            row.put("isChaban", chaban.contains(str(s, "id")) ? "1" : "0");
            rows.add(row);
        }
        d.put("daokelv", arrived + "/" + students.size());
        d.put("yueCount", "0");
        d.put("yueOpen", str(lesson, "yueOpen"));
        d.put("yue", lesson.get("yue"));
        d.put("isStop", str(lesson, "isStop"));
        LocalDateTime end = LocalDateTime.of(LocalDate.parse(str(lesson, "scheduleDate")),
                LocalTime.of(ScheduleApi.minutes(str(lesson, "endTime")) / 60, ScheduleApi.minutes(str(lesson, "endTime")) % 60));
        d.put("isEnd", end.isBefore(LocalDateTime.now()) ? "1" : "0");
        d.put("isPrivate", str(lesson, "isPrivate"));
        d.put("isTiaoke", str(lesson, "isTiaoke"));
        d.put("stuList", rows);
        return d;
    }

    /**
     * The lesson's students: the class's, the one-to-one students and those added to the lesson.
     */
    List<JsonObject> attendees(JsonObject lesson) {
        List<JsonObject> out = new ArrayList<>();
        String classId = str(lesson, "classId");
        if (classId != null) {
            out.addAll(CourseApi.students(db, classId));
        }
        List<String> more = new ArrayList<>(Db.strings(lesson.get("userIdList")));
        more.addAll(Db.strings(lesson.get("chaban")));
        for (String id : more) {
            JsonObject s = student(db, id);
            if (s != null && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * The student with this id or userId.
     */
    static JsonObject student(Db db, String id) {
        return id == null ? null : db.first("student", s -> id.equals(str(s, "id")) || id.equals(str(s, "userId")));
    }

    /**
     * A card of the student's ("studentCard": the student's id or userId) for the lesson's class,
     * else its course, else the student's first; null when there is none. The store's package
     * cards are the student area's "stuCard", whose lessons are counted from the roll calls, so
     * this table is normally empty; ClockInApi still looks here.
     */
    static JsonObject card(Db db, JsonObject student, JsonObject lesson) {
        List<JsonObject> cards = db.where("studentCard", c -> str(student, "id").equals(str(c, "studentId"))
                || (str(student, "userId") != null && str(student, "userId").equals(str(c, "userId")))
                || str(student, "id").equals(str(c, "userId")));
        for (String field : new String[] {"classId", "courseId"}) {
            for (JsonObject c : cards) {
                if (str(lesson, field) != null && str(lesson, field).equals(str(c, field))) {
                    return c;
                }
            }
        }
        return cards.isEmpty() ? null : cards.get(0);
    }

    /**
     * Suspends a lesson, so that its students' cards no longer count it.
     */
    static void stop(Db db, JsonObject lesson) {
        refundAll(db, lesson);
        lesson.addProperty("isStop", "1");
    }

    /**
     * Clears the lesson's roll call, so that its students' cards no longer count it.
     */
    static void refundAll(Db db, JsonObject lesson) {
        lesson.add("stuList", new JsonArray());
    }

    /**
     * A student's roll-call record of the lesson, or null.
     */
    static JsonObject roll(JsonObject lesson, String studentId) {
        JsonArray roll = lesson.getAsJsonArray("stuList");
        for (int i = 0; roll != null && i < roll.size(); i++) {
            if (studentId.equals(str(roll.get(i).getAsJsonObject(), "studentId"))) {
                return roll.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private static void note(List<String[]> log, String what, JsonObject before, JsonObject after, String field) {
        note(log, what, str(before, field), str(after, field));
    }

    private static void note(List<String[]> log, String what, String before, String after) {
        if (before == null ? after != null : !before.equals(after)) {
            log.add(new String[] {"0", what, before, after});
        }
    }

    /**
     * Adds a change to the history of the lesson's schedule, under today's date.
     */
    private void history(JsonObject lesson, List<String[]> log) {
        JsonObject batch = db.find("scheduleBatch", str(lesson, "batchId"));
        if (batch == null || log.isEmpty()) {
            return;
        }
        if (!batch.has("tiaokeDateList")) {
            batch.add("tiaokeDateList", new JsonArray());
        }
        JsonObject day = new JsonObject();
        day.addProperty("tiaokeDate", LocalDate.now() + " (" + str(lesson, "courseName") + " " + str(lesson, "className") + ")");
        JsonArray logs = new JsonArray();
        for (String[] l : log) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", l[0]);
            entry.addProperty("logName", l[1]);
            entry.addProperty("oldValue", l[2]);
            entry.addProperty("nowValue", l[3]);
            logs.add(entry);
        }
        day.add("tiaokeLogList", logs);
        batch.getAsJsonArray("tiaokeDateList").add(day);
    }
}
