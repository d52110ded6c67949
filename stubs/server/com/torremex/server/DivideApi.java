/*
 * Part of the server stand-in (see StandInServer): placing students in classes.
 */
package com.torremex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * The students not yet placed: a course on a card still in use (not dropped) that has no class
 * (tables of {@link StudentApi}); listed by course, or for one course by initial, and placed in a
 * class of that course.
 */
class DivideApi {
    private final StandInServer server;
    private final Db db;

    DivideApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/divide/courseStuList", call -> {
            List<Object> rows = new ArrayList<>();
            String only = call.str("courseId");
            for (JsonObject course : db.where("course", c -> str(c, "companyId").equals(call.str("companyId"))
                    && (only == null || only.isEmpty() || only.equals(str(c, "id"))))) {
                List<Object> students = new ArrayList<>();
                for (JsonObject c : unplaced(call.str("companyId"), str(course, "id"))) {
                    JsonObject s = db.find("student", str(c, "userId"));
                    Map<String, Object> row = StudentApi.studentRow(db, s, str(c, "id"));
                    row.put("courseId", str(course, "id"));
                    students.add(row);
                }
                if (!students.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("courseId", str(course, "id"));
                    row.put("courseName", str(course, "name"));
                    row.put("studentList", students);
                    rows.add(row);
                }
            }
            return Rows.page(call, rows);
        });
        server.register("api/divide/stuList", call -> {
            List<JsonObject> students = new ArrayList<>();
            Map<String, String> stuCourseIds = new LinkedHashMap<>();
            for (JsonObject c : unplaced(call.str("companyId"), call.str("courseId"))) {
                if (!stuCourseIds.containsKey(str(c, "userId"))) {
                    stuCourseIds.put(str(c, "userId"), str(c, "id"));
                    students.add(db.find("student", str(c, "userId")));
                }
            }
            return Reply.page(StudentApi.groups(db, students, stuCourseIds), 1, 0);
        });
        server.register("api/divide/save", this::save);
    }

    /**
     * Places the chosen students (their courses on cards) in a class of their course.
     */
    private Object save(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "Please select a class");
        }
        Object refused = CourseApi.refuse(db, call, str(cls, "companyId"), "app:student:fenban");
        if (refused != null) {
            return refused;
        }
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> open = unplaced(str(cls, "companyId"), str(cls, "courseId"));
        for (JsonElement id : CourseApi.array(call.body, "ids")) {
            JsonObject c = db.find("stuCourse", id.getAsString());
            if (c == null || !open.contains(c)) {
                return Reply.fail(104, "A chosen student is not waiting for a class of this course");
            }
            chosen.add(c);
        }
        if (chosen.isEmpty()) {
            return Reply.fail(102, "Please select a student");
        }
        for (JsonObject c : chosen) {
            StudentApi.placeIn(db, c, str(cls, "id"));
        }
        return Reply.ok(null);
    }

    /**
     * The store's courses on cards still in use, not dropped and with no class, of one course.
     */
    private List<JsonObject> unplaced(String companyId, String courseId) {
        LocalDate today = LocalDate.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : db.where("stuCourse", c -> courseId != null && courseId.equals(str(c, "courseId"))
                && !"1".equals(str(c, "delFlag")))) {
            JsonObject card = db.find("stuCard", str(c, "stuGroupId"));
            JsonObject s = StudentApi.student(db, companyId, str(c, "userId"));
            if (card != null && s != null && StudentApi.active(db, card, today) && StudentApi.place(db, str(c, "id")) == null) {
                found.add(c);
            }
        }
        return found;
    }
}
