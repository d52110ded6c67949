/*
 * Part of the server stand-in (see StandInServer): a store's teachers, their courses, private
 * courses, hour prices and pay.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.torremex.server.Db.str;

/**
 * Teachers (table "teacher": one per person and store, with userId, the teaching details the app
 * sends, courseIdList and privateCourseList). What a teacher teaches and earns is counted from the
 * lessons the timetable area keeps (see {@link CourseApi#lessons}): a lesson's fee is the hour
 * price times its class hours, plus, with the advanced settings on, the fee increment for each
 * present student beyond the base class size (up to the maximum). The royalty is the teacher's
 * royalty rate applied to those fees; nothing is paid out here, so a month's pay stays unpaid until
 * the month is over.
 */
class TeacherApi {
    private static final String[] FIELDS = {"name", "mobile", "area", "sex", "basicSalary", "emergencyPhone",
        "remarks", "royaltyRatePercent", "workType", "hourPrice", "advanced", "classPersonNum", "incrementFee",
        "incrementMax", "privateCourseOpen"};
    private final StandInServer server;
    private final Db db;

    TeacherApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/b/teacher/list", call -> {
            Object refused = CourseApi.refuse(db, call, call.str("companyId"), null);
            if (refused != null) {
                return refused;
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject teacher : teachers(call.str("companyId"), call.str("classId"))) {
                rows.add(view(teacher));
            }
            return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
        });
        server.register("api/b/teacher/list2", call -> {
            Object refused = CourseApi.refuse(db, call, call.str("companyId"), null);
            if (refused != null) {
                return refused;
            }
            TreeMap<String, List<Object>> groups = new TreeMap<>();
            for (JsonObject teacher : teachers(call.str("companyId"), call.str("classId"))) {
                String name = str(teacher, "name");
                char first = Character.toUpperCase(name.charAt(0));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("teacherId", str(teacher, "id"));
                row.put("name", name);
                row.put("mobile", str(teacher, "mobile"));
                row.put("photo", Rows.fileUrl(str(db.find("user", str(teacher, "userId")), "photo")));
                row.put("courseNames", String.join(",", courseNames(teacher)));
                for (String field : new String[] {"hourPrice", "advanced", "classPersonNum", "incrementFee", "incrementMax"}) {
                    row.put(field, str(teacher, field));
                }
                groups.computeIfAbsent(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", k -> new ArrayList<>()).add(row);
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pinyinFirst", group.getKey());
                row.put("teacherList", group.getValue());
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/b/teacher/add", this::add);
        server.register("api/b/teacher/edit", this::edit);
        server.register("api/b/teacher/del", this::delete);
        server.register("api/b/teacher/detail", call -> {
            JsonObject teacher = db.find("teacher", call.str("teacherId"));
            if (teacher == null) {
                return Reply.fail(104, "No such teacher");
            }
            Object refused = CourseApi.refuse(db, call, str(teacher, "companyId"), "app:teacher:detail");
            return refused != null ? refused : Reply.ok(view(teacher));
        });
        server.register("api/b/teacher/tcherCrsHourList", this::courseHours);
        server.register("api/b/teacher/delTeacherPrivateCourse", call -> {
            JsonObject teacher = db.find("teacher", call.str("teacherId"));
            if (teacher == null) {
                return Reply.fail(104, "No such teacher");
            }
            Object refused = CourseApi.refuse(db, call, str(teacher, "companyId"), "app:teacher:edit");
            if (refused != null) {
                return refused;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement p : CourseApi.array(teacher, "privateCourseList")) {
                if (!String.valueOf(call.str("privateCourseId")).equals(str(p.getAsJsonObject(), "privateCourseId"))) {
                    kept.add(p);
                }
            }
            if (kept.size() == CourseApi.array(teacher, "privateCourseList").size()) {
                return Reply.fail(104, "No such private course");
            }
            teacher.add("privateCourseList", kept);
            return Reply.ok(null);
        });
    }

    // ------------------------------------------------------------------ add, edit, delete

    /**
     * A phone number that already has an account is taken only when its owner confirms with the
     * code sent to it (errCode 103 asks for it).
     */
    private Object add(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, "app:teacher:add");
        if (refused != null) {
            return refused;
        }
        String mobile = CourseApi.trimmed(call.str("mobile"));
        Object wrong = check(call, companyId, null);
        if (wrong != null) {
            return wrong;
        }
        JsonObject user = db.first("user", u -> mobile.equals(str(u, "mobile")));
        if (user != null && !"1".equals(call.str("twiceSure"))) {
            return Reply.fail(103, "The phone number " + mobile + " belongs to " + str(user, "name")
                    + " already. Confirm with the code sent to it.");
        }
        if (user != null && !StaffApi.useCode(db, mobile, call.str("smsCode"))) {
            return Reply.fail(108, "The verification code is wrong");
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("name", CourseApi.trimmed(call.str("name")));
            user.addProperty("mobile", mobile);
            user.addProperty("photo", "");
            db.insert("user", user);
        }
        JsonObject teacher = new JsonObject();
        teacher.addProperty("companyId", companyId);
        teacher.addProperty("userId", str(user, "id"));
        teacher.addProperty("createDate", StaffApi.now());
        teacher.add("privateCourseList", new JsonArray());
        fill(teacher, call);
        db.insert("teacher", teacher);
        StaffApi.record(db, call.user(), companyId, "Added teacher " + str(teacher, "name"));
        return Reply.ok(str(teacher, "id"));
    }

    /**
     * Dropping a course in which the teacher still has lessons to give asks first (errCode 107)
     * whether those lessons lose the teacher ("deleteSure" 1) or keep them (0).
     */
    private Object edit(StandInServer.Call call) {
        JsonObject teacher = db.find("teacher", call.str("teacherId"));
        if (teacher == null) {
            return Reply.fail(104, "No such teacher");
        }
        String companyId = str(teacher, "companyId");
        Object refused = CourseApi.refuse(db, call, companyId, "app:teacher:edit");
        if (refused != null) {
            return refused;
        }
        Object wrong = check(call, companyId, str(teacher, "id"));
        if (wrong != null) {
            return wrong;
        }
        List<String> kept = Db.strings(call.body.get("courseIdList"));
        List<JsonObject> orphaned = CourseApi.lessons(db, s -> str(teacher, "id").equals(str(s, "teacherId"))
                && !CourseApi.lessonDate(s).isBefore(LocalDate.now()) && !kept.contains(courseOf(s)));
        if (!orphaned.isEmpty() && call.str("deleteSure") == null) {
            return Reply.fail(107, str(teacher, "name") + " still has " + orphaned.size()
                    + " lessons in the courses taken away. Delete them from those lessons?");
        }
        if ("1".equals(call.str("deleteSure"))) {
            orphaned.forEach(s -> s.remove("teacherId"));
        }
        fill(teacher, call);
        JsonArray privateCourses = CourseApi.array(teacher, "privateCourseList");
        for (JsonElement e : CourseApi.array(call.body, "editPrivateCourseList")) {
            for (JsonElement p : privateCourses) {
                if (String.valueOf(str(e.getAsJsonObject(), "privateCourseId")).equals(str(p.getAsJsonObject(), "privateCourseId"))) {
                    p.getAsJsonObject().addProperty("courseId", str(e.getAsJsonObject(), "courseId"));
                    p.getAsJsonObject().addProperty("hourPrice", str(e.getAsJsonObject(), "hourPrice"));
                }
            }
        }
        StaffApi.record(db, call.user(), companyId, "Edited teacher " + str(teacher, "name"));
        return Reply.ok(null);
    }

    /**
     * Removes a teacher from the store and from the lessons after today; "delHistory" 1 takes the
     * teacher off the past lessons too.
     */
    private Object delete(StandInServer.Call call) {
        JsonObject teacher = db.find("teacher", call.str("teacherId"));
        if (teacher == null) {
            return Reply.fail(104, "No such teacher");
        }
        Object refused = CourseApi.refuse(db, call, str(teacher, "companyId"), "app:teacher:del");
        if (refused != null) {
            return refused;
        }
        boolean all = "1".equals(call.str("delHistory"));
        for (JsonObject lesson : CourseApi.lessons(db, s -> str(teacher, "id").equals(str(s, "teacherId")))) {
            if (all || CourseApi.lessonDate(lesson).isAfter(LocalDate.now())) {
                lesson.remove("teacherId");
            }
        }
        db.delete("teacher", str(teacher, "id"));
        StaffApi.record(db, call.user(), str(teacher, "companyId"), "Deleted teacher " + str(teacher, "name"));
        return Reply.ok(null);
    }

    /**
     * A teacher needs a name and a phone number no other teacher of the store has, and courses of
     * the store.
     */
    private Object check(StandInServer.Call call, String companyId, String teacherId) {
        String name = CourseApi.trimmed(call.str("name"));
        String mobile = CourseApi.trimmed(call.str("mobile"));
        if (name.isEmpty() || mobile.isEmpty()) {
            return Reply.fail(102, "Please fill in the name and the phone number");
        }
        if (db.first("teacher", t -> companyId.equals(str(t, "companyId")) && mobile.equals(str(t, "mobile"))
                && !str(t, "id").equals(teacherId)) != null) {
            return Reply.fail(105, mobile + " teaches in this store already");
        }
        for (String courseId : Db.strings(call.body.get("courseIdList"))) {
            JsonObject course = db.find("course", courseId);
            if (course == null || !companyId.equals(str(course, "companyId"))) {
                return Reply.fail(104, "No such course in this store");
            }
        }
        return null;
    }

    /**
     * Copies what the app sends into the record; a birthday comes as epoch milliseconds and stays
     * as it was when not sent. New private courses get their ids here.
     */
    private void fill(JsonObject teacher, StandInServer.Call call) {
        for (String field : FIELDS) {
            teacher.addProperty(field, field.equals("name") || field.equals("mobile") ? CourseApi.trimmed(call.str(field)) : call.str(field));
        }
        if (call.str("birthday") != null && !call.str("birthday").isEmpty()) {
            teacher.addProperty("birthDay", Instant.ofEpochMilli(Long.parseLong(call.str("birthday")))
                    .atZone(ZoneId.systemDefault()).toLocalDate().toString());
        }
        JsonArray courseIds = new JsonArray();
        Db.strings(call.body.get("courseIdList")).forEach(courseIds::add);
        teacher.add("courseIdList", courseIds);
        JsonArray privateCourses = CourseApi.array(teacher, "privateCourseList");
        for (JsonElement e : CourseApi.array(call.body, "addPrivateCourseList")) {
            JsonObject p = new JsonObject();
            p.addProperty("privateCourseId", "pc-" + UUID.randomUUID().toString().substring(0, 8));
            p.addProperty("courseId", str(e.getAsJsonObject(), "courseId"));
            p.addProperty("hourPrice", str(e.getAsJsonObject(), "hourPrice"));
            privateCourses.add(p);
        }
        teacher.add("privateCourseList", privateCourses);
    }

    // ------------------------------------------------------------------ reading

    private List<JsonObject> teachers(String companyId, String classId) {
        return db.where("teacher", t -> companyId != null && companyId.equals(str(t, "companyId"))
                && (classId == null || classId.isEmpty() || !CourseApi.lessons(db, s -> classId.equals(str(s, "classId"))
                && str(t, "id").equals(str(s, "teacherId"))).isEmpty()));
    }

    /**
     * A teacher as the app's TeacherListEntity reads it, with courses, classes and pay.
     */
    Map<String, Object> view(JsonObject teacher) {
        Map<String, Object> row = Rows.copy(teacher);
        row.remove("id");
        row.remove("courseIdList");
        row.put("teacherId", str(teacher, "id"));
        row.put("zw", "1".equals(str(teacher, "workType")) ? "Full-time teacher" : "Part-time teacher");
        List<Object> courses = new ArrayList<>();
        for (String courseId : Db.strings(teacher.get("courseIdList"))) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("courseId", courseId);
            c.put("courseName", str(db.find("course", courseId), "name"));
            courses.add(c);
        }
        row.put("courseList", courses);
        List<Object> privateCourses = new ArrayList<>();
        for (JsonElement e : CourseApi.array(teacher, "privateCourseList")) {
            Map<String, Object> p = Rows.copy(e.getAsJsonObject());
            p.put("courseName", str(db.find("course", str(e.getAsJsonObject(), "courseId")), "name"));
            privateCourses.add(p);
        }
        row.put("privateCourseList", privateCourses);

        LocalDate month = LocalDate.now().withDayOfMonth(1);
        Map<String, Map<String, Object>> classes = new LinkedHashMap<>();
        double[] fees = new double[3];
        for (JsonObject lesson : CourseApi.lessons(db, s -> str(teacher, "id").equals(str(s, "teacherId")))) {
            JsonObject cls = db.find("class", str(lesson, "classId"));
            if (cls == null) {
                continue;
            }
            Map<String, Object> c = classes.computeIfAbsent(str(cls, "id"), k -> classBean(teacher, cls));
            if (!CourseApi.taught(db, lesson)) {
                continue;
            }
            LocalDate day = CourseApi.lessonDate(lesson);
            double hours = hours(lesson);
            int when = day.isBefore(month.minusMonths(1)) ? 2 : day.isBefore(month) ? 1 : 0;
            double fee = fee(teacher, lesson);
            if (day.getYear() == month.getYear()) {
                c.put("courseYearHour", (int) c.get("courseYearHour") + (int) hours);
                fees[2] += when > 0 ? fee : 0;
            }
            if (when == 0) {
                c.put("courseMonthHour", (int) c.get("courseMonthHour") + (int) hours);
                c.put("courseSalary", money(Double.parseDouble((String) c.get("courseSalary")) + fee));
                fees[0] += fee;
            } else if (when == 1) {
                c.put("lastCourseMonthHour", String.valueOf(Integer.parseInt((String) c.get("lastCourseMonthHour")) + (int) hours));
                fees[1] += fee;
            }
        }
        row.put("courseClassList", new ArrayList<>(classes.values()));
        double rate = Rows.amount(str(teacher, "royaltyRatePercent")) / 100;
        double basic = Rows.amount(str(teacher, "basicSalary"));
        row.put("nowMonthKsf", money(fees[0]));
        row.put("nowMonthTc", money(fees[0] * rate));
        row.put("monthNopaySalary", money(basic + fees[0] * (1 + rate)));
        row.put("lastMonthKsf", money(fees[1]));
        row.put("lastMonthTc", money(fees[1] * rate));
        row.put("lastMonthpaySalary", money(paidMonths(teacher, month.minusMonths(1), month) * basic + fees[1] * (1 + rate)));
        row.put("yearPaySalary", money(paidMonths(teacher, month.withMonth(1), month) * basic + fees[2] * (1 + rate)));
        return row;
    }

    private Map<String, Object> classBean(JsonObject teacher, JsonObject cls) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("classId", str(cls, "id"));
        c.put("className", str(cls, "name"));
        c.put("courseId", str(cls, "courseId"));
        c.put("courseName", str(db.find("course", str(cls, "courseId")), "name"));
        c.put("advanced", str(teacher, "advanced"));
        c.put("hourPrice", (int) Rows.amount(str(teacher, "hourPrice")));
        c.put("courseMonthHour", 0);
        c.put("lastCourseMonthHour", "0");
        c.put("courseYearHour", 0);
        c.put("courseSalary", "0.00");
        return c;
    }

    /**
     * The lessons a teacher taught in one class, latest first.
     */
    private Object courseHours(StandInServer.Call call) {
        JsonObject teacher = db.find("teacher", call.str("teacherId"));
        if (teacher == null) {
            return Reply.fail(104, "No such teacher");
        }
        Object refused = CourseApi.refuse(db, call, str(teacher, "companyId"), "app:teacher:detail");
        if (refused != null) {
            return refused;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject lesson : CourseApi.lessons(db, s -> str(teacher, "id").equals(str(s, "teacherId"))
                && String.valueOf(call.str("classId")).equals(str(s, "classId")) && CourseApi.taught(db, s))) {
            LocalDate day = CourseApi.lessonDate(lesson);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("scheduleDate", day.toString());
            row.put("weekDay", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " ");
            row.put("startTime", str(lesson, "startTime"));
            row.put("endTime", str(lesson, "endTime"));
            row.put("hour", money(hours(lesson)).replace(".00", ""));
            row.put("totalFee", money(fee(teacher, lesson)));
            row.put("clockStuCount", String.valueOf(CourseApi.clocked(lesson)));
            row.put("allStuCount", String.valueOf(CourseApi.students(db, str(lesson, "classId")).size()));
            rows.add(0, row);
        }
        return Reply.page(rows, CustomerApi.pageNo(call), CustomerApi.pageSize(call));
    }

    private List<String> courseNames(JsonObject teacher) {
        List<String> names = new ArrayList<>();
        for (String courseId : Db.strings(teacher.get("courseIdList"))) {
            JsonObject course = db.find("course", courseId);
            if (course != null) {
                names.add(str(course, "name"));
            }
        }
        return names;
    }

    private String courseOf(JsonObject lesson) {
        if (str(lesson, "courseId") != null) {
            return str(lesson, "courseId");
        }
        return str(db.find("class", str(lesson, "classId")), "courseId");
    }

    /**
     * The class hours of a lesson ("useClock"; 1 when not given).
     */
    private static double hours(JsonObject lesson) {
        double hours = Rows.amount(str(lesson, "useClock"));
        return hours > 0 ? hours : 1;
    }

    /**
     * What a taught lesson earns its teacher: the lesson's hour price settings, else the teacher's.
     */
    private static double fee(JsonObject teacher, JsonObject lesson) {
        JsonObject prices = str(lesson, "hourPrice") != null ? lesson : teacher;
        double fee = Rows.amount(str(prices, "hourPrice")) * hours(lesson);
        if ("1".equals(str(prices, "advanced"))) {
            int present = Math.min(CourseApi.clocked(lesson), (int) Rows.amount(str(prices, "incrementMax")));
            fee += Math.max(0, present - (int) Rows.amount(str(prices, "classPersonNum"))) * Rows.amount(str(prices, "incrementFee"));
        }
        return fee;
    }

    /**
     * How many months from one month up to (not including) another the teacher worked in.
     */
    private static int paidMonths(JsonObject teacher, LocalDate from, LocalDate to) {
        LocalDate joined = LocalDate.parse(str(teacher, "createDate").substring(0, 10)).withDayOfMonth(1);
        int months = 0;
        for (LocalDate m = from; m.isBefore(to); m = m.plusMonths(1)) {
            months += m.isBefore(joined) ? 0 : 1;
        }
        return months;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
