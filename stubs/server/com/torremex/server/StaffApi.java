/*
 * Part of the server stand-in (see StandInServer): a store's staff, contacts, operation history and
 * the students' leave requests.
 */
package com.torremex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * A store's employees are its members (table "member", one per person and store) with their
 * employment details. Adding one whose phone is new makes an account and "sends" its first
 * password by SMS (printed on the console and kept in table "message"). Every add, edit and delete
 * is kept in table "operation" as an operation of the caller. Leave requests come from the
 * students' app, which is not here: seed_leave.json holds some.
 */
class StaffApi {
    private static final String[][] OPERATION_TYPES = {{"1", "Customers registered"}, {"2", "Students enrolled"},
            {"3", "Students clocked in"}, {"4", "Student changes"}, {"5", "Students deleted"}, {"6", "Staff and stores"}};
    private static final Map<String, String> ROLE_NAMES = new LinkedHashMap<>();

    static {
        ROLE_NAMES.put("office_admin", "Institution admin");
        ROLE_NAMES.put("shop_manager", "Shop manager");
        ROLE_NAMES.put("staff", "Staff");
    }

    private final StandInServer server;
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    StaffApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        loadLeaveSeed(Paths.get("stubs/server/seed_leave.json"));
        server.register("api/employee/list", this::list);
        server.register("api/employee/add", this::add);
        server.register("api/employee/edit", this::edit);
        server.register("api/employee/del", this::delete);
        server.register("api/employee/detail", call -> {
            JsonObject member = db.find("member", call.str("employeeId"));
            if (member == null || str(member, "companyId") == null || !str(member, "companyId").equals(call.str("companyId"))) {
                return Reply.fail(104, "No such employee in this store");
            }
            Object refused = refuse(call, str(member, "companyId"), "app:employee:detail");
            return refused != null ? refused : Reply.ok(employee(member, str(member, "companyId")));
        });
        server.register("api/employee/myInfo", this::myInfo);
        server.register("api/employee/operationTypeList", call -> {
            List<Object> types = new ArrayList<>();
            for (String[] type : OPERATION_TYPES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", type[0]);
                row.put("desc", type[1]);
                types.add(row);
            }
            return Reply.page(types, 1, 0);
        });
        server.register("api/employee/operationMoreList", call -> {
            if (call.user() == null) {
                return Reply.fail(401, "Please log in");
            }
            String userId = call.str("userId") == null ? str(call.user(), "id") : call.str("userId");
            List<JsonObject> rows = db.where("operation", o -> userId.equals(str(o, "userId"))
                    && (call.str("type") == null || call.str("type").equals(str(o, "type"))));
            java.util.Collections.reverse(rows);
            return Reply.page(rows, number(call, "pageNo", 1), number(call, "pageSize", 20));
        });
        server.register("api/contacts/get", this::contacts);
        server.register("api/B/studentLeave/list", this::leaves);
        server.register("api/B/studentLeave/approveDoApply", this::approve);
        server.register("api/B/studentLeave/getConfig", call -> {
            Object refused = refuse(call, call.str("companyId"), null);
            if (refused != null) {
                return refused;
            }
            JsonObject config = db.first("leaveConfig", c -> call.str("companyId").equals(str(c, "companyId")));
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("configId", config == null ? null : str(config, "id"));
            view.put("configOn", config == null ? "0" : str(config, "configOn"));
            view.put("leaveCount", config == null ? null : str(config, "leaveCount"));
            return Reply.ok(view);
        });
        server.register("api/B/studentLeave/saveConfig", this::saveLeaveConfig);
    }

    // ------------------------------------------------------------------ employees

    private Object list(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, "app:employee:view");
        if (refused != null) {
            return refused;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject member : db.where("member", m -> companyId.equals(str(m, "companyId")))) {
            rows.add(employee(member, companyId));
        }
        return Reply.page(rows, number(call, "pageNo", 1), number(call, "pageSize", 20));
    }

    /**
     * Adds a person to the store. A phone that belongs to someone already needs confirming with the
     * code sent to it (error 103, then twiceSure "1" and smsCode).
     */
    private Object add(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, "app:employee:add");
        if (refused != null) {
            return refused;
        }
        String name = call.str("name");
        String mobile = call.str("mobile");
        if (name == null || name.trim().isEmpty() || mobile == null || mobile.trim().isEmpty()) {
            return Reply.fail(102, "Please fill in the name and the phone number");
        }
        JsonObject user = db.first("user", u -> mobile.equals(str(u, "mobile")));
        if (user != null) {
            String userId = str(user, "id");
            if (db.first("member", m -> companyId.equals(str(m, "companyId")) && userId.equals(str(m, "userId"))) != null) {
                return Reply.fail(105, mobile + " works in this store already");
            }
            if (!"1".equals(call.str("twiceSure"))) {
                return Reply.fail(103, "The phone number " + mobile + " belongs to " + str(user, "name")
                        + " already. Confirm with the code sent to it.");
            }
            if (!useCode(db, mobile, call.str("smsCode"))) {
                return Reply.fail(107, "The verification code is wrong");
            }
        } else {
            user = new JsonObject();
            user.addProperty("name", name.trim());
            user.addProperty("mobile", mobile);
            user.addProperty("photo", "");
            user.addProperty("password", password());
            db.insert("user", user);
            JsonObject company = db.find("company", companyId);
            send(call.str("area"), mobile, "You were added to the staff of " + str(company, "companyName")
                    + ". Log in with your phone number and the password " + str(user, "password"));
        }
        JsonObject member = new JsonObject();
        member.addProperty("userId", str(user, "id"));
        member.addProperty("officeId", str(db.find("company", companyId), "officeId"));
        member.addProperty("companyId", companyId);
        member.addProperty("role", "staff");
        member.addProperty("createDate", now());
        details(member, call);
        db.insert("member", member);
        record(db, call.user(), companyId, "Added employee " + name.trim());
        return Reply.ok(str(member, "id"));
    }

    private Object edit(StandInServer.Call call) {
        JsonObject member = db.find("member", call.str("employeeId"));
        if (member == null || str(member, "companyId") == null) {
            return Reply.fail(104, "No such employee");
        }
        String companyId = str(member, "companyId");
        Object refused = refuse(call, companyId, "app:employee:edit");
        if (refused != null) {
            return refused;
        }
        JsonObject user = db.find("user", str(member, "userId"));
        String mobile = call.str("mobile");
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(str(user, "mobile"))) {
            if (db.first("user", u -> mobile.equals(str(u, "mobile"))) != null) {
                return Reply.fail(105, "The phone number " + mobile + " belongs to someone else");
            }
            user.addProperty("mobile", mobile);
        }
        if (call.str("name") != null && !call.str("name").trim().isEmpty()) {
            user.addProperty("name", call.str("name").trim());
        }
        details(member, call);
        record(db, call.user(), companyId, "Edited employee " + str(user, "name"));
        return Reply.ok(null);
    }

    /**
     * Removes people from the store (ids separated by commas); with delHistory "1" their operations
     * in the store go too. The institution's admin cannot be removed.
     */
    private Object delete(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, "app:employee:del");
        if (refused != null) {
            return refused;
        }
        String ids = call.str("employeeIds");
        List<String> names = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject member = db.find("member", id.trim());
            if (member == null || !companyId.equals(str(member, "companyId"))) {
                return Reply.fail(104, "No such employee in this store");
            }
            db.delete("member", str(member, "id"));
            names.add(str(db.find("user", str(member, "userId")), "name"));
            if ("1".equals(call.str("delHistory"))) {
                db.table("operation").removeIf(o -> str(member, "userId").equals(str(o, "userId"))
                        && companyId.equals(str(o, "companyId")));
            }
        }
        if (names.isEmpty()) {
            return Reply.fail(102, "No employee given");
        }
        record(db, call.user(), companyId, "Deleted employee " + String.join(", ", names));
        return Reply.ok(null);
    }

    /**
     * The caller's own details in the current store; a userId in employeeId asks for that person.
     */
    private Object myInfo(StandInServer.Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Reply.fail(401, "Please log in");
        }
        String userId = call.str("employeeId") == null ? str(me, "id") : call.str("employeeId");
        String companyId = call.str("companyId");
        JsonObject member = db.first("member", m -> userId.equals(str(m, "userId")) && companyId != null
                && companyId.equals(str(m, "companyId")));
        if (member == null) {
            JsonObject company = db.find("company", companyId);
            member = db.first("member", m -> userId.equals(str(m, "userId")) && company != null
                    && str(company, "officeId").equals(str(m, "officeId")));
        }
        if (member == null || (!userId.equals(str(me, "id")) && refuse(call, companyId, "app:employee:detail") != null)) {
            return Reply.fail(104, "No such employee in this store");
        }
        return Reply.ok(employee(member, companyId));
    }

    /**
     * One employee as both EmployeeEntity and MyUserInfoEntity read it: who, how employed, pay
     * worked out from the basic salary and the months employed, jobs, and latest operations.
     */
    private Map<String, Object> employee(JsonObject member, String companyId) {
        JsonObject user = db.find("user", str(member, "userId"));
        String userId = str(member, "userId");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("employeeId", str(member, "id"));
        e.put("userId", userId);
        e.put("name", str(user, "name"));
        e.put("mobile", str(user, "mobile"));
        for (String field : new String[]{"area", "sex", "birthday", "emergencyPhone", "remarks"}) {
            e.put(field, str(member, field) == null ? "" : str(member, field));
        }
        e.put("workType", str(member, "workType") == null ? "1" : str(member, "workType"));
        String basic = money(str(member, "basicSalary"));
        e.put("basicSalary", basic);
        e.put("royaltyRatePercent", str(member, "royaltyRatePercent") == null || str(member, "royaltyRatePercent").isEmpty()
                ? "0" : str(member, "royaltyRatePercent"));
        String role = ROLE_NAMES.getOrDefault(str(member, "role"), str(member, "role"));
        e.put("roleCnNames", role);
        e.put("zw", role);
        List<Object> jobs = new ArrayList<>();
        for (JsonObject m : db.where("member", m -> userId.equals(str(m, "userId")) && (companyId == null
                || companyId.equals(str(m, "companyId")) || str(m, "companyId") == null))) {
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("zw", ROLE_NAMES.getOrDefault(str(m, "role"), str(m, "role")));
            job.put("zwDate", day(str(m, "createDate")));
            jobs.add(job);
        }
        e.put("zwList", jobs);
        JsonObject teacher = db.first("teacher", t -> userId.equals(str(t, "userId"))
                || (str(user, "mobile") != null && str(user, "mobile").equals(str(t, "mobile"))));
        e.put("hasTeacher", teacher == null ? "0" : "1");
        YearMonth since = YearMonth.from(LocalDate.parse(day(str(member, "createDate"))));
        YearMonth now = YearMonth.now();
        int monthsThisYear = since.getYear() < now.getYear() ? now.getMonthValue()
                : since.getYear() == now.getYear() ? now.getMonthValue() - since.getMonthValue() + 1 : 0;
        // A teacher's class fees and their commission, as the teacher screens show them; plus the
        // commission on the enrolment payments this person took.
        Map<String, Object> teaching = teacher == null ? null : new TeacherApi(server).view(teacher);
        double rate = Rows.amount((String) e.get("royaltyRatePercent")) / 100;
        double[] ksf = new double[2];
        double[] tc = new double[2];
        for (int month = 0; month < 2; month++) {
            String when = month == 0 ? "nowMonth" : "lastMonth";
            YearMonth paidIn = now.minusMonths(month);
            double enrolled = db.where("payment", p -> userId.equals(str(p, "takenBy"))
                    && (companyId == null || companyId.equals(str(p, "companyId")))
                    && YearMonth.from(LocalDate.parse(str(p, "date"))).equals(paidIn))
                    .stream().mapToDouble(p -> Rows.amount(str(p, "paid"))).sum();
            ksf[month] = teaching == null ? 0 : Rows.amount((String) teaching.get(when + "Ksf"));
            tc[month] = (teaching == null ? 0 : Rows.amount((String) teaching.get(when + "Tc"))) + enrolled * rate;
        }
        double monthly = Rows.amount(basic);
        e.put("nowMonthDX", basic);
        e.put("nowMonthKsf", StudentApi.money(ksf[0]));
        e.put("nowMonthTc", StudentApi.money(tc[0]));
        e.put("nowMonthSalary", StudentApi.money(monthly + ksf[0] + tc[0]));
        e.put("nowYearSalary", StudentApi.money(monthly * monthsThisYear));
        e.put("lastMonthKsf", StudentApi.money(ksf[1]));
        e.put("lastMonthTc", StudentApi.money(tc[1]));
        e.put("lastMonthpaySalary", StudentApi.money(since.isBefore(now) ? monthly + ksf[1] + tc[1] : 0));
        List<JsonObject> log = db.where("operation", o -> userId.equals(str(o, "userId")));
        java.util.Collections.reverse(log);
        e.put("logCount", log.size());
        e.put("logList", log.subList(0, Math.min(2, log.size())));
        return e;
    }

    private void details(JsonObject member, StandInServer.Call call) {
        for (String field : new String[]{"area", "sex", "emergencyPhone", "basicSalary", "royaltyRatePercent",
                "workType", "remarks"}) {
            if (call.str(field) != null) {
                member.addProperty(field, call.str(field));
            }
        }
        String birthday = call.str("birthday");
        if (birthday != null && birthday.matches("-?\\d+")) {
            member.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(birthday))));
        }
    }

    // ------------------------------------------------------------------ contacts

    /**
     * Type "1": the store's other staff and the institution's admins; type "2": the store's
     * teachers. Extra lines of a contact are joined by the app's separator.
     */
    private Object contacts(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, null);
        if (refused != null) {
            return refused;
        }
        String me = str(call.user(), "id");
        String officeId = str(db.find("company", companyId), "officeId");
        List<Object> rows = new ArrayList<>();
        if ("2".equals(call.str("type"))) {
            for (JsonObject t : db.where("teacher", t -> companyId.equals(str(t, "companyId")))) {
                JsonObject user = db.find("user", str(t, "userId"));
                rows.add(contact(user == null ? str(t, "name") : str(user, "name"),
                        user == null ? str(t, "mobile") : str(user, "mobile"), "Teacher"));
            }
        } else {
            List<String> seen = new ArrayList<>();
            for (JsonObject m : db.where("member", m -> !me.equals(str(m, "userId")) && (companyId.equals(str(m, "companyId"))
                    || (officeId.equals(str(m, "officeId")) && "office_admin".equals(str(m, "role")))))) {
                if (seen.contains(str(m, "userId"))) {
                    continue;
                }
                seen.add(str(m, "userId"));
                JsonObject user = db.find("user", str(m, "userId"));
                rows.add(contact(str(user, "name"), str(user, "mobile"), ROLE_NAMES.getOrDefault(str(m, "role"), str(m, "role"))));
            }
        }
        return Reply.page(rows, 1, 0);
    }

    private static Map<String, Object> contact(String name, String mobile, String what) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("mobile", mobile);
        row.put("objString", what + "#-#=#=#-#" + mobile);
        return row;
    }

    // ------------------------------------------------------------------ leave

    /**
     * The store's leave requests: those waiting for a decision, and the rest (decided, cancelled,
     * or expired: still waiting when their day has passed).
     */
    private Object leaves(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, null);
        if (refused != null) {
            return refused;
        }
        List<Object> waiting = new ArrayList<>();
        List<Object> handled = new ArrayList<>();
        for (JsonObject leave : db.where("studentLeave", l -> companyId.equals(str(l, "companyId")))) {
            JsonObject view = leave.deepCopy();
            view.addProperty("status", status(leave));
            ("0".equals(str(view, "status")) ? waiting : handled).add(view);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("applyList", handled);
        data.put("waitApplyList", waiting);
        return Reply.ok(data);
    }

    /**
     * Approves (status "1") or rejects ("2") a waiting request, once.
     */
    private Object approve(StandInServer.Call call) {
        JsonObject leave = db.find("studentLeave", call.str("leaveId"));
        if (leave == null || !str(leave, "companyId").equals(call.str("companyId"))) {
            return Reply.fail(104, "No such leave request in this store");
        }
        Object refused = refuse(call, str(leave, "companyId"), null);
        if (refused != null) {
            return refused;
        }
        String status = call.str("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            return Reply.fail(102, "Approve or reject");
        }
        if (!"0".equals(status(leave))) {
            return Reply.fail(106, "This leave request was handled already");
        }
        leave.addProperty("status", status);
        leave.addProperty("approveUserName", str(call.user(), "name"));
        leave.addProperty("approveDateTime", now());
        record(db, call.user(), str(leave, "companyId"), ("1".equals(status) ? "Approved" : "Rejected")
                + " the leave request of " + str(leave, "userName"));
        return Reply.ok(null);
    }

    private Object saveLeaveConfig(StandInServer.Call call) {
        String companyId = call.str("companyId");
        Object refused = refuse(call, companyId, null);
        if (refused != null) {
            return refused;
        }
        String on = call.str("configOn");
        String count = call.str("leaveCount");
        if ("1".equals(on) && (count == null || !count.matches("\\d+"))) {
            return Reply.fail(102, "Please fill in the number");
        }
        JsonObject config = db.first("leaveConfig", c -> companyId.equals(str(c, "companyId")));
        if (config == null) {
            config = new JsonObject();
            config.addProperty("companyId", companyId);
            db.insert("leaveConfig", config);
        }
        config.addProperty("configOn", "1".equals(on) ? "1" : "0");
        config.addProperty("leaveCount", count);
        return Reply.ok(str(config, "id"));
    }

    private static String status(JsonObject leave) {
        String status = str(leave, "status");
        if ("0".equals(status) && str(leave, "leaveDate") != null
                && LocalDate.parse(str(leave, "leaveDate")).isBefore(LocalDate.now())) {
            return "-1";
        }
        return status;
    }

    /**
     * Adds the leave requests of a seed file the first time, when the table is still empty.
     */
    private void loadLeaveSeed(Path file) {
        if (!Files.isRegularFile(file) || !db.table("studentLeave").isEmpty()) {
            return;
        }
        try {
            JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement leave : json.getAsJsonArray("studentLeave")) {
                db.table("studentLeave").add(leave.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    // ------------------------------------------------------------------ shared rules

    /**
     * Null when the caller may act in the store (with the permission key, if one is named);
     * otherwise the refusal to send.
     */
    private Object refuse(StandInServer.Call call, String companyId, String key) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        JsonObject company = companyId == null ? null : db.find("company", companyId);
        if (company == null) {
            return Reply.fail(104, "No such store");
        }
        if (membership(db, user, str(company, "officeId"), companyId) == null) {
            return Reply.fail(403, "You do not work for this store");
        }
        if (key != null && !keys(user, company).contains(key)) {
            return Reply.fail(403, "You have no permission for this");
        }
        return null;
    }

    /**
     * The permission keys of the user's roles in a store; an institution admin has the admin's.
     */
    private List<String> keys(JsonObject user, JsonObject company) {
        JsonObject permissions = (JsonObject) db.setting("permissions");
        List<String> keys = new ArrayList<>();
        for (JsonObject m : db.where("member", m -> str(user, "id").equals(str(m, "userId")))) {
            boolean admin = "office_admin".equals(str(m, "role")) && str(company, "officeId").equals(str(m, "officeId"));
            if (admin || str(company, "id").equals(str(m, "companyId"))) {
                keys.addAll(Db.strings(permissions.get(str(m, "role"))));
            }
        }
        return keys;
    }

    /**
     * The user's place in a store (or, with no store, in the institution): a store member, or the
     * institution's admin.
     */
    static JsonObject membership(Db db, JsonObject user, String officeId, String companyId) {
        return db.first("member", m -> str(user, "id").equals(str(m, "userId")) && officeId != null
                && officeId.equals(str(m, "officeId")) && (companyId == null
                || companyId.equals(str(m, "companyId")) || "office_admin".equals(str(m, "role"))));
    }

    /**
     * Keeps something a user did as one of their operations ("Staff and stores"). Other areas of the
     * stand-in may keep theirs with the other types (see operationTypeList).
     */
    static void record(Db db, JsonObject user, String companyId, String content) {
        record(db, user, companyId, "6", content);
    }

    static void record(Db db, JsonObject user, String companyId, String type, String content) {
        if (user == null) {
            return;
        }
        JsonObject operation = new JsonObject();
        operation.addProperty("userId", str(user, "id"));
        operation.addProperty("companyId", companyId);
        operation.addProperty("type", type);
        operation.addProperty("content", content);
        operation.addProperty("createDate", now());
        db.insert("operation", operation);
    }

    /**
     * Whether the code was the last one sent to the phone; a matching code is used up.
     */
    static boolean useCode(Db db, String mobile, String code) {
        JsonObject sms = db.first("sms", r -> mobile.equals(str(r, "mobile")) && code != null && code.equals(str(r, "code")));
        if (sms != null) {
            db.table("sms").remove(sms);
        }
        return sms != null;
    }

    private void send(String area, String mobile, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("mobile", mobile);
        message.addProperty("text", text);
        db.insert("message", message);
        System.out.println("[SMS to +" + (area == null ? "86" : area) + " " + mobile + "] " + text);
    }

    /**
     * A first password of the kind the app accepts: 8 letters and digits, at least one of each.
     */
    private String password() {
        String letters = "abcdefghjkmnpqrstuvwxyz";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            out.append(letters.charAt(random.nextInt(letters.length()))).append(random.nextInt(10));
        }
        return out.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? LocalDate.now().toString() : dateTime.substring(0, 10);
    }

    private static String money(String amount) {
        try {
            return new BigDecimal(amount == null || amount.trim().isEmpty() ? "0" : amount.trim())
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private static int number(StandInServer.Call call, String name, int otherwise) {
        String value = call.str(name);
        return value == null || !value.matches("\\d+") ? otherwise : Integer.parseInt(value);
    }
}
