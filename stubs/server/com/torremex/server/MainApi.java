/*
 * Part of the server stand-in (see StandInServer): the main screen's dashboard and the web
 * console's QR log-in.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * The home tab's figures, counted from what the other areas store: customers ("newuser"),
 * students ("student", placed in classes by "classStudent"), classes ("class"), follow-up notes
 * ("record"), lessons ("schedule" with its roll call), the students' cards ("stuCard") and the
 * teachers ("teacher"). Also the web console's log-in by QR code: the console shows a code for a
 * pending session (table "consoleLogin": code, status "pending" or "loggedIn", userId, loginTime),
 * and the app that scans it logs that session in as its own user.
 */
class MainApi {
    private final StandInServer server;
    private final Db db;

    MainApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/main/managerInit", this::managerInit);
        server.register("api/main/init", this::init);
        server.register("api/user/qrcode/login", this::qrcodeLogin);
    }

    /**
     * The manager's dashboard: the store's counts and, per class, the attendance and gross profit
     * of the lessons held in the period (dateType 1 today, 2 this week, 3 this month, 4 this year),
     * after a first row for all classes.
     */
    private Object managerInit(StandInServer.Call call) {
        String companyId = call.str("companyId");
        if (db.find("company", companyId) == null) {
            return Reply.fail(104, "No such store");
        }
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (Rows.integer(call, "dateType", 2)) {
            case 1:
                from = today;
                break;
            case 3:
                from = today.withDayOfMonth(1);
                break;
            case 4:
                from = today.withDayOfYear(1);
                break;
            default:
                from = today.with(DayOfWeek.MONDAY);
        }
        Map<String, Figures> byClass = new LinkedHashMap<>();
        for (JsonObject cls : db.where("class", c -> companyId.equals(str(c, "companyId")))) {
            byClass.put(str(cls, "id"), new Figures(str(cls, "name")));
        }
        Figures all = new Figures("All classes");
        for (JsonObject lesson : CourseApi.lessons(db, l -> companyId.equals(str(l, "companyId"))
                && !"1".equals(str(l, "isStop")) && !CourseApi.lessonDate(l).isBefore(from)
                && !CourseApi.lessonDate(l).isAfter(today))) {
            Figures f = byClass.get(str(lesson, "classId"));
            if (f == null) {
                continue;
            }
            List<JsonObject> students = new LessonApi(server).attendees(lesson);
            double income = 0;
            int present = 0;
            for (JsonObject s : students) {
                if (Boolean.TRUE.equals(StudentApi.attended(lesson, str(s, "id")))) {
                    present++;
                    income += lessonPrice(s, lesson);
                }
            }
            double profit = income - teacherFee(lesson, present);
            f.add(students.size(), present, profit);
            all.add(students.size(), present, profit);
        }
        List<Object> rows = new ArrayList<>();
        rows.add(all.row());
        for (Figures f : byClass.values()) {
            rows.add(f.row());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topSummary", summary(companyId));
        data.put("dataAnalyzeList", rows);
        return Reply.ok(data);
    }

    /**
     * The staff dashboard: the store's counts and today's lessons (the caller's own when the caller
     * teaches in the store), each with the students still waiting for their roll call.
     */
    private Object init(StandInServer.Call call) {
        String companyId = call.str("companyId");
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        if (db.find("company", companyId) == null) {
            return Reply.fail(104, "No such store");
        }
        JsonObject teacher = db.first("teacher", t -> companyId.equals(str(t, "companyId"))
                && str(user, "id").equals(str(t, "userId")));
        LocalDate today = LocalDate.now();
        List<Object> lessons = new ArrayList<>();
        for (JsonObject lesson : CourseApi.lessons(db, l -> companyId.equals(str(l, "companyId"))
                && !"1".equals(str(l, "isStop")) && today.equals(CourseApi.lessonDate(l))
                && (teacher == null || str(teacher, "id").equals(str(l, "teacherId"))))) {
            lessons.add(lessonRow(lesson));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topSummary", summary(companyId));
        data.put("kebiaoResultList", lessons);
        return Reply.ok(data);
    }

    /**
     * The store's counts: customers, students and classes, the students in no class yet and the
     * customers neither followed up nor enrolled yet.
     */
    private Map<String, Object> summary(String companyId) {
        List<JsonObject> students = StudentApi.students(db, companyId);
        List<JsonObject> customers = db.where("newuser", c -> companyId.equals(str(c, "companyId")));
        int unplaced = 0;
        for (JsonObject s : students) {
            unplaced += db.first("classStudent", p -> str(s, "id").equals(str(p, "studentId"))) == null ? 1 : 0;
        }
        int notFollowed = 0;
        for (JsonObject c : customers) {
            boolean noted = db.first("record", r -> str(c, "id").equals(str(r, "userId"))) != null;
            boolean enrolled = db.first("student", s -> str(c, "id").equals(str(s, "customerId"))) != null;
            notFollowed += noted || enrolled ? 0 : 1;
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("customers", customers.size());
        summary.put("students", students.size());
        summary.put("classes", db.where("class", c -> companyId.equals(str(c, "companyId"))).size());
        summary.put("unknownStudentNum", unplaced);
        summary.put("unknownDengjiNum", notFollowed);
        return summary;
    }

    /**
     * A lesson as the home tab lists it: permClock is the class hours a check-in uses, stuAllCount
     * the lesson's students and classStudentCount those still waiting (stuList).
     */
    private Map<String, Object> lessonRow(JsonObject lesson) {
        List<JsonObject> students = new LessonApi(server).attendees(lesson);
        List<Object> waiting = new ArrayList<>();
        for (JsonObject s : students) {
            if (LessonApi.roll(lesson, str(s, "id")) == null) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("studentId", str(s, "id"));
                w.put("userId", str(s, "id"));
                w.put("name", str(s, "name"));
                w.put("mobile", str(s, "mobile"));
                w.put("photo", str(s, "photo"));
                w.put("sex", str(s, "sex"));
                waiting.add(w);
            }
        }
        JsonObject teacher = db.find("teacher", str(lesson, "teacherId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("scheduleId", str(lesson, "id"));
        row.put("courseName", str(lesson, "courseName"));
        row.put("className", str(lesson, "className"));
        row.put("teacherName", str(lesson, "teacherName"));
        row.put("teacherAvatar", teacher == null ? null : ScheduleApi.photo(db, teacher));
        row.put("classRoomName", str(lesson, "classRoomName"));
        row.put("studyStartTime", str(lesson, "startTime"));
        row.put("studyEndTime", str(lesson, "endTime"));
        row.put("stuAllCount", String.valueOf(students.size()));
        row.put("classStudentCount", String.valueOf(waiting.size()));
        row.put("permClock", str(lesson, "useClock") == null ? "1" : str(lesson, "useClock"));
        row.put("stuList", waiting);
        return row;
    }

    /**
     * What one lesson costs a student: the price paid for the student's card (the one for the
     * lesson's course, else the first, "stuCard") over the card's lessons; 0 for a card with no
     * lesson count.
     */
    private double lessonPrice(JsonObject student, JsonObject lesson) {
        JsonObject card = null;
        for (JsonObject c : StudentApi.cards(db, str(student, "id"))) {
            boolean forCourse = db.first("stuCourse", sc -> str(c, "id").equals(str(sc, "stuGroupId"))
                    && str(lesson, "courseId") != null && str(lesson, "courseId").equals(str(sc, "courseId"))) != null;
            if (card == null || forCourse) {
                card = c;
            }
        }
        double lessons = card == null ? 0 : Rows.amount(str(card, "totalFrequency"));
        return lessons > 0 ? Rows.amount(str(card, "totalPay")) / lessons : 0;
    }

    /**
     * The teacher's fee for a lesson, as the teacher area pays it: the hour price (the lesson's,
     * else the teacher's) times the class hours, plus the increment per present student beyond the
     * base class size when the advanced settings are on.
     */
    private double teacherFee(JsonObject lesson, int present) {
        JsonObject prices = str(lesson, "hourPrice") != null ? lesson : db.find("teacher", str(lesson, "teacherId"));
        if (prices == null) {
            return 0;
        }
        double hours = Rows.amount(str(lesson, "useClock"));
        double fee = Rows.amount(str(prices, "hourPrice")) * (hours > 0 ? hours : 1);
        if ("1".equals(str(prices, "advanced"))) {
            int counted = Math.min(present, (int) Rows.amount(str(prices, "incrementMax")));
            fee += Math.max(0, counted - (int) Rows.amount(str(prices, "classPersonNum"))) * Rows.amount(str(prices, "incrementFee"));
        }
        return fee;
    }

    /**
     * Marks the console session the scanned code names as logged in by the caller.
     */
    private Object qrcodeLogin(StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        String code = call.str("qrCode");
        JsonObject session = db.first("consoleLogin", r -> code != null && code.equals(str(r, "code")));
        if (session == null) {
            return Reply.fail(104, "This QR code is not a web console log-in");
        }
        if (!"pending".equals(str(session, "status"))) {
            return Reply.fail(108, "This QR code was used already; refresh it on the web console");
        }
        session.addProperty("status", "loggedIn");
        session.addProperty("userId", str(user, "id"));
        session.addProperty("loginTime", LocalDateTime.now().withNano(0).toString());
        return Reply.ok(null);
    }

    /**
     * One row of the data analysis: expected and present students, and the gross profit.
     */
    private static final class Figures {
        final String name;
        int expected;
        int present;
        double profit;

        Figures(String name) {
            this.name = name;
        }

        void add(int expected, int present, double profit) {
            this.expected += expected;
            this.present += present;
            this.profit += profit;
        }

        Map<String, Object> row() {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("className", name);
            row.put("allStuCount", String.valueOf(expected));
            row.put("realStuCount", String.valueOf(present));
            row.put("daokelv", (expected == 0 ? 0 : Math.round(present * 100.0 / expected)) + "%");
            row.put("maolirun", String.format(Locale.ROOT, "%.2f", profit));
            return row;
        }
    }
}
