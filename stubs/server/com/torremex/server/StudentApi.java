/*
 * Part of the server stand-in (see StandInServer): a store's students, their package cards and the
 * courses and classes those cards give them.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.torremex.server.Db.str;

/**
 * Students and their cards. The tables:
 * <ul>
 * <li>"student": a person the store teaches (its id is the app's userId): companyId, name, mobile,
 * area, sex, birthday (epoch ms), birthDay (yyyy-MM-dd), emergencyPhone, remarks, dataFrom,
 * customerId (the registered customer it came from), adviserId (who enrolled them), createDate,
 * facebaidu (the registered face's picture, set by the face area), deleted ("1" when removed but
 * kept for the history).</li>
 * <li>"stuCard": a package card a student bought (its id is the app's stuGroupId): companyId,
 * userId, cardId (the store's card it was sold from, if any), cardName, price, discountId,
 * discountName, totalPay (what was paid), payType, payTypeName, courseType ("1" one course, "2"
 * any number), packageType, endType ("1" by dates, "2" by days), validDays, totalFrequency (lessons;
 * none means unlimited), clockCount (lessons used before the card was recorded), startDate and
 * endDate (yyyy-MM-dd; none while not opened), isStop, stopStartDate, stopEndDate, isClose, refund,
 * dataFrom, createDate.</li>
 * <li>"stuCourse": a course taken on a card (its id is the app's studentId of a card's course):
 * stuGroupId, userId, courseId, delFlag ("1" when dropped), delReason, createDate.</li>
 * <li>"classStudent": a student's place in a class: classId, studentId (the student), stuCourseId
 * (the course on a card it belongs to).</li>
 * <li>"payment": money a card brought in or gave back, which finance counts: companyId, date,
 * amount (due after discount), paid, classFee, userId, stuGroupId, kind, and for an enrolment
 * takenBy, the staff member who recorded it.</li>
 * </ul>
 * Lessons used are the student's lessons marked present at a roll call (see {@link #attended}) in
 * the classes of the card's courses, from the card's start to today and outside its stop (a stop,
 * stopStartDate to stopEndDate, stays on the card when it is resumed, shortened to the day before),
 * plus the card's clockCount.
 */
class StudentApi {
    /**
     * Days before a card's end, and lessons left, from which its student is due to renew.
     */
    static final int RENEW_DAYS = 30;
    static final int RENEW_LESSONS = 3;
    /**
     * Absences in the last {@link #ABSENCE_DAYS} days from which a student is often absent.
     */
    static final int ABSENCES = 2;
    static final int ABSENCE_DAYS = 30;

    private final StandInServer server;
    private final Db db;

    StudentApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/student/list", this::list);
        server.register("api/student/list3", this::listByType);
        server.register("api/student/detail", this::detail);
        server.register("api/student/edit", this::edit);
        server.register("api/student/del", this::delete);
        server.register("api/student/addCard", this::addCard);
        server.register("api/student/editCard", this::editCard);
        new StudentCardApi(server).register();
        new EnrollApi(server).register();
        new DivideApi(server).register();
    }

    // ------------------------------------------------------------------ lists

    /**
     * The store's students (of one class when classId is given, whose name holds the keyword when
     * name is given), grouped by the initial of their name.
     */
    private Object list(StandInServer.Call call) {
        String companyId = call.str("companyId");
        String classId = call.str("classId");
        String key = call.str("name") == null ? "" : call.str("name").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : students(db, companyId)) {
            if (classId != null && !classId.isEmpty() && classPlace(db, str(s, "id"), classId) == null) {
                continue;
            }
            if (!key.isEmpty() && !str(s, "name").toLowerCase(Locale.ROOT).contains(key)) {
                continue;
            }
            found.add(s);
        }
        return Reply.page(groups(db, found, null), 1, 0);
    }

    /**
     * The students of a category: 1 due to renew, 2 whose cards ran out with none renewed, 3 often
     * absent, 4 with a stopped card.
     */
    private Object listByType(StandInServer.Call call) {
        String type = call.str("type");
        LocalDate today = LocalDate.now();
        List<Object> rows = new ArrayList<>();
        for (JsonObject s : students(db, call.str("companyId"))) {
            List<JsonObject> cards = cards(db, str(s, "id"));
            boolean match;
            if ("1".equals(type)) {
                match = cards.stream().anyMatch(c -> active(db, c, today) && dueToRenew(db, c, today));
            } else if ("2".equals(type)) {
                match = !cards.isEmpty() && cards.stream().noneMatch(c -> active(db, c, today));
            } else if ("3".equals(type)) {
                match = absences(db, str(s, "id"), today) >= ABSENCES;
            } else if ("4".equals(type)) {
                match = cards.stream().anyMatch(c -> "1".equals(str(c, "isStop")) && !"1".equals(str(c, "isClose")));
            } else {
                return Reply.fail(102, "The type is 1, 2, 3 or 4");
            }
            if (match) {
                rows.add(studentRow(db, s, null));
            }
        }
        return Rows.page(call, rows);
    }

    // ------------------------------------------------------------------ one student

    private Object detail(StandInServer.Call call) {
        JsonObject s = student(db, call.str("companyId"), call.str("userId"));
        if (s == null) {
            return Reply.fail(104, "No such student");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", str(s, "id"));
        for (String f : new String[] {"name", "mobile", "area", "sex", "birthDay", "emergencyPhone", "remarks",
            "dataFrom", "facebaidu"}) {
            data.put(f, str(s, f));
        }
        data.put("createDate", str(s, "createDate") == null ? null : str(s, "createDate").substring(0, 10));
        data.put("pinyinFirst", initial(str(s, "name")));
        JsonObject adviser = db.find("user", str(s, "adviserId"));
        data.put("guwen", adviser == null ? null : str(adviser, "name"));
        List<Object> cards = new ArrayList<>();
        for (JsonObject card : cards(db, str(s, "id"))) {
            cards.add(cardRow(db, card));
        }
        data.put("cardList", cards);
        return Reply.ok(data);
    }

    /**
     * Saves a student's details; a phone another student of the store has needs the SMS code sent
     * to it, and twiceSure "1".
     */
    private Object edit(StandInServer.Call call) {
        JsonObject s = student(db, call.str("companyId"), call.str("userId"));
        if (s == null) {
            return Reply.fail(104, "No such student");
        }
        Object refused = CourseApi.refuse(db, call, str(s, "companyId"), "app:student:edit");
        if (refused == null) {
            refused = checkPerson(db, call, str(s, "companyId"), str(s, "id"));
        }
        if (refused != null) {
            return refused;
        }
        for (String f : new String[] {"name", "mobile", "area", "sex", "emergencyPhone", "remarks"}) {
            s.addProperty(f, CourseApi.trimmed(call.str(f)));
        }
        setBirthday(s, call.str("birthday"));
        return Reply.ok(null);
    }

    /**
     * Removes a student. With delHistory "1" their cards, places and payments go too; otherwise
     * the student leaves the lists and classes and the cards and payments stay for the accounts.
     */
    private Object delete(StandInServer.Call call) {
        JsonObject s = student(db, call.str("companyId"), call.str("userId"));
        if (s == null) {
            return Reply.fail(104, "No such student");
        }
        Object refused = CourseApi.refuse(db, call, str(s, "companyId"), "app:student:del");
        if (refused != null) {
            return refused;
        }
        String userId = str(s, "id");
        db.table("classStudent").removeIf(p -> userId.equals(str(p, "studentId")));
        if ("1".equals(call.str("delHistory"))) {
            db.table("stuCourse").removeIf(c -> userId.equals(str(c, "userId")));
            db.table("stuCard").removeIf(c -> userId.equals(str(c, "userId")));
            db.table("payment").removeIf(p -> userId.equals(str(p, "userId")));
            db.delete("student", userId);
        } else {
            s.addProperty("deleted", "1");
        }
        StaffApi.record(db, call.user(), str(s, "companyId"), "Deleted student " + str(s, "name"));
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ cards

    /**
     * Sells a student a package card: one of the store's cards (cardId), or a card made up here
     * (price, lessons, course limit and, when a start date is given, its validity).
     */
    private Object addCard(StandInServer.Call call) {
        JsonObject s = student(db, call.str("companyId"), call.str("userId"));
        if (s == null) {
            return Reply.fail(104, "No such student");
        }
        Object refused = CourseApi.refuse(db, call, str(s, "companyId"), "app:baoming:view");
        if (refused != null) {
            return refused;
        }
        JsonObject stuCard = new JsonObject();
        String cardId = call.str("cardId");
        if (cardId != null && !cardId.isEmpty()) {
            JsonObject card = db.find("card", cardId);
            if (card == null || !str(s, "companyId").equals(str(card, "companyId")) || !"1".equals(str(card, "isOn"))) {
                return Reply.fail(104, "No such package card");
            }
            stuCard = newCard(s, card, null, Rows.amount(str(card, "price")));
        } else {
            double price = Rows.amount(call.str("price"));
            String lessons = call.str("totalFrequency");
            if (call.str("price") == null || call.str("price").trim().isEmpty() || price < 0) {
                return Reply.fail(102, "Please enter the price");
            }
            if (lessons != null && !lessons.isEmpty() && Rows.integer(call, "totalFrequency", 0) <= 0) {
                return Reply.fail(102, "The lessons are a whole number, at least one, or unlimited");
            }
            JsonObject custom = new JsonObject();
            custom.addProperty("name", "Custom card");
            custom.addProperty("price", call.str("price"));
            custom.addProperty("totalFrequency", lessons == null || lessons.isEmpty() ? null : lessons);
            custom.addProperty("courseType", "1".equals(call.str("courseType")) ? "1" : "2");
            stuCard = newCard(s, custom, null, price);
            stuCard.addProperty("remarks", call.str("remarks"));
            String start = call.str("startDate");
            if (start != null && !start.isEmpty()) {
                Object wrong = setTerms(stuCard, start, call.str("endType"), Rows.integer(call, "validDays", 0), null);
                if (wrong != null) {
                    return wrong;
                }
            }
        }
        db.insert("stuCard", stuCard);
        pay(db, stuCard, "card", str(stuCard, "totalPay"), str(stuCard, "totalPay"));
        return Reply.ok(str(stuCard, "id"));
    }

    /**
     * Changes a card's terms: its course limit, lessons, amount paid (an institution admin's
     * change; the difference is booked as a payment) and validity.
     */
    private Object editCard(StandInServer.Call call) {
        JsonObject card = db.find("stuCard", call.str("stuGroupId"));
        if (card == null || "1".equals(str(card, "isClose"))) {
            return Reply.fail(104, "No such open card");
        }
        Object refused = CourseApi.refuse(db, call, str(card, "companyId"), "app:discount:edit");
        if (refused != null) {
            return refused;
        }
        String lessons = call.str("cardTotalFrequency");
        if (lessons != null && !lessons.isEmpty() && Rows.integer(call, "cardTotalFrequency", 0) < used(db, card, LocalDate.now())) {
            return Reply.fail(102, "The card cannot have fewer lessons than were used");
        }
        String start = call.str("startDate");
        if (start != null && !start.isEmpty()) {
            Object wrong = setTerms(card, start, call.str("endType"), Rows.integer(call, "cardValidDays", 0), call.str("endDate"));
            if (wrong != null) {
                return wrong;
            }
        }
        card.addProperty("totalFrequency", lessons == null || lessons.isEmpty() ? null : lessons);
        if ("1".equals(call.str("courseType")) || "2".equals(call.str("courseType"))) {
            card.addProperty("courseType", call.str("courseType"));
        }
        String totalPay = call.str("totalPay");
        if (totalPay != null && !totalPay.trim().isEmpty()) {
            double change = Rows.amount(totalPay) - Rows.amount(str(card, "totalPay"));
            if (change != 0) {
                card.addProperty("totalPay", money(Rows.amount(totalPay)));
                pay(db, card, "change", money(change), money(change));
            }
        }
        return Reply.ok(null);
    }

    /**
     * Sets a card's dates from a start date and either an end date (endType "1") or a number of
     * days; null when they are right, else the refusal.
     */
    static Object setTerms(JsonObject card, String start, String endType, int days, String end) {
        LocalDate from = date(start);
        if (from == null) {
            return Reply.fail(102, "Please select the start date");
        }
        LocalDate to;
        if ("1".equals(endType) && end != null && !end.isEmpty()) {
            to = date(end);
            if (to == null || to.isBefore(from)) {
                return Reply.fail(102, "The end date must be after the start date");
            }
            days = (int) ChronoUnit.DAYS.between(from, to) + 1;
        } else {
            if (days <= 0) {
                return Reply.fail(102, "Please fill in the valid length");
            }
            to = from.plusDays(days - 1);
        }
        card.addProperty("endType", "1".equals(endType) ? "1" : "2");
        card.addProperty("validDays", String.valueOf(days));
        card.addProperty("startDate", from.toString());
        card.addProperty("endDate", to.toString());
        return null;
    }

    /**
     * A new student card from one of the store's cards (or a made-up one), not yet stored.
     */
    static JsonObject newCard(JsonObject student, JsonObject card, JsonObject discount, double totalPay) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", str(student, "companyId"));
        c.addProperty("userId", str(student, "id"));
        c.addProperty("cardId", str(card, "id"));
        c.addProperty("cardName", str(card, "name"));
        c.addProperty("price", money(Rows.amount(str(card, "price"))));
        c.addProperty("discountId", discount == null ? null : str(discount, "id"));
        c.addProperty("discountName", discount == null ? null : str(discount, "name"));
        c.addProperty("totalPay", money(totalPay));
        c.addProperty("courseType", "1".equals(str(card, "courseType")) ? "1" : "2");
        c.addProperty("packageType", str(card, "packageType"));
        c.addProperty("totalFrequency", str(card, "totalFrequency"));
        c.addProperty("validDays", str(card, "validDays"));
        c.addProperty("endType", "2");
        c.addProperty("clockCount", "0");
        c.addProperty("isStop", "0");
        c.addProperty("isClose", "0");
        c.addProperty("createDate", StaffApi.now());
        return c;
    }

    /**
     * Books money a card brought in (or gave back, when negative) for the finance figures: the
     * amount due and the amount paid.
     */
    static JsonObject pay(Db db, JsonObject card, String kind, String amount, String paid) {
        JsonObject p = new JsonObject();
        p.addProperty("companyId", str(card, "companyId"));
        p.addProperty("date", LocalDate.now().toString());
        p.addProperty("amount", amount);
        p.addProperty("paid", paid);
        p.addProperty("classFee", "0");
        p.addProperty("userId", str(card, "userId"));
        p.addProperty("stuGroupId", str(card, "id"));
        p.addProperty("kind", kind);
        return db.insert("payment", p);
    }

    // ------------------------------------------------------------------ shared reads

    /**
     * The store's students that are not removed, in the order they were added.
     */
    static List<JsonObject> students(Db db, String companyId) {
        return db.where("student", s -> companyId != null && companyId.equals(str(s, "companyId"))
                && !"1".equals(str(s, "deleted")));
    }

    /**
     * A student of the store (any store when none is named), or null.
     */
    static JsonObject student(Db db, String companyId, String userId) {
        JsonObject s = db.find("student", userId);
        if (s == null || "1".equals(str(s, "deleted"))
                || (companyId != null && !companyId.isEmpty() && !companyId.equals(str(s, "companyId")))) {
            return null;
        }
        return s;
    }

    static List<JsonObject> cards(Db db, String userId) {
        return db.where("stuCard", c -> userId.equals(str(c, "userId")));
    }

    /**
     * The courses on a card, the dropped ones too.
     */
    static List<JsonObject> courses(Db db, String stuGroupId) {
        return db.where("stuCourse", c -> stuGroupId.equals(str(c, "stuGroupId")));
    }

    /**
     * The place in a class that a course on a card gives, or null.
     */
    static JsonObject place(Db db, String stuCourseId) {
        return db.first("classStudent", p -> stuCourseId.equals(str(p, "stuCourseId")));
    }

    /**
     * A student's place in a class, or null.
     */
    static JsonObject classPlace(Db db, String userId, String classId) {
        return db.first("classStudent", p -> userId.equals(str(p, "studentId")) && classId.equals(str(p, "classId")));
    }

    /**
     * Places the student of a course on a card in a class (replacing the place it had).
     */
    static void placeIn(Db db, JsonObject stuCourse, String classId) {
        db.table("classStudent").removeIf(p -> str(stuCourse, "id").equals(str(p, "stuCourseId")));
        if (classId != null && !classId.isEmpty()) {
            JsonObject p = new JsonObject();
            p.addProperty("classId", classId);
            p.addProperty("studentId", str(stuCourse, "userId"));
            p.addProperty("stuCourseId", str(stuCourse, "id"));
            db.insert("classStudent", p);
        }
    }

    /**
     * Whether a card can still be used: not refunded, opened or not yet, not past its end and with
     * lessons left.
     */
    static boolean active(Db db, JsonObject card, LocalDate today) {
        if ("1".equals(str(card, "isClose"))) {
            return false;
        }
        LocalDate end = date(str(card, "endDate"));
        if (end != null && end.isBefore(today)) {
            return false;
        }
        Integer left = left(db, card, today);
        return left == null || left > 0;
    }

    static boolean dueToRenew(Db db, JsonObject card, LocalDate today) {
        LocalDate end = date(str(card, "endDate"));
        Integer left = left(db, card, today);
        return (end != null && !end.isAfter(today.plusDays(RENEW_DAYS))) || (left != null && left <= RENEW_LESSONS);
    }

    /**
     * Lessons left on a card, or null when it has no limit.
     */
    static Integer left(Db db, JsonObject card, LocalDate today) {
        String total = str(card, "totalFrequency");
        if (total == null || total.isEmpty()) {
            return null;
        }
        return Integer.parseInt(total) - used(db, card, today);
    }

    /**
     * Lessons used on a card up to today (see the class comment).
     */
    static int used(Db db, JsonObject card, LocalDate today) {
        String before = str(card, "clockCount");
        int n = before == null || !before.matches("\\d+") ? 0 : Integer.parseInt(before);
        return n + attendedLessons(db, card, today).size();
    }

    /**
     * The lessons a card's student attended in the classes of its courses, from its start to today
     * and outside its stop.
     */
    static List<JsonObject> attendedLessons(Db db, JsonObject card, LocalDate today) {
        LocalDate start = date(str(card, "startDate"));
        LocalDate stopFrom = date(str(card, "stopStartDate"));
        LocalDate stopTo = stopFrom == null ? null : date(str(card, "stopEndDate"));
        Set<String> classIds = new LinkedHashSet<>();
        for (JsonObject c : courses(db, str(card, "id"))) {
            JsonObject p = place(db, str(c, "id"));
            if (p != null) {
                classIds.add(str(p, "classId"));
            }
        }
        String userId = str(card, "userId");
        return CourseApi.lessons(db, l -> {
            LocalDate d = CourseApi.lessonDate(l);
            return classIds.contains(str(l, "classId")) && (start == null || !d.isBefore(start)) && !d.isAfter(today)
                    && !(stopFrom != null && !d.isBefore(stopFrom) && (stopTo == null || !d.isAfter(stopTo)))
                    && Boolean.TRUE.equals(attended(l, userId));
        });
    }

    /**
     * How a lesson's roll call marks a student: true present, false absent, null when the lesson
     * has had no roll call. The roll is the lesson's "clock" (the student's id to "1", true or an
     * object with status "1" when present) or its "stuList" (entries with userId or studentId and
     * status).
     */
    static Boolean attended(JsonObject lesson, String userId) {
        JsonElement clock = lesson.get("clock");
        if (clock != null && clock.isJsonObject() && clock.getAsJsonObject().size() > 0) {
            return present(clock.getAsJsonObject().get(userId));
        }
        JsonElement roll = lesson.get("stuList");
        if (roll != null && roll.isJsonArray() && roll.getAsJsonArray().size() > 0) {
            for (JsonElement e : roll.getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (userId.equals(str(entry, "userId")) || userId.equals(str(entry, "studentId"))) {
                    return present(entry);
                }
            }
            return false;
        }
        return null;
    }

    private static boolean present(JsonElement mark) {
        if (mark == null || mark.isJsonNull()) {
            return false;
        }
        if (mark.isJsonObject()) {
            return present(mark.getAsJsonObject().get("status"));
        }
        String text = mark.getAsString();
        return "1".equals(text) || "true".equals(text) || "Attended".equalsIgnoreCase(text);
    }

    /**
     * A student's absences in the last days: lessons of their classes with a roll call that does
     * not mark them present.
     */
    static int absences(Db db, String userId, LocalDate today) {
        Set<String> classIds = new LinkedHashSet<>();
        for (JsonObject p : db.where("classStudent", p -> userId.equals(str(p, "studentId")))) {
            classIds.add(str(p, "classId"));
        }
        LocalDate from = today.minusDays(ABSENCE_DAYS);
        return CourseApi.lessons(db, l -> classIds.contains(str(l, "classId")) && !CourseApi.lessonDate(l).isBefore(from)
                && !CourseApi.lessonDate(l).isAfter(today) && Boolean.FALSE.equals(attended(l, userId))).size();
    }

    /**
     * Students grouped by initial, A to Z and "#" last, as the app's StudentListEntity reads them;
     * a student's studentId is the course on a card named by the map, when one is.
     */
    static List<Object> groups(Db db, List<JsonObject> students, Map<String, String> stuCourseIds) {
        Map<String, List<Object>> byInitial = new TreeMap<>((a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1
                : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject s : students) {
            String stuCourseId = stuCourseIds == null ? null : stuCourseIds.get(str(s, "id"));
            byInitial.computeIfAbsent(initial(str(s, "name")), k -> new ArrayList<>()).add(studentRow(db, s, stuCourseId));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byInitial.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("pinyinFirst", e.getKey());
            group.put("studentList", e.getValue());
            rows.add(group);
        }
        return rows;
    }

    /**
     * A student as a list row: ids, name, phone, picture and the names of the courses they take.
     */
    static Map<String, Object> studentRow(Db db, JsonObject s, String stuCourseId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", str(s, "id"));
        row.put("studentId", stuCourseId == null ? str(s, "id") : stuCourseId);
        row.put("name", str(s, "name"));
        row.put("mobile", str(s, "mobile"));
        row.put("sex", str(s, "sex"));
        row.put("photo", Rows.fileUrl(str(s, "facebaidu")));
        row.put("userAvatar", Rows.fileUrl(str(s, "facebaidu")));
        row.put("courseNames", String.join(", ", courseNames(db, str(s, "id"))));
        return row;
    }

    /**
     * The names of the courses a student takes on cards still in use.
     */
    static Set<String> courseNames(Db db, String userId) {
        Set<String> names = new LinkedHashSet<>();
        LocalDate today = LocalDate.now();
        for (JsonObject card : cards(db, userId)) {
            if (!active(db, card, today)) {
                continue;
            }
            for (JsonObject c : courses(db, str(card, "id"))) {
                JsonObject course = db.find("course", str(c, "courseId"));
                if (!"1".equals(str(c, "delFlag")) && course != null) {
                    names.add(str(course, "name"));
                }
            }
        }
        return names;
    }

    /**
     * A student's card as the app's StudentDetailsEntity.CardListBean reads it.
     */
    static Map<String, Object> cardRow(Db db, JsonObject card) {
        LocalDate today = LocalDate.now();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("stuGroupId", str(card, "id"));
        row.put("cardId", str(card, "cardId"));
        row.put("cardName", str(card, "cardName"));
        row.put("cardCourseType", str(card, "courseType"));
        row.put("packageType", str(card, "packageType"));
        row.put("payType", str(card, "payTypeName"));
        row.put("totalPay", str(card, "totalPay"));
        double discount = Rows.amount(str(card, "price")) - Rows.amount(str(card, "totalPay"));
        row.put("discountPrice", money(Math.max(0, discount)));
        row.put("dataFrom", str(card, "dataFrom"));
        row.put("startDate", str(card, "startDate"));
        row.put("endDate", str(card, "endDate"));
        row.put("endType", str(card, "endType"));
        row.put("cardValidDays", str(card, "validDays"));
        row.put("cardTotalFrequency", str(card, "totalFrequency"));
        int used = used(db, card, today);
        Integer left = left(db, card, today);
        row.put("shengyu", left == null ? 0 : Math.max(0, left));
        row.put("balance", left == null ? "Unlimited" : Math.max(0, left) + " lessons");
        row.put("courseSituation", left == null ? used + " lessons used"
                : used + " of " + str(card, "totalFrequency") + " lessons used");
        row.put("isStop", "1".equals(str(card, "isStop")) ? "1" : "0");
        row.put("stopStartDate", str(card, "stopStartDate"));
        row.put("stopEndDate", str(card, "stopEndDate"));
        row.put("isViewStop", str(card, "stopStartDate") != null ? "1" : "0");
        row.put("isClose", "1".equals(str(card, "isClose")) ? "1" : "0");
        row.put("isExpire", !"1".equals(str(card, "isClose")) && !active(db, card, today) ? "1" : "0");
        List<Object> classes = new ArrayList<>();
        for (JsonObject c : courses(db, str(card, "id"))) {
            if (!"1".equals(str(c, "delFlag"))) {
                classes.add(courseRow(db, c));
            }
        }
        row.put("classStuList", classes);
        return row;
    }

    /**
     * A course on a card with its class, as ClassStuListBean and StuListBean read it.
     */
    static Map<String, Object> courseRow(Db db, JsonObject stuCourse) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("studentId", str(stuCourse, "id"));
        row.put("courseId", str(stuCourse, "courseId"));
        JsonObject course = db.find("course", str(stuCourse, "courseId"));
        row.put("courseName", course == null ? null : str(course, "name"));
        JsonObject p = place(db, str(stuCourse, "id"));
        JsonObject cls = p == null ? null : db.find("class", str(p, "classId"));
        row.put("classId", cls == null ? null : str(cls, "id"));
        row.put("className", cls == null ? null : str(cls, "name"));
        return row;
    }

    /**
     * Checks a person's name and phone; a phone another student of the store has needs twiceSure
     * "1" and the SMS code sent to it (errCode 103 asks for them). Null when all is right.
     */
    static Object checkPerson(Db db, StandInServer.Call call, String companyId, String selfId) {
        String name = CourseApi.trimmed(call.str("name"));
        String mobile = CourseApi.trimmed(call.str("mobile"));
        if (name.isEmpty()) {
            return Reply.fail(102, "Please enter the student's name");
        }
        if (!mobile.matches("\\d{5,}")) {
            return Reply.fail(102, "Please enter the correct mobile number");
        }
        JsonObject other = db.first("student", s -> companyId.equals(str(s, "companyId")) && mobile.equals(str(s, "mobile"))
                && !"1".equals(str(s, "deleted")) && !str(s, "id").equals(selfId));
        if (other == null) {
            return null;
        }
        if (!"1".equals(call.str("twiceSure"))) {
            return Reply.fail(103, "The phone " + mobile + " is the phone of the student " + str(other, "name")
                    + "; confirm it with the SMS code sent to it");
        }
        if (!StaffApi.useCode(db, mobile, call.str("smsCode"))) {
            return Reply.fail(106, "The SMS code is wrong");
        }
        return null;
    }

    static void setBirthday(JsonObject s, String millis) {
        if (millis == null || !millis.matches("-?\\d+")) {
            return;
        }
        s.addProperty("birthday", millis);
        s.addProperty("birthDay", Instant.ofEpochMilli(Long.parseLong(millis)).atZone(ZoneId.systemDefault()).toLocalDate().toString());
    }

    static String initial(String name) {
        String n = name == null ? "" : name.trim();
        char first = n.isEmpty() ? '#' : Character.toUpperCase(n.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * A date of yyyy-MM-dd (or y-M-d, or epoch ms) text, or null.
     */
    static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.matches("\\d{9,}")) {
                return Instant.ofEpochMilli(Long.parseLong(t)).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            String[] parts = t.substring(0, Math.min(t.length(), 10)).split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static JsonArray ids(JsonObject body, String name) {
        return CourseApi.array(body, name);
    }
}
