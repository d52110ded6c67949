/*
 * Part of the server stand-in (see StandInServer): the courses a store offers, their classes and
 * the approvers of each class.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.torremex.server.Db.str;

/**
 * Courses (table "course": id, companyId, name, createDate) and their classes (table "class": id,
 * companyId, courseId, name, approverIds, createDate). A class's students, teachers and lessons are
 * read from what the student and timetable areas store (see {@link #students} and
 * {@link #lessons}); nothing else is kept here.
 */
class CourseApi {
    private final StandInServer server;
    private final Db db;

    CourseApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/course/list", call -> {
            String companyId = call.str("companyId");
            List<Object> rows = new ArrayList<>();
            for (JsonObject course : db.where("course", c -> companyId != null && companyId.equals(str(c, "companyId")))) {
                Map<String, Object> row = Rows.copy(course);
                List<Object> classes = new ArrayList<>();
                for (JsonObject cls : classesOf(str(course, "id"))) {
                    classes.add(classRow(db, cls));
                }
                row.put("classList", classes);
                rows.add(row);
            }
            return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
        });
        server.register("api/course/add", this::addCourse);
        server.register("api/course/update", this::updateCourse);
        server.register("api/course/del", this::deleteCourse);
        server.register("api/course/classList", call -> {
            String name = call.str("name");
            List<Object> rows = new ArrayList<>();
            String courseId = call.str("courseId");
            for (JsonObject cls : courseId == null ? db.table("class") : classesOf(courseId)) {
                if (call.str("companyId") != null && !call.str("companyId").equals(str(cls, "companyId"))) {
                    continue;
                }
                if (name == null || name.isEmpty() || str(cls, "name").contains(name)) {
                    rows.add(classRow(db, cls));
                }
            }
            return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
        });
        server.register("api/course/delClass", this::deleteClass);
        server.register("api/course/classDetail", this::classDetail);
        server.register("api/course/queryApproverlist", this::approvers);
        server.register("api/course/saveClassApprover", this::saveApprovers);
    }

    // ------------------------------------------------------------------ courses

    private Object addCourse(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(db, call, companyId, "app:course:add");
        if (refused != null) {
            return refused;
        }
        String name = trimmed(call.str("name"));
        Object wrong = checkNames(companyId, null, name, array(call.body, "classList"), new JsonArray());
        if (wrong != null) {
            return wrong;
        }
        JsonObject course = new JsonObject();
        course.addProperty("companyId", companyId);
        course.addProperty("name", name);
        course.addProperty("createDate", StaffApi.now());
        db.insert("course", course);
        for (JsonElement cls : array(call.body, "classList")) {
            addClass(course, trimmed(str(cls.getAsJsonObject(), "name")));
        }
        StaffApi.record(db, call.user(), companyId, "Added course " + name);
        return Reply.ok(str(course, "id"));
    }

    private Object updateCourse(StandInServer.Call call) {
        JsonObject course = db.find("course", call.str("id"));
        if (course == null) {
            return Reply.fail(104, "No such course");
        }
        String companyId = str(course, "companyId");
        Object refused = refuse(db, call, companyId, "app:course:edit");
        JsonArray added = array(call.body, "addClassList");
        if (refused == null && added.size() > 0) {
            refused = refuse(db, call, companyId, "app:class:add");
        }
        if (refused != null) {
            return refused;
        }
        String name = trimmed(call.str("name"));
        JsonArray edited = array(call.body, "editClassList");
        Object wrong = checkNames(companyId, str(course, "id"), name, added, edited);
        if (wrong != null) {
            return wrong;
        }
        for (JsonElement e : edited) {
            JsonObject cls = db.find("class", str(e.getAsJsonObject(), "id"));
            if (cls == null || !str(course, "id").equals(str(cls, "courseId"))) {
                return Reply.fail(104, "No such class in this course");
            }
        }
        course.addProperty("name", name);
        for (JsonElement e : edited) {
            db.find("class", str(e.getAsJsonObject(), "id")).addProperty("name", trimmed(str(e.getAsJsonObject(), "name")));
        }
        for (JsonElement e : added) {
            addClass(course, trimmed(str(e.getAsJsonObject(), "name")));
        }
        StaffApi.record(db, call.user(), companyId, "Edited course " + name);
        return Reply.ok(null);
    }

    /**
     * Deletes a course with its classes; their lessons up to today stay in the timetable, later
     * ones go.
     */
    private Object deleteCourse(StandInServer.Call call) {
        JsonObject course = db.find("course", call.str("id"));
        if (course == null) {
            return Reply.fail(104, "No such course");
        }
        Object refused = refuse(db, call, str(course, "companyId"), "app:course:del");
        if (refused != null) {
            return refused;
        }
        for (JsonObject cls : classesOf(str(course, "id"))) {
            removeClass(cls);
        }
        db.delete("course", str(course, "id"));
        StaffApi.record(db, call.user(), str(course, "companyId"), "Deleted course " + str(course, "name"));
        return Reply.ok(null);
    }

    /**
     * A course needs a name no other course of the store has, and each class a name unique within
     * the course.
     */
    private Object checkNames(String companyId, String courseId, String name, JsonArray added, JsonArray edited) {
        if (name.isEmpty()) {
            return Reply.fail(102, "Please enter the course name");
        }
        if (db.first("course", c -> companyId.equals(str(c, "companyId")) && name.equals(str(c, "name"))
                && !str(c, "id").equals(courseId)) != null) {
            return Reply.fail(105, "The course " + name + " exists already");
        }
        Map<String, String> names = new LinkedHashMap<>();
        if (courseId != null) {
            for (JsonObject cls : classesOf(courseId)) {
                names.put(str(cls, "id"), str(cls, "name"));
            }
        }
        List<JsonElement> all = new ArrayList<>();
        edited.forEach(all::add);
        added.forEach(all::add);
        int n = 0;
        for (JsonElement e : all) {
            String id = str(e.getAsJsonObject(), "id");
            String className = trimmed(str(e.getAsJsonObject(), "name"));
            if (className.isEmpty()) {
                return Reply.fail(102, "Please enter the name of every class");
            }
            names.put(id == null ? "new-" + n++ : id, className);
        }
        Set<String> unique = new LinkedHashSet<>(names.values());
        if (unique.size() < names.size()) {
            return Reply.fail(105, "Two classes of the course have the same name");
        }
        return null;
    }

    // ------------------------------------------------------------------ classes

    private void addClass(JsonObject course, String name) {
        JsonObject cls = new JsonObject();
        cls.addProperty("companyId", str(course, "companyId"));
        cls.addProperty("courseId", str(course, "id"));
        cls.addProperty("name", name);
        cls.add("approverIds", new JsonArray());
        cls.addProperty("createDate", StaffApi.now());
        db.insert("class", cls);
    }

    private Object deleteClass(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("id"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = refuse(db, call, str(cls, "companyId"), "app:course:edit");
        if (refused != null) {
            return refused;
        }
        removeClass(cls);
        StaffApi.record(db, call.user(), str(cls, "companyId"), "Deleted class " + str(cls, "name"));
        return Reply.ok(null);
    }

    /**
     * Removes a class and its lessons after today.
     */
    private void removeClass(JsonObject cls) {
        LocalDate today = LocalDate.now();
        String classId = str(cls, "id");
        db.table("schedule").removeIf(s -> classId.equals(str(s, "classId")) && lessonDate(s) != null
                && lessonDate(s).isAfter(today));
        db.delete("class", classId);
    }

    private Object classDetail(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = refuse(db, call, str(cls, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        List<Object> students = new ArrayList<>();
        for (JsonObject student : students(db, str(cls, "id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", str(student, "userId") != null ? str(student, "userId") : str(student, "id"));
            row.put("name", str(student, "name"));
            row.put("photo", Rows.fileUrl(str(student, "photo")));
            students.add(row);
        }
        Set<String> teachers = new LinkedHashSet<>();
        List<JsonObject> lessons = lessons(db, s -> str(cls, "id").equals(str(s, "classId")));
        int taught = 0;
        for (JsonObject lesson : lessons) {
            JsonObject teacher = db.find("teacher", str(lesson, "teacherId"));
            if (teacher != null) {
                teachers.add(str(teacher, "name"));
            }
            taught += taught(db, lesson) ? 1 : 0;
        }
        List<Object> approvers = new ArrayList<>();
        for (String userId : Db.strings(cls.get("approverIds"))) {
            JsonObject user = db.find("user", userId);
            if (user != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", userId);
                row.put("name", str(user, "name"));
                approvers.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("studentCount", String.valueOf(students.size()));
        data.put("studentPartList", students);
        data.put("teacherList", new ArrayList<>(teachers));
        data.put("approveList", approvers);
        data.put("useClockCount", String.valueOf(taught));
        data.put("allClockCount", String.valueOf(lessons.size()));
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ approvers

    /**
     * The store's staff (its members and the institution's admins), each marked "1" when already
     * an approver of the class.
     */
    private Object approvers(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = refuse(db, call, str(cls, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        List<String> chosen = Db.strings(cls.get("approverIds"));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> staff : staff(str(cls, "companyId")).entrySet()) {
            JsonObject user = db.find("user", staff.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", staff.getKey());
            row.put("name", str(user, "name"));
            row.put("roleCnNames", String.join(", ", staff.getValue()));
            row.put("status", chosen.contains(staff.getKey()) ? "1" : "0");
            rows.add(row);
        }
        return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
    }

    private Object saveApprovers(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = refuse(db, call, str(cls, "companyId"), "app:course:edit");
        if (refused != null) {
            return refused;
        }
        Map<String, List<String>> staff = staff(str(cls, "companyId"));
        JsonArray ids = new JsonArray();
        for (JsonElement id : array(call.body, "userIdList")) {
            if (!staff.containsKey(id.getAsString())) {
                return Reply.fail(104, "An approver must work for the store");
            }
            ids.add(id.getAsString());
        }
        cls.add("approverIds", ids);
        return Reply.ok(null);
    }

    /**
     * The people who work for a store, each with the names of their roles there.
     */
    private Map<String, List<String>> staff(String companyId) {
        String officeId = str(db.find("company", companyId), "officeId");
        Map<String, List<String>> staff = new LinkedHashMap<>();
        for (JsonObject m : db.where("member", m -> companyId.equals(str(m, "companyId"))
                || ("office_admin".equals(str(m, "role")) && officeId != null && officeId.equals(str(m, "officeId"))))) {
            if (db.find("user", str(m, "userId")) != null) {
                staff.computeIfAbsent(str(m, "userId"), k -> new ArrayList<>()).add(roleName(str(m, "role")));
            }
        }
        return staff;
    }

    private static String roleName(String role) {
        if ("office_admin".equals(role)) {
            return "Institution admin";
        }
        if ("shop_manager".equals(role)) {
            return "Shop manager";
        }
        return role == null ? "Staff" : Character.toUpperCase(role.charAt(0)) + role.substring(1).replace('_', ' ');
    }

    // ------------------------------------------------------------------ shared with TeacherApi

    private List<JsonObject> classesOf(String courseId) {
        return db.where("class", c -> courseId != null && courseId.equals(str(c, "courseId")));
    }

    /**
     * A class as the app's CouseClassEntity reads it.
     */
    static Map<String, Object> classRow(Db db, JsonObject cls) {
        Map<String, Object> row = Rows.copy(cls);
        row.remove("approverIds");
        JsonObject course = db.find("course", str(cls, "courseId"));
        row.put("courseName", course == null ? null : str(course, "name"));
        row.put("studentCount", students(db, str(cls, "id")).size());
        return row;
    }

    /**
     * The students placed in a class by the student area: a "student" record names its classes in
     * "classIds" (or one in "classId"), or a "classStudent" record joins a student (by its id or
     * userId) to a class. Removed students ("deleted" 1) are left out.
     */
    static List<JsonObject> students(Db db, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : db.table("student")) {
            if ("1".equals(str(s, "deleted"))) {
                continue;
            }
            if (classId.equals(str(s, "classId")) || Db.strings(s.get("classIds")).contains(classId)
                    || db.first("classStudent", l -> classId.equals(str(l, "classId")) && (str(s, "id").equals(str(l, "studentId"))
                    || (str(s, "userId") != null && str(s, "userId").equals(str(l, "userId"))))) != null) {
                found.add(s);
            }
        }
        return found;
    }

    /**
     * The lessons the timetable area keeps (table "schedule"), those that pass a test.
     */
    static List<JsonObject> lessons(Db db, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : db.table("schedule")) {
            if (lessonDate(s) != null && test.test(s)) {
                found.add(s);
            }
        }
        found.sort((a, b) -> (lessonDate(a) + " " + str(a, "startTime")).compareTo(lessonDate(b) + " " + str(b, "startTime")));
        return found;
    }

    static LocalDate lessonDate(JsonObject lesson) {
        String text = str(lesson, "scheduleDate") != null ? str(lesson, "scheduleDate") : str(lesson, "scheduDate");
        try {
            return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Whether a lesson has been taught: it is not suspended ("isStop"), and its day is past or a
     * student was marked present at its roll call.
     */
    static boolean taught(Db db, JsonObject lesson) {
        if ("1".equals(str(lesson, "isStop"))) {
            return false;
        }
        return lessonDate(lesson).isBefore(LocalDate.now()) || clocked(lesson) > 0;
    }

    /**
     * How many students were present at a lesson, by its roll call ("clock": per student, type 1
     * for present).
     */
    static int clocked(JsonObject lesson) {
        int n = 0;
        JsonElement roll = lesson.get("clock");
        if (roll != null && roll.isJsonObject()) {
            for (Map.Entry<String, JsonElement> s : roll.getAsJsonObject().entrySet()) {
                n += "1".equals(str(s.getValue().getAsJsonObject(), "type")) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Null when the caller may act in the store (with the permission key, if one is named);
     * otherwise the refusal to send.
     */
    static Object refuse(Db db, StandInServer.Call call, String companyId, String key) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        JsonObject company = companyId == null ? null : db.find("company", companyId);
        if (company == null) {
            return Reply.fail(104, "No such store");
        }
        if (StaffApi.membership(db, user, str(company, "officeId"), companyId) == null) {
            return Reply.fail(403, "You do not work for this store");
        }
        if (key == null) {
            return null;
        }
        JsonObject permissions = (JsonObject) db.setting("permissions");
        for (JsonObject m : db.where("member", m -> str(user, "id").equals(str(m, "userId")))) {
            boolean admin = "office_admin".equals(str(m, "role")) && str(company, "officeId").equals(str(m, "officeId"));
            if ((admin || companyId.equals(str(m, "companyId"))) && Db.strings(permissions.get(str(m, "role"))).contains(key)) {
                return null;
            }
        }
        return Reply.fail(403, "You have no permission for this");
    }

    static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String trimmed(String text) {
        return text == null ? "" : text.trim();
    }
}
