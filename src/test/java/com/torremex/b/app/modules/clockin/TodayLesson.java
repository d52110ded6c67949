package com.torremex.b.app.modules.clockin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torremex.server.Db;

import java.time.LocalDate;

/**
 * What the clock-in tests arrange in the server stand-in, as the course, student and timetable
 * areas store it: store c1's class "Piano A" with students Tom and Amy, and its lesson today.
 */
public final class TodayLesson {
    public final JsonObject group;
    public final JsonObject tom;
    public final JsonObject amy;
    public final JsonObject lesson;

    public TodayLesson(Db db) {
        JsonObject course = put(db, "course", "name", "Piano");
        group = put(db, "class", "name", "Piano A", "courseId", id(course));
        tom = student(db, "Tom", "13900000002");
        amy = student(db, "Amy", "13900000003");
        lesson = put(db, "schedule", "courseId", id(course), "courseName", "Piano", "classId", id(group),
                "className", "Piano A", "scheduleDate", LocalDate.now().toString(), "startTime", "9:00",
                "endTime", "10:00", "useClock", "1", "isStop", "0", "isPrivate", "0");
        lesson.add("stuList", new JsonArray());
        lesson.add("chaban", new JsonArray());
    }

    private JsonObject student(Db db, String name, String mobile) {
        JsonObject s = put(db, "student", "name", name, "mobile", mobile);
        JsonArray classes = new JsonArray();
        classes.add(id(group));
        s.add("classIds", classes);
        return s;
    }

    /**
     * Stores a record of store c1.
     */
    public static JsonObject put(Db db, String table, String... fields) {
        JsonObject record = new JsonObject();
        record.addProperty("companyId", "c1");
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        return db.insert(table, record);
    }

    public static String id(JsonObject record) {
        return Db.str(record, "id");
    }

    /**
     * Marks a student present at the lesson's roll call, as the lesson's own screen keeps it.
     */
    public void markPresent(JsonObject student) {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", id(student));
        record.addProperty("status", "1");
        record.addProperty("taken", 0);
        lesson.getAsJsonArray("stuList").add(record);
    }

    /**
     * How a student stands at the lesson's roll call: the way they clocked in, or null.
     */
    public String clockedBy(JsonObject student) {
        for (int i = 0; i < lesson.getAsJsonArray("stuList").size(); i++) {
            JsonObject r = lesson.getAsJsonArray("stuList").get(i).getAsJsonObject();
            if (id(student).equals(Db.str(r, "studentId")) && "1".equals(Db.str(r, "status"))) {
                return Db.str(r, "way");
            }
        }
        return null;
    }
}
