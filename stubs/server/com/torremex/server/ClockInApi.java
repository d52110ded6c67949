/*
 * Part of the server stand-in (see StandInServer): clocking students in to today's lessons, by
 * class, by student, by mobile and by face, and the faces students register for it.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * A clock-in is the roll call of a lesson ("schedule", see ScheduleApi and LessonApi) marking the
 * student present: its "stuList" record (studentId, status "1", useClock, the hours taken from
 * the student's card as LessonApi#stuClock takes them) with the time ("clockTime") and the way
 * ("way": class, student, mobile or face) of the clock-in. So a clock-in shows in the lesson's
 * attendance and in the day's history, and a student is clocked in to a lesson once. A
 * registered face is the student's "facebaidu" (the picture as a data URL); a scanned face
 * clocks in the student whose registered face is the same picture.
 */
class ClockInApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StandInServer server;
    private final Db db;

    ClockInApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/daka/today/courseList", this::todayLessons);
        server.register("api/daka/studentList", call -> {
            JsonObject lesson = db.find("schedule", call.str("scheduleId"));
            Object refused = refuse(call, lesson);
            if (refused != null) {
                return refused;
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject s : attendees(lesson)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("studentId", str(s, "id"));
                row.put("name", str(s, "name"));
                row.put("mobile", str(s, "mobile"));
                row.put("selected", false);
                row.put("enabled", !arrived(lesson, s));
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/daka/classclock", this::classClockIn);
        server.register("api/daka/clock", call -> {
            JsonObject lesson = db.find("schedule", call.str("scheduleId"));
            Object refused = refuse(call, lesson);
            if (refused != null) {
                return refused;
            }
            List<JsonObject> students = new ArrayList<>();
            for (String id : Db.strings(call.body.get("studentIdList"))) {
                JsonObject s = attendee(lesson, id);
                if (s == null) {
                    return Reply.fail(104, "The student is not in this lesson");
                }
                students.add(s);
            }
            if (students.isEmpty()) {
                return Reply.fail(102, "Please select a student");
            }
            for (JsonObject s : students) {
                arrive(lesson, s, "student");
            }
            return Reply.ok(null);
        });
        server.register("api/daka/mobileQuery", this::mobileQuery);
        server.register("api/daka/mobileClock", this::mobileClockIn);
        server.register("api/daka/historyList", call -> {
            Object refused = CourseApi.refuse(db, call, call.str("companyId"), null);
            if (refused != null) {
                return refused;
            }
            String today = LocalDate.now().toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject lesson : lessons(call.str("companyId"))) {
                for (JsonObject record : roll(lesson)) {
                    String time = clockTime(lesson, record);
                    JsonObject s = LessonApi.student(db, str(record, "studentId"));
                    if ("1".equals(str(record, "status")) && time.startsWith(today) && s != null) {
                        rows.add(clockRow(lesson, s, record));
                    }
                }
            }
            rows.sort((a, b) -> String.valueOf(b.get("clockTime")).compareTo(String.valueOf(a.get("clockTime"))));
            return Rows.page(call, rows);
        });
        server.register("api/main/dakaList", call -> {
            JsonObject lesson = db.find("schedule", call.str("scheduleId"));
            Object refused = refuse(call, lesson);
            if (refused != null) {
                return refused;
            }
            List<Object> yes = new ArrayList<>();
            List<Object> no = new ArrayList<>();
            for (JsonObject s : attendees(lesson)) {
                JsonObject record = LessonApi.roll(lesson, str(s, "id"));
                boolean arrived = arrived(lesson, s);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", str(s, "name"));
                row.put("mobile", str(s, "mobile"));
                row.put("courseSituation", arrived ? "Clocked in " + clockTime(lesson, record).substring(11, 16)
                        : record != null && "3".equals(str(record, "status")) ? "On leave" : "Not clocked in");
                (arrived ? yes : no).add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("yidakaList", yes);
            data.put("weidakaList", no);
            return Reply.ok(data);
        });
        server.register("api/face/save", this::saveFace);
        server.register("api/face/clock", this::faceClockIn);
        server.register("api/daka/scheduleClockList", call -> {
            JsonObject lesson = db.find("schedule", call.str("scheduleId"));
            Object refused = refuse(call, lesson);
            if (refused != null) {
                return refused;
            }
            List<Map<String, Object>> clocked = clockList(lesson);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("scheduleId", str(lesson, "id"));
            data.put("courseName", str(lesson, "courseName"));
            data.put("className", str(lesson, "className"));
            data.put("studentCount", attendees(lesson).size());
            data.put("clockCount", clocked.size());
            data.put("clockList", clocked);
            return Reply.ok(data);
        });
    }

    /**
     * Today's lessons of the store that are not suspended, each with how many of its students are
     * still to clock in.
     */
    private Object todayLessons(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        LocalDate today = LocalDate.now();
        List<Object> rows = new ArrayList<>();
        for (JsonObject lesson : lessons(companyId)) {
            if (!today.equals(CourseApi.lessonDate(lesson)) || "1".equals(str(lesson, "isStop"))) {
                continue;
            }
            int waiting = 0;
            for (JsonObject s : attendees(lesson)) {
                waiting += arrived(lesson, s) ? 0 : 1;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("scheduleId", str(lesson, "id"));
            row.put("classId", str(lesson, "classId"));
            row.put("courseName", str(lesson, "courseName"));
            row.put("className", str(lesson, "className"));
            row.put("classStudentCount", String.valueOf(waiting));
            row.put("studyStartTime", str(lesson, "startTime"));
            row.put("studyEndTime", str(lesson, "endTime"));
            row.put("selected", false);
            row.put("enabled", waiting > 0);
            rows.add(row);
        }
        return Reply.page(rows, 1, 0);
    }

    /**
     * Clocks in every student of each chosen lesson who has not clocked in yet.
     */
    private Object classClockIn(StandInServer.Call call) {
        Object refused = CourseApi.refuse(db, call, call.str("companyId"), null);
        if (refused != null) {
            return refused;
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : CourseApi.array(call.body, "dakaList")) {
            JsonObject lesson = db.find("schedule", str(e.getAsJsonObject(), "scheduleId"));
            if (lesson == null || !call.str("companyId").equals(str(lesson, "companyId"))) {
                return Reply.fail(104, "No such lesson in this store");
            }
            if ("1".equals(str(lesson, "isStop"))) {
                return Reply.fail(105, "The lesson is suspended");
            }
            chosen.add(lesson);
        }
        if (chosen.isEmpty()) {
            return Reply.fail(102, "Please select a class");
        }
        for (JsonObject lesson : chosen) {
            for (JsonObject s : attendees(lesson)) {
                if (!arrived(lesson, s)) {
                    arrive(lesson, s, "class");
                }
            }
        }
        return Reply.ok(null);
    }

    /**
     * The student with this mobile and their lessons of the day (today, or the day asked for)
     * that they have not clocked in to.
     */
    private Object mobileQuery(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        JsonObject student = byMobile(companyId, call.str("mobile"));
        if (student == null) {
            return Reply.fail(104, "No student has this mobile number");
        }
        LocalDate day = day(call.str("createDate"));
        List<Object> lessons = new ArrayList<>();
        for (JsonObject lesson : lessons(companyId)) {
            if (day.equals(CourseApi.lessonDate(lesson)) && !"1".equals(str(lesson, "isStop"))
                    && attendee(lesson, str(student, "id")) != null && !arrived(lesson, student)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("scheduleId", str(lesson, "id"));
                row.put("courseName", str(lesson, "courseName"));
                row.put("className", str(lesson, "className"));
                row.put("weekDay", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                row.put("studyStartTime", str(lesson, "startTime"));
                row.put("studyEndTime", str(lesson, "endTime"));
                row.put("selected", false);
                lessons.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", str(student, "name"));
        data.put("scheduleList", lessons);
        return Reply.ok(data);
    }

    private Object mobileClockIn(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        JsonObject student = byMobile(companyId, call.str("mobile"));
        if (student == null) {
            return Reply.fail(104, "No student has this mobile number");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : Db.strings(call.body.get("scheduleIdList"))) {
            JsonObject lesson = db.find("schedule", id);
            if (lesson == null || attendee(lesson, str(student, "id")) == null) {
                return Reply.fail(104, str(student, "name") + " is not in this lesson");
            }
            chosen.add(lesson);
        }
        if (chosen.isEmpty()) {
            return Reply.fail(102, "Please select a class schedule");
        }
        for (JsonObject lesson : chosen) {
            if (!arrived(lesson, student)) {
                arrive(lesson, student, "mobile");
            }
        }
        return Reply.ok(null);
    }

    /**
     * Registers (or replaces) a student's face.
     */
    private Object saveFace(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        JsonObject student = LessonApi.student(db, call.str("userId"));
        if (student == null || !companyId.equals(str(student, "companyId"))) {
            return Reply.fail(104, "No such student in this store");
        }
        String face = faceUrl(call.str("face"));
        if (face == null) {
            return Reply.fail(102, "No face in the picture");
        }
        student.addProperty("facebaidu", face);
        return Reply.ok(null);
    }

    /**
     * Clocks in to a lesson the student whose registered face the scanned one is, and answers with
     * the lesson's clock-ins, the new one first.
     */
    private Object faceClockIn(StandInServer.Call call) {
        JsonObject lesson = db.find("schedule", call.str("scheduleId"));
        Object refused = refuse(call, lesson);
        if (refused != null) {
            return refused;
        }
        String face = faceUrl(call.str("face"));
        JsonObject student = face == null ? null : db.first("student", s -> face.equals(str(s, "facebaidu"))
                && str(lesson, "companyId").equals(str(s, "companyId")) && !"1".equals(str(s, "deleted")));
        if (student == null) {
            return Reply.fail(104, "The face is not recognised");
        }
        if (attendee(lesson, str(student, "id")) == null) {
            return Reply.fail(104, str(student, "name") + " is not in this lesson");
        }
        if (arrived(lesson, student)) {
            return Reply.fail(106, str(student, "name") + " has clocked in already");
        }
        if ("1".equals(str(lesson, "isStop"))) {
            return Reply.fail(105, "The lesson is suspended");
        }
        arrive(lesson, student, "face");
        return Rows.page(call, clockList(lesson));
    }

    // ------------------------------------------------------------------ the roll call

    /**
     * Marks a student present at a lesson, taking the lesson's hours from the student's card as
     * the lesson's roll call does.
     */
    private void arrive(JsonObject lesson, JsonObject student, String way) {
        if (lesson.get("stuList") == null || !lesson.get("stuList").isJsonArray()) {
            lesson.add("stuList", new JsonArray());
        }
        String studentId = str(student, "id");
        JsonObject old = LessonApi.roll(lesson, studentId);
        int taken = old == null ? 0 : number(old, "taken");
        int hours = number(lesson, "useClock");
        JsonObject card = LessonApi.card(db, student, lesson);
        if (card != null) {
            card.addProperty("shengyu", number(card, "shengyu") + taken - hours);
        }
        JsonObject record = old != null ? old : new JsonObject();
        record.addProperty("studentId", studentId);
        record.addProperty("status", "1");
        record.addProperty("useClock", String.valueOf(hours));
        record.addProperty("taken", card == null ? 0 : hours);
        record.addProperty("cardId", card == null ? null : str(card, "id"));
        record.addProperty("clockTime", LocalDateTime.now().format(TIME));
        record.addProperty("way", way);
        if (old == null) {
            lesson.getAsJsonArray("stuList").add(record);
        }
    }

    private boolean arrived(JsonObject lesson, JsonObject student) {
        JsonObject record = LessonApi.roll(lesson, str(student, "id"));
        return record != null && "1".equals(str(record, "status"));
    }

    /**
     * The lesson's clock-ins, the latest first.
     */
    private List<Map<String, Object>> clockList(JsonObject lesson) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject record : roll(lesson)) {
            JsonObject s = LessonApi.student(db, str(record, "studentId"));
            if ("1".equals(str(record, "status")) && s != null) {
                rows.add(clockRow(lesson, s, record));
            }
        }
        rows.sort((a, b) -> String.valueOf(b.get("clockTime")).compareTo(String.valueOf(a.get("clockTime"))));
        return rows;
    }

    private Map<String, Object> clockRow(JsonObject lesson, JsonObject student, JsonObject record) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", str(student, "id"));
        row.put("name", str(student, "name"));
        row.put("photo", str(student, "photo"));
        row.put("courseName", str(lesson, "courseName"));
        row.put("className", str(lesson, "className"));
        row.put("clockTime", clockTime(lesson, record));
        row.put("way", str(record, "way"));
        return row;
    }

    /**
     * When a student was marked present: the clock-in's time, or (for a roll call on the lesson's
     * screen) the lesson's start.
     */
    private static String clockTime(JsonObject lesson, JsonObject record) {
        if (record != null && str(record, "clockTime") != null) {
            return str(record, "clockTime");
        }
        String start = str(lesson, "startTime") == null ? "00:00" : str(lesson, "startTime");
        return CourseApi.lessonDate(lesson) + " " + (start.length() < 5 ? "0" + start : start) + ":00";
    }

    private static List<JsonObject> roll(JsonObject lesson) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement roll = lesson.get("stuList");
        if (roll != null && roll.isJsonArray()) {
            for (JsonElement e : roll.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ what other areas store

    private List<JsonObject> lessons(String companyId) {
        return CourseApi.lessons(db, l -> companyId != null && companyId.equals(str(l, "companyId")));
    }

    private List<JsonObject> attendees(JsonObject lesson) {
        return new LessonApi(server).attendees(lesson);
    }

    private JsonObject attendee(JsonObject lesson, String studentId) {
        for (JsonObject s : attendees(lesson)) {
            if (str(s, "id").equals(studentId)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject byMobile(String companyId, String mobile) {
        return mobile == null ? null : db.first("student", s -> mobile.trim().equals(str(s, "mobile"))
                && companyId.equals(str(s, "companyId")) && !"1".equals(str(s, "deleted")));
    }

    /**
     * Null when the caller works for the lesson's store; otherwise the refusal.
     */
    private Object refuse(StandInServer.Call call, JsonObject lesson) {
        if (lesson == null) {
            return Reply.fail(104, "No such lesson");
        }
        return CourseApi.refuse(db, call, str(lesson, "companyId"), null);
    }

    /**
     * The day a "yyyy-MM-dd..." text names, or today.
     */
    private static LocalDate day(String text) {
        try {
            return text == null || text.length() < 10 ? LocalDate.now() : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /**
     * A Base64 picture as the data URL it is kept as, or null when it is no JPEG or PNG.
     */
    private static String faceUrl(String base64) {
        byte[] picture;
        try {
            picture = base64 == null ? new byte[0] : java.util.Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        boolean jpeg = picture.length > 2 && (picture[0] & 0xFF) == 0xFF && (picture[1] & 0xFF) == 0xD8;
        boolean png = picture.length > 4 && (picture[0] & 0xFF) == 0x89 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G';
        return jpeg || png ? "data:image/" + (jpeg ? "jpeg" : "png") + ";base64," + base64 : null;
    }

    private static int number(JsonObject record, String field) {
        try {
            return record.get(field) == null || record.get(field).isJsonNull() ? 0 : record.get(field).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
