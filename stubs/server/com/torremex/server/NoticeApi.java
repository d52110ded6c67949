/*
 * Part of the server stand-in (see StandInServer): notices the staff send, the messages they
 * become, the students' birthdays, and the unread counts of the main screen.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.torremex.server.Db.str;

/**
 * A sent notice (table "notice": companyId, sendUserId, content, createDate, allEmployee, classIds,
 * userIds) becomes one message per recipient (table "noticeMessage": companyId, noticeId, userId,
 * sendUserId, content, createDate, isRead "0" until its reader opens it). The recipients are the
 * store's staff (its members and the institution's admins) when sent to employees, the students
 * of the chosen classes, and the chosen students (by userId); never the sender. A reader's list
 * groups their messages by sender. Birthday reminders are the store's students whose birthday is
 * today or tomorrow; opening them marks them read for the day (table "birthdayRead"). The leave
 * count is the store's leave requests waiting for a decision (see StaffApi), counted for the
 * store's managers, who decide them.
 */
class NoticeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StandInServer server;
    private final Db db;

    NoticeApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/notice/init", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            List<Object> classes = new ArrayList<>();
            for (JsonObject cls : db.where("class", c -> companyId.equals(str(c, "companyId")))) {
                Map<String, Object> row = CourseApi.classRow(db, cls);
                row.put("checked", false);
                row.put("enabled", ((Integer) row.get("studentCount")) > 0);
                classes.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("employeeCount", staff(companyId, str(call.user(), "id")).size());
            data.put("classList", classes);
            return Reply.ok(data);
        });
        server.register("api/student/list2", this::students);
        server.register("api/notice/newNotice", this::send);
        server.register("api/notice/historyList", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            String me = str(call.user(), "id");
            List<JsonObject> sent = db.where("notice", n -> companyId.equals(str(n, "companyId")) && me.equals(str(n, "sendUserId")));
            sent.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            return Rows.page(call, sent);
        });
        server.register("api/notice/myList", this::myList);
        server.register("api/notice/myDetail", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            String sender = call.str("sendUserId");
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : inbox(call, companyId)) {
                if (sender != null && sender.equals(str(m, "sendUserId"))) {
                    m.addProperty("isRead", "1");
                    Map<String, Object> row = Rows.copy(m);
                    row.put("noticeId", str(m, "id"));
                    row.put("photo", photo(str(m, "sendUserId")));
                    rows.add(row);
                }
            }
            return Rows.page(call, rows);
        });
        server.register("api/notice/del", call -> {
            JsonObject user = call.user();
            JsonObject message = db.find("noticeMessage", call.str("noticeId"));
            if (user == null) {
                return Reply.fail(401, "Please log in");
            }
            if (message == null || !str(user, "id").equals(str(message, "userId"))) {
                return Reply.fail(104, "No such message");
            }
            db.delete("noticeMessage", str(message, "id"));
            return Reply.ok(null);
        });
        server.register("api/notice/batchDel", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            String sender = call.str("sendUserId");
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject m : inbox(call, companyId)) {
                if (sender != null && sender.equals(str(m, "sendUserId"))) {
                    gone.add(m);
                }
            }
            if (gone.isEmpty()) {
                return Reply.fail(104, "No messages from this sender");
            }
            db.table("noticeMessage").removeAll(gone);
            return Reply.ok(null);
        });
        server.register("api/notice/readBirthday", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            String me = str(call.user(), "id");
            db.table("birthdayRead").removeIf(r -> me.equals(str(r, "userId")) && companyId.equals(str(r, "companyId")));
            JsonObject read = new JsonObject();
            read.addProperty("userId", me);
            read.addProperty("companyId", companyId);
            read.addProperty("date", LocalDate.now().toString());
            db.insert("birthdayRead", read);
            Map<String, Object> reply = Reply.ok(null);
            reply.put("pageNo", 1);
            reply.put("pageTotal", 1);
            return reply;
        });
        server.register("api/notice/count", call -> {
            String companyId = call.str("companyId");
            Object refused = CourseApi.refuse(db, call, companyId, null);
            if (refused != null) {
                return refused;
            }
            String me = str(call.user(), "id");
            int unread = 0;
            for (JsonObject m : inbox(call, companyId)) {
                unread += "1".equals(str(m, "isRead")) ? 0 : 1;
            }
            boolean birthdaysRead = db.first("birthdayRead", r -> me.equals(str(r, "userId"))
                    && companyId.equals(str(r, "companyId")) && LocalDate.now().toString().equals(str(r, "date"))) != null;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("noticeCount", unread);
            data.put("birthCount", birthdaysRead ? 0 : birthdays(companyId).size());
            data.put("leaveCount", manager(call.user(), companyId) ? waitingLeaves(companyId) : 0);
            return Reply.ok(data);
        });
    }

    /**
     * Sends a notice: one message to each recipient.
     */
    private Object send(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        String content = CourseApi.trimmed(call.str("content"));
        if (content.isEmpty()) {
            return Reply.fail(102, "Please enter the notification content");
        }
        String me = str(call.user(), "id");
        Set<String> to = new LinkedHashSet<>();
        if ("true".equals(call.str("allEmployee"))) {
            to.addAll(staff(companyId, me));
        }
        for (String classId : ids(call.str("classIds"))) {
            JsonObject cls = db.find("class", classId);
            if (cls == null || !companyId.equals(str(cls, "companyId"))) {
                return Reply.fail(104, "No such class in this store");
            }
            for (JsonObject s : CourseApi.students(db, classId)) {
                to.add(userId(s));
            }
        }
        to.addAll(ids(call.str("userIds")));
        to.remove(me);
        if (to.isEmpty()) {
            return Reply.fail(102, "Please select the recipients");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("companyId", companyId);
        notice.addProperty("sendUserId", me);
        notice.addProperty("content", content);
        notice.addProperty("createDate", LocalDateTime.now().format(TIME));
        notice.addProperty("allEmployee", "true".equals(call.str("allEmployee")));
        notice.addProperty("classIds", call.str("classIds"));
        notice.addProperty("userIds", call.str("userIds"));
        notice.addProperty("recipientCount", to.size());
        db.insert("notice", notice);
        for (String userId : to) {
            JsonObject message = new JsonObject();
            message.addProperty("companyId", companyId);
            message.addProperty("noticeId", str(notice, "id"));
            message.addProperty("userId", userId);
            message.addProperty("sendUserId", me);
            message.addProperty("content", content);
            message.addProperty("createDate", str(notice, "createDate"));
            message.addProperty("isRead", "0");
            db.insert("noticeMessage", message);
        }
        return Reply.ok(str(notice, "id"));
    }

    /**
     * The caller's messages grouped by sender (the latest first), with the birthday reminders; or,
     * with flag "3", a page of the birthday reminders alone.
     */
    private Object myList(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        List<Map<String, Object>> birthdays = birthdays(companyId);
        Map<String, Object> data = new LinkedHashMap<>();
        List<?> rows;
        if ("3".equals(call.str("flag"))) {
            rows = birthdays;
        } else {
            Map<String, Map<String, Object>> threads = new LinkedHashMap<>();
            for (JsonObject m : inbox(call, companyId)) {
                Map<String, Object> thread = threads.get(str(m, "sendUserId"));
                if (thread == null) {
                    JsonObject sender = db.find("user", str(m, "sendUserId"));
                    thread = new LinkedHashMap<>();
                    thread.put("sendUserId", str(m, "sendUserId"));
                    thread.put("sendUserName", sender == null ? null : str(sender, "name"));
                    thread.put("photo", photo(str(m, "sendUserId")));
                    thread.put("content", str(m, "content"));
                    thread.put("createDate", str(m, "createDate"));
                    thread.put("isRead", "1");
                    threads.put(str(m, "sendUserId"), thread);
                }
                if (!"1".equals(str(m, "isRead"))) {
                    thread.put("isRead", "0");
                }
            }
            rows = new ArrayList<>(threads.values());
            data.put("birthdayList", birthdays);
        }
        Map<String, Object> page = Rows.page(call, rows);
        data.put("3".equals(call.str("flag")) ? "birthdayList" : "noticeList", page.get("list"));
        Map<String, Object> reply = Reply.ok(data);
        reply.put("pageNo", page.get("page"));
        reply.put("pageTotal", page.get("pageSize"));
        return reply;
    }

    /**
     * Students of a class (classId), or of the store whose mobile holds the digits asked for.
     */
    private Object students(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, null);
        if (refused != null) {
            return refused;
        }
        String classId = call.str("classId");
        String mobile = CourseApi.trimmed(call.str("mobile"));
        List<JsonObject> found;
        if (classId != null) {
            found = CourseApi.students(db, classId);
        } else if (mobile.isEmpty()) {
            return Reply.fail(102, "Please enter the student's mobile phone number to query");
        } else {
            found = db.where("student", s -> companyId.equals(str(s, "companyId")) && !"1".equals(str(s, "deleted"))
                    && str(s, "mobile") != null && str(s, "mobile").contains(mobile));
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject s : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId(s));
            row.put("name", str(s, "name"));
            row.put("mobile", str(s, "mobile"));
            row.put("checked", false);
            row.put("enabled", true);
            rows.add(row);
        }
        return Rows.page(call, rows);
    }

    // ------------------------------------------------------------------ shared rules

    /**
     * The caller's messages in a store, the latest first.
     */
    private List<JsonObject> inbox(StandInServer.Call call, String companyId) {
        String me = str(call.user(), "id");
        List<JsonObject> mine = db.where("noticeMessage", m -> me.equals(str(m, "userId")) && companyId.equals(str(m, "companyId")));
        mine.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
        return mine;
    }

    /**
     * The store's staff: its members and the admins of its institution, without the caller.
     */
    private Set<String> staff(String companyId, String me) {
        JsonObject company = db.find("company", companyId);
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject m : db.table("member")) {
            if (companyId.equals(str(m, "companyId")) || ("office_admin".equals(str(m, "role"))
                    && str(company, "officeId").equals(str(m, "officeId")))) {
                out.add(str(m, "userId"));
            }
        }
        out.remove(me);
        return out;
    }

    /**
     * Whether the user decides the store's leave requests: its institution's admin or its shop
     * manager.
     */
    private boolean manager(JsonObject user, String companyId) {
        JsonObject company = db.find("company", companyId);
        return db.first("member", m -> str(user, "id").equals(str(m, "userId")) && (("office_admin".equals(str(m, "role"))
                && str(company, "officeId").equals(str(m, "officeId")))
                || ("shop_manager".equals(str(m, "role")) && companyId.equals(str(m, "companyId"))))) != null;
    }

    /**
     * The store's leave requests waiting for a decision whose day has not passed.
     */
    private int waitingLeaves(String companyId) {
        return db.where("studentLeave", l -> companyId.equals(str(l, "companyId")) && "0".equals(str(l, "status"))
                && (str(l, "leaveDate") == null || !LocalDate.parse(str(l, "leaveDate")).isBefore(LocalDate.now()))).size();
    }

    /**
     * The store's students whose birthday is today or tomorrow, today's first.
     */
    private List<Map<String, Object>> birthdays(String companyId) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate day : new LocalDate[] {today, today.plusDays(1)}) {
            for (JsonObject s : db.where("student", s -> companyId.equals(str(s, "companyId")) && !"1".equals(str(s, "deleted")))) {
                LocalDate born = born(s);
                if (born == null || !MonthDay.from(born).equals(MonthDay.from(day))) {
                    continue;
                }
                int age = day.getYear() - born.getYear();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userName", str(s, "name"));
                row.put("photo", str(s, "photo"));
                row.put("message", str(s, "name") + " turns " + age + (day.equals(today) ? " today" : " tomorrow"));
                row.put("birthDay", born.toString());
                row.put("age", String.valueOf(age));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * A student's birthday, kept as "birthDay" (yyyy-MM-dd) or "birthday" (epoch ms).
     */
    private static LocalDate born(JsonObject student) {
        try {
            if (str(student, "birthDay") != null && str(student, "birthDay").length() >= 10) {
                return LocalDate.parse(str(student, "birthDay").substring(0, 10));
            }
            if (str(student, "birthday") != null) {
                return java.time.Instant.ofEpochMilli(Long.parseLong(str(student, "birthday")))
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * A student's user id (the student area keeps it as the record's id).
     */
    private static String userId(JsonObject student) {
        return str(student, "userId") != null ? str(student, "userId") : str(student, "id");
    }

    private String photo(String userId) {
        JsonObject user = db.find("user", userId);
        return user == null ? null : Rows.fileUrl(str(user, "photo"));
    }

    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }
}
