/*
 * Part of the server stand-in (see StandInServer): enrolling a student, and taking a payment or
 * renewal for one.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.torremex.server.Db.str;

/**
 * The enrolment form's choices (the store's courses with their classes, and its package cards that
 * are switched on, by package type) and the enrolment itself: it creates the student (or, for a
 * phone a student has, renews that student once confirmed with the SMS code), their card with its
 * lessons and the price after the discount, the payment, the course on the card and, when a class
 * is chosen, the place in it (tables of {@link StudentApi}).
 */
class EnrollApi {
    private final StandInServer server;
    private final Db db;

    EnrollApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/newuser/baoming/init", this::init);
        server.register("api/newuser/baomingAdd", this::enroll);
    }

    private Object init(StandInServer.Call call) {
        String companyId = call.str("companyId");
        if (db.find("company", companyId) == null) {
            return Reply.fail(104, "No such store");
        }
        List<Object> courses = new ArrayList<>();
        for (JsonObject course : db.where("course", c -> companyId.equals(str(c, "companyId")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(course, "id"));
            row.put("name", str(course, "name"));
            List<Object> classes = new ArrayList<>();
            for (JsonObject cls : db.where("class", c -> str(course, "id").equals(str(c, "courseId")))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", str(cls, "id"));
                c.put("name", str(cls, "name"));
                classes.add(c);
            }
            row.put("classList", classes);
            courses.add(row);
        }
        Map<Integer, List<Object>> byType = new TreeMap<>();
        for (JsonObject card : db.where("card", c -> companyId.equals(str(c, "companyId")) && "1".equals(str(c, "isOn")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(card, "id"));
            row.put("name", str(card, "name"));
            row.put("price", StudentApi.money(Rows.amount(str(card, "price"))));
            byType.computeIfAbsent(packageType(card), k -> new ArrayList<>()).add(row);
        }
        List<Object> types = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byType.entrySet()) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("packageName", e.getKey());
            type.put("cardList", e.getValue());
            types.add(type);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courseList", courses);
        data.put("cardTypeList", types);
        return Reply.ok(data);
    }

    /**
     * A card's package type: 1 adults, 2 aged 0 to 18, 3 other (also for none).
     */
    private static int packageType(JsonObject card) {
        String t = str(card, "packageType");
        return "1".equals(t) || "2".equals(t) ? Integer.parseInt(t) : 3;
    }

    private Object enroll(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = CourseApi.refuse(db, call, companyId, "app:baoming:view");
        if (refused != null) {
            return refused;
        }
        JsonObject course = db.find("course", call.str("courseId"));
        if (course == null || !companyId.equals(str(course, "companyId"))) {
            return Reply.fail(104, "Please select a course");
        }
        String classId = call.str("classId");
        if (classId != null && !classId.isEmpty()
                && (db.find("class", classId) == null || !str(course, "id").equals(str(db.find("class", classId), "courseId")))) {
            return Reply.fail(104, "No such class of the course");
        }
        JsonObject card = db.find("card", call.str("cardId"));
        if (card == null || !companyId.equals(str(card, "companyId")) || !"1".equals(str(card, "isOn"))) {
            return Reply.fail(104, "Please select a package");
        }
        JsonObject discount = null;
        String discountId = call.str("discountId");
        if (discountId != null && !discountId.isEmpty()) {
            discount = db.find("discount", discountId);
            if (discount == null || !companyId.equals(str(discount, "companyId")) || !"1".equals(str(discount, "isOn"))) {
                return Reply.fail(104, "No such discount");
            }
        }
        String paid = call.str("totalPay");
        if (paid == null || !paid.trim().matches("\\d+(\\.\\d+)?")) {
            return Reply.fail(102, "The amount paid cannot be empty");
        }
        LocalDate start = StudentApi.date(call.str("data")) != null ? StudentApi.date(call.str("data"))
                : StudentApi.date(call.str("startDate"));
        if (start == null) {
            return Reply.fail(102, "Please select the start date");
        }
        int before = Rows.integer(call, "clockCount", 0);
        String lessons = str(card, "totalFrequency");
        if (before < 0 || (lessons != null && before > Integer.parseInt(lessons))) {
            return Reply.fail(102, "The lessons used are more than the card has");
        }

        JsonObject student = StudentApi.student(db, companyId, call.str("userId"));
        if (student == null) {
            Object wrong = StudentApi.checkPerson(db, call, companyId, null);
            if (wrong != null) {
                return wrong;
            }
            String mobile = call.str("mobile").trim();
            student = db.first("student", s -> companyId.equals(str(s, "companyId")) && mobile.equals(str(s, "mobile"))
                    && !"1".equals(str(s, "deleted")));
        }
        if (student == null) {
            student = newStudent(call);
        }

        double price = Rows.amount(str(card, "price"));
        JsonObject stuCard = StudentApi.newCard(student, card, discount, Rows.amount(paid));
        stuCard.addProperty("payType", call.str("payType"));
        stuCard.addProperty("payTypeName", call.str("payTypeName"));
        stuCard.addProperty("dataFrom", call.str("dataFrom"));
        stuCard.addProperty("clockCount", String.valueOf(before));
        String valid = str(card, "validDays");
        int days = valid == null || !valid.trim().matches("\\d+") ? 0 : Integer.parseInt(valid.trim());
        if (days > 0) {
            StudentApi.setTerms(stuCard, start.toString(), "2", days, null);
        } else {
            stuCard.addProperty("startDate", start.toString());
        }
        db.insert("stuCard", stuCard);
        StudentApi.pay(db, stuCard, "enroll", StudentApi.money(afterDiscount(price, discount)), stuCard.get("totalPay").getAsString())
                .addProperty("takenBy", str(call.user(), "id"));
        JsonObject stuCourse = StudentCardApi.addStuCourse(db, stuCard, str(course, "id"));
        StudentApi.placeIn(db, stuCourse, classId);
        StaffApi.record(db, call.user(), companyId, "Enrolled " + str(student, "name") + " in " + str(course, "name"));
        return Reply.ok(str(student, "id"));
    }

    private JsonObject newStudent(StandInServer.Call call) {
        JsonObject s = new JsonObject();
        s.addProperty("companyId", call.str("companyId"));
        for (String f : new String[] {"name", "mobile", "area", "sex", "emergencyPhone", "remarks", "dataFrom"}) {
            s.addProperty(f, CourseApi.trimmed(call.str(f)));
        }
        StudentApi.setBirthday(s, call.str("birthday"));
        JsonObject customer = db.find("newuser", call.str("userId"));
        s.addProperty("customerId", customer == null ? null : str(customer, "id"));
        s.addProperty("adviserId", str(call.user(), "id"));
        s.addProperty("createDate", StaffApi.now());
        return db.insert("student", s);
    }

    /**
     * The price after a discount: type "1" takes an amount off, any other type is a rate in tenths
     * (8 pays 80%); never below 0.
     */
    static double afterDiscount(double price, JsonObject discount) {
        if (discount == null) {
            return price;
        }
        double value = Rows.amount(str(discount, "discountValue"));
        double due = "1".equals(str(discount, "type")) ? price - value : price * value / 10;
        return Math.max(0, due);
    }
}
