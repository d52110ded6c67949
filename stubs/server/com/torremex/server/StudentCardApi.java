/*
 * Part of the server stand-in (see StandInServer): what is done to a student's package card, and
 * to the students of a class.
 */
package com.torremex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.torremex.server.Db.str;
import static com.torremex.server.StudentApi.date;

/**
 * A card's courses and classes (add, change or drop a course, choose or change a class), stopping
 * and resuming it, refunding and voiding it (tables of {@link StudentApi}); and a class's roster:
 * its students, moving or removing several at once, and the students a lesson may take in for a
 * day. Leaving a class that has lessons after today, or joining one whose lessons have begun, asks
 * for a confirmation first (errCode 106, then the same call with sure "1").
 */
class StudentCardApi {
    private final StandInServer server;
    private final Db db;

    StudentCardApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/student/cardDetail", this::cardDetail);
        server.register("api/student/addcourse", this::addCourse);
        server.register("api/student/changeStudentCourse", this::changeCourse);
        server.register("api/student/changeStudentClass", call -> changeClass(call, false));
        server.register("api/student/selectStudentClass", call -> changeClass(call, true));
        server.register("api/student/dropcourse", this::dropCourse);
        server.register("api/student/stopCard", this::stopCard);
        server.register("api/student/cancelStopCard", this::cancelStop);
        server.register("api/student/closeCard", this::closeCard);
        server.register("api/student/delCard", this::deleteCard);
        server.register("api/course/classStuList", this::classStudents);
        server.register("api/course/batchchangeclass", this::batchChangeClass);
        server.register("api/course/batchremovestu", this::batchRemove);
        server.register("api/course/templist", this::tempList);
    }

    // ------------------------------------------------------------------ a card

    private Object cardDetail(StandInServer.Call call) {
        JsonObject card = card(call);
        if (card == null) {
            return Reply.fail(104, "No such card");
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> attended = StudentApi.attendedLessons(db, card, today);
        LocalDate last = attended.isEmpty() ? null : CourseApi.lessonDate(attended.get(attended.size() - 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lastClockDate", last == null ? null : last.plusDays(1).toString());
        data.put("isClock", attended.isEmpty() ? "0" : "1");
        List<Object> rows = new ArrayList<>();
        int valid = 0;
        for (JsonObject c : StudentApi.courses(db, str(card, "id"))) {
            Map<String, Object> row = StudentApi.courseRow(db, c);
            boolean dropped = "1".equals(str(c, "delFlag"));
            valid += dropped ? 0 : 1;
            JsonObject p = StudentApi.place(db, str(c, "id"));
            int n = 0;
            for (JsonObject l : attended) {
                n += p != null && str(p, "classId").equals(str(l, "classId")) ? 1 : 0;
            }
            row.put("stuCourseSituation", n + " lessons attended");
            row.put("delFlag", dropped ? "1" : "0");
            row.put("delReason", str(c, "delReason"));
            rows.add(row);
        }
        data.put("validCount", valid);
        data.put("stuList", rows);
        return Reply.ok(data);
    }

    /**
     * Adds a course (and a class of it) to a card: a card for one course takes one, a card for
     * any number takes each course once.
     */
    private Object addCourse(StandInServer.Call call) {
        JsonObject card = openCard(call);
        if (card == null) {
            return Reply.fail(104, "No such open card");
        }
        JsonObject course = db.find("course", call.str("courseId"));
        if (course == null || !str(card, "companyId").equals(str(course, "companyId"))) {
            return Reply.fail(104, "No such course");
        }
        List<JsonObject> taken = valid(str(card, "id"));
        if ("1".equals(str(card, "courseType")) && !taken.isEmpty()) {
            return Reply.fail(102, "This card is for one course, and it has one");
        }
        if (taken.stream().anyMatch(c -> str(course, "id").equals(str(c, "courseId")))) {
            return Reply.fail(105, "The card has this course already");
        }
        String classId = call.str("classId");
        Object wrong = checkClass(classId, str(course, "id"));
        if (wrong == null && !"1".equals(call.str("sure"))) {
            wrong = begun(classId);
        }
        if (wrong != null) {
            return wrong;
        }
        JsonObject c = addStuCourse(db, card, str(course, "id"));
        StudentApi.placeIn(db, c, classId);
        return Reply.ok(str(c, "id"));
    }

    /**
     * Puts another course (and a class of it) in place of a course on the card.
     */
    private Object changeCourse(StandInServer.Call call) {
        JsonObject c = stuCourse(call);
        if (c == null) {
            return Reply.fail(104, "No such course on an open card");
        }
        JsonObject course = db.find("course", call.str("newCourseId"));
        if (course == null || !str(course, "companyId").equals(str(db.find("stuCard", str(c, "stuGroupId")), "companyId"))) {
            return Reply.fail(104, "No such course");
        }
        if (str(course, "id").equals(str(c, "courseId"))) {
            return Reply.fail(102, "Please choose another course");
        }
        if (valid(str(c, "stuGroupId")).stream().anyMatch(o -> str(course, "id").equals(str(o, "courseId")))) {
            return Reply.fail(105, "The card has this course already");
        }
        String classId = call.str("newClassId");
        Object wrong = checkClass(classId, str(course, "id"));
        if (wrong == null && !"1".equals(call.str("sure"))) {
            wrong = leaving(StudentApi.place(db, str(c, "id")));
        }
        if (wrong != null) {
            return wrong;
        }
        c.addProperty("courseId", str(course, "id"));
        StudentApi.placeIn(db, c, classId);
        return Reply.ok(null);
    }

    /**
     * Moves a course on a card to another class of the course, or (choosing) gives a course with
     * no class its class.
     */
    private Object changeClass(StandInServer.Call call, boolean choosing) {
        JsonObject c = stuCourse(call);
        if (c == null) {
            return Reply.fail(104, "No such course on an open card");
        }
        JsonObject now = StudentApi.place(db, str(c, "id"));
        String newClassId = call.str("newClassId");
        Object wrong = checkClass(newClassId, str(c, "courseId"));
        if (wrong == null && (newClassId == null || newClassId.isEmpty())) {
            wrong = Reply.fail(102, "Please select a class");
        }
        if (wrong == null && choosing && now != null) {
            wrong = Reply.fail(102, "The student has a class for this course; change it instead");
        }
        if (wrong == null && !choosing && (now == null || !str(now, "classId").equals(call.str("oldClassId")))) {
            wrong = Reply.fail(104, "The student is not in that class");
        }
        if (wrong == null && now != null && newClassId.equals(str(now, "classId"))) {
            wrong = Reply.fail(102, "Please choose another class");
        }
        if (wrong == null && !"1".equals(call.str("sure"))) {
            wrong = choosing ? begun(newClassId) : leaving(now);
        }
        if (wrong != null) {
            return wrong;
        }
        StudentApi.placeIn(db, c, newClassId);
        return Reply.ok(null);
    }

    /**
     * Drops a course from a card: it stays listed as dropped, and the student leaves its class.
     */
    private Object dropCourse(StandInServer.Call call) {
        JsonObject c = stuCourse(call);
        if (c == null) {
            return Reply.fail(104, "No such course on an open card");
        }
        c.addProperty("delFlag", "1");
        c.addProperty("delReason", "Dropped on " + LocalDate.now());
        StudentApi.placeIn(db, c, null);
        return Reply.ok(null);
    }

    /**
     * Stops a card for a time: no lessons count in it and the card's end moves by its length. It
     * cannot start before the day after the last lesson attended on the card.
     */
    private Object stopCard(StandInServer.Call call) {
        JsonObject card = openCard(call);
        if (card == null) {
            return Reply.fail(104, "No such open card");
        }
        if ("1".equals(str(card, "isStop"))) {
            return Reply.fail(102, "The card is stopped already");
        }
        LocalDate from = date(call.str("startDate"));
        LocalDate to = date(call.str("endDate"));
        if (from == null || to == null || to.isBefore(from)) {
            return Reply.fail(102, "The stop needs a start date and an end date after it");
        }
        List<JsonObject> attended = StudentApi.attendedLessons(db, card, LocalDate.now());
        if (!attended.isEmpty() && !from.isAfter(CourseApi.lessonDate(attended.get(attended.size() - 1)))) {
            return Reply.fail(102, "The stop must start after the last lesson attended");
        }
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        card.addProperty("isStop", "1");
        card.addProperty("stopStartDate", from.toString());
        card.addProperty("stopEndDate", to.toString());
        LocalDate end = date(str(card, "endDate"));
        if (end != null) {
            card.addProperty("endDate", end.plusDays(days).toString());
        }
        return Reply.ok(str(card, "endDate"));
    }

    /**
     * Resumes a stopped card on the given day (today when none): the stop ends the day before, and
     * the card's end moves back by the stop days not used. The reply is the card's new end date.
     */
    private Object cancelStop(StandInServer.Call call) {
        JsonObject card = openCard(call);
        if (card == null || !"1".equals(str(card, "isStop"))) {
            return Reply.fail(104, "No such stopped card");
        }
        LocalDate on = date(call.str("cancelDate")) == null ? LocalDate.now() : date(call.str("cancelDate"));
        LocalDate from = date(str(card, "stopStartDate"));
        LocalDate to = date(str(card, "stopEndDate"));
        LocalDate resume = on.isBefore(from) ? from : on;
        long unused = resume.isAfter(to) ? 0 : ChronoUnit.DAYS.between(resume, to) + 1;
        LocalDate end = date(str(card, "endDate"));
        if (end != null) {
            card.addProperty("endDate", end.minusDays(unused).toString());
        }
        card.addProperty("isStop", "0");
        if (!resume.isAfter(from)) {
            card.remove("stopStartDate");
            card.remove("stopEndDate");
        } else if (unused > 0) {
            card.addProperty("stopEndDate", resume.minusDays(1).toString());
        }
        return Reply.ok(str(card, "endDate"));
    }

    /**
     * Refunds a card (one that ran out too): it closes, its students leave their classes, and the refund (no more than
     * was paid) is booked as money given back.
     */
    private Object closeCard(StandInServer.Call call) {
        JsonObject card = card(call);
        if (card == null || "1".equals(str(card, "isClose"))) {
            return Reply.fail(104, "No such open card");
        }
        String text = call.str("refund");
        double refund = Rows.amount(text);
        if (text == null || !text.trim().matches("\\d+(\\.\\d+)?")) {
            return Reply.fail(102, "Please enter the refund");
        }
        if (refund > Rows.amount(str(card, "totalPay"))) {
            return Reply.fail(102, "The refund is more than was paid");
        }
        card.addProperty("isClose", "1");
        card.addProperty("refund", StudentApi.money(refund));
        for (JsonObject c : StudentApi.courses(db, str(card, "id"))) {
            StudentApi.placeIn(db, c, null);
        }
        if (refund > 0) {
            StudentApi.pay(db, card, "refund", StudentApi.money(-refund), StudentApi.money(-refund));
        }
        return Reply.ok(null);
    }

    /**
     * Voids a card entered by mistake: the card, its courses, places and payments go.
     */
    private Object deleteCard(StandInServer.Call call) {
        JsonObject card = card(call);
        if (card == null) {
            return Reply.fail(104, "No such card");
        }
        String id = str(card, "id");
        for (JsonObject c : StudentApi.courses(db, id)) {
            StudentApi.placeIn(db, c, null);
        }
        db.table("stuCourse").removeIf(c -> id.equals(str(c, "stuGroupId")));
        db.table("payment").removeIf(p -> id.equals(str(p, "stuGroupId")));
        db.delete("stuCard", id);
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ a class's students

    /**
     * A class's students: those whose card is in use and those whose card ran out, with the
     * store's other classes to move them to.
     */
    private Object classStudents(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = CourseApi.refuse(db, call, str(cls, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        LocalDate today = LocalDate.now();
        List<Object> reading = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        for (JsonObject p : db.where("classStudent", p -> str(cls, "id").equals(str(p, "classId")))) {
            JsonObject s = StudentApi.student(db, null, str(p, "studentId"));
            JsonObject c = db.find("stuCourse", str(p, "stuCourseId"));
            JsonObject card = c == null ? null : db.find("stuCard", str(c, "stuGroupId"));
            if (s == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", str(s, "id"));
            row.put("name", str(s, "name"));
            row.put("mobile", str(s, "mobile"));
            row.put("sex", str(s, "sex"));
            row.put("area", str(s, "area"));
            row.put("photo", Rows.fileUrl(str(s, "facebaidu")));
            boolean active = card != null && StudentApi.active(db, card, today);
            row.put("courseSituation", card == null ? "" : StudentApi.cardRow(db, card).get("courseSituation"));
            (active ? reading : expired).add(row);
        }
        List<Object> classes = new ArrayList<>();
        for (JsonObject other : db.where("class", o -> str(cls, "companyId").equals(str(o, "companyId"))
                && !str(cls, "id").equals(str(o, "id")))) {
            Map<String, Object> row = CourseApi.classRow(db, other);
            row.put("packageType", 0);
            classes.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("studentCount", String.valueOf(reading.size() + expired.size()));
        data.put("classList", classes);
        data.put("studentList", reading);
        data.put("expireStuList", expired);
        return Reply.ok(data);
    }

    /**
     * Moves students from one class to another class of the store; their courses on the cards
     * become the new class's course.
     */
    private Object batchChangeClass(StandInServer.Call call) {
        JsonObject from = db.find("class", call.str("oldClassId"));
        JsonObject to = db.find("class", call.str("newClassId"));
        if (from == null || to == null || !str(from, "companyId").equals(str(to, "companyId"))) {
            return Reply.fail(104, "No such class");
        }
        Object refused = CourseApi.refuse(db, call, str(from, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        if (str(from, "id").equals(str(to, "id"))) {
            return Reply.fail(102, "Please choose another class");
        }
        List<JsonObject> places = places(from, call);
        if (places == null) {
            return Reply.fail(104, "Please select students of this class");
        }
        if (!"1".equals(call.str("sure")) && !future(str(from, "id")).isEmpty()) {
            return Reply.fail(106, future(str(from, "id")).size() + " lessons of " + str(from, "name")
                    + " are scheduled after today; the students will leave them. Please confirm.");
        }
        for (JsonObject p : places) {
            JsonObject c = db.find("stuCourse", str(p, "stuCourseId"));
            if (c != null) {
                c.addProperty("courseId", str(to, "courseId"));
            }
            p.addProperty("classId", str(to, "id"));
        }
        return Reply.ok(null);
    }

    private Object batchRemove(StandInServer.Call call) {
        JsonObject cls = db.find("class", call.str("classId"));
        if (cls == null) {
            return Reply.fail(104, "No such class");
        }
        Object refused = CourseApi.refuse(db, call, str(cls, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        List<JsonObject> places = places(cls, call);
        if (places == null) {
            return Reply.fail(104, "Please select students of this class");
        }
        db.table("classStudent").removeAll(places);
        return Reply.ok(null);
    }

    /**
     * The store's students who are not in a lesson's class and may join it for that day (with a
     * card in use), whose name holds the keyword, grouped by initial.
     */
    private Object tempList(StandInServer.Call call) {
        JsonObject lesson = db.find("schedule", call.str("scheduleId"));
        String companyId = call.str("companyId") != null ? call.str("companyId") : lesson == null ? null : str(lesson, "companyId");
        String classId = lesson == null ? null : str(lesson, "classId");
        String key = call.str("name") == null ? "" : call.str("name").trim().toLowerCase(Locale.ROOT);
        LocalDate today = LocalDate.now();
        Set<String> joined = new LinkedHashSet<>();
        if (lesson != null && lesson.get("chaban") != null && lesson.get("chaban").isJsonArray()) {
            for (JsonElement e : lesson.getAsJsonArray("chaban")) {
                joined.add(e.isJsonObject() ? str(e.getAsJsonObject(), "userId") : e.getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : StudentApi.students(db, companyId)) {
            String id = str(s, "id");
            if ((classId != null && StudentApi.classPlace(db, id, classId) != null) || joined.contains(id)
                    || (!key.isEmpty() && !str(s, "name").toLowerCase(Locale.ROOT).contains(key))
                    || StudentApi.cards(db, id).stream().noneMatch(c -> StudentApi.active(db, c, today))) {
                continue;
            }
            found.add(s);
        }
        return Reply.page(StudentApi.groups(db, found, null), 1, 0);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject card(StandInServer.Call call) {
        JsonObject card = db.find("stuCard", call.str("stuGroupId"));
        String companyId = call.str("companyId");
        if (card == null || (companyId != null && !companyId.isEmpty() && !companyId.equals(str(card, "companyId")))) {
            return null;
        }
        return card;
    }

    /**
     * The call's card when it is neither refunded nor run out.
     */
    private JsonObject openCard(StandInServer.Call call) {
        JsonObject card = card(call);
        return card != null && StudentApi.active(db, card, LocalDate.now()) ? card : null;
    }

    /**
     * The call's course on a card (its studentId), when it is not dropped and its card is open.
     */
    private JsonObject stuCourse(StandInServer.Call call) {
        JsonObject c = db.find("stuCourse", call.str("studentId"));
        if (c == null || "1".equals(str(c, "delFlag"))) {
            return null;
        }
        String stuGroupId = call.str("stuGroupId");
        if (stuGroupId != null && !stuGroupId.equals(str(c, "stuGroupId"))) {
            return null;
        }
        JsonObject card = db.find("stuCard", str(c, "stuGroupId"));
        return card != null && StudentApi.active(db, card, LocalDate.now()) ? c : null;
    }

    private List<JsonObject> valid(String stuGroupId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : StudentApi.courses(db, stuGroupId)) {
            if (!"1".equals(str(c, "delFlag"))) {
                found.add(c);
            }
        }
        return found;
    }

    static JsonObject addStuCourse(Db db, JsonObject card, String courseId) {
        JsonObject c = new JsonObject();
        c.addProperty("stuGroupId", str(card, "id"));
        c.addProperty("userId", str(card, "userId"));
        c.addProperty("courseId", courseId);
        c.addProperty("delFlag", "0");
        c.addProperty("createDate", StaffApi.now());
        return db.insert("stuCourse", c);
    }

    /**
     * Null when the class (none is fine) belongs to the course, else the refusal.
     */
    private Object checkClass(String classId, String courseId) {
        if (classId == null || classId.isEmpty()) {
            return null;
        }
        JsonObject cls = db.find("class", classId);
        return cls != null && courseId.equals(str(cls, "courseId")) ? null : Reply.fail(104, "No such class of the course");
    }

    /**
     * Asks to confirm joining a class whose lessons have begun (null when they have not).
     */
    private Object begun(String classId) {
        if (classId == null || classId.isEmpty()) {
            return null;
        }
        LocalDate today = LocalDate.now();
        int past = CourseApi.lessons(db, l -> classId.equals(str(l, "classId")) && !CourseApi.lessonDate(l).isAfter(today)).size();
        return past == 0 ? null : Reply.fail(106, "The class has had " + past
                + " lessons already; the student joins from the next one. Please confirm.");
    }

    /**
     * Asks to confirm leaving a class that has lessons after today (null when it has none).
     */
    private Object leaving(JsonObject place) {
        if (place == null) {
            return null;
        }
        int n = future(str(place, "classId")).size();
        return n == 0 ? null : Reply.fail(106, n + " lessons of the class are scheduled after today; the student will"
                + " leave them. Please confirm.");
    }

    private List<JsonObject> future(String classId) {
        LocalDate today = LocalDate.now();
        return CourseApi.lessons(db, l -> classId.equals(str(l, "classId")) && CourseApi.lessonDate(l).isAfter(today)
                && !"1".equals(str(l, "isStop")));
    }

    /**
     * The class places of the call's userIdList, or null when one of them is not in the class.
     */
    private List<JsonObject> places(JsonObject cls, StandInServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : CourseApi.array(call.body, "userIdList")) {
            JsonObject p = StudentApi.classPlace(db, id.getAsString(), str(cls, "id"));
            if (p == null) {
                return null;
            }
            found.add(p);
        }
        return found.isEmpty() ? null : found;
    }
}
