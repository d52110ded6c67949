/*
 * Part of the server stand-in (see StandInServer): accounts, SMS codes, institutions and stores.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.torremex.server.Db.str;

/**
 * Log-in, registration of an institution, SMS codes, password reset, the current user with the
 * institutions and stores they work for, the app version, and adding a store.
 */
class AccountApi {
    private static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$";
    private final StandInServer server;
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    AccountApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/user/login", this::login);
        server.register("api/user/sendSms", this::sendSms);
        // The app names this path with a trailing space, which the HTTP client trims off.
        server.register("api/user/checUserIsNotBoss", this::checkNotBoss);
        server.register("api/user/officeRegist", this::registerOffice);
        server.register("api/user/checkSmsCode", call -> {
            if (userByMobile(call.str("mobile")) == null) {
                return Reply.fail(104, "No user has this phone number");
            }
            return codeMatches(call.str("mobile"), call.str("code")) ? Reply.ok(null) : wrongCode();
        });
        server.register("api/user/editPassword", this::editPassword);
        server.register("api/user/smsCountry", call -> Reply.page(countryGroups(), 1, 0));
        server.register("api/user/appversion", call -> Reply.ok(db.setting("appVersion")));
        server.register("api/user/b/userInfo", call -> call.user() == null
                ? Reply.fail(401, "Please log in") : Reply.ok(userView(call.user(), "0")));
        server.register("api/office/addCompnay", this::addCompany);
    }

    private Object login(StandInServer.Call call) {
        JsonObject user = userByMobile(call.str("mobile"));
        if (user == null || str(user, "password") == null || !str(user, "password").equals(call.str("password"))) {
            return Reply.fail(101, "Wrong phone number or password");
        }
        boolean first = !user.has("loggedInBefore") || !user.get("loggedInBefore").getAsBoolean();
        user.addProperty("loggedInBefore", true);
        call.login(str(user, "id"));
        return Reply.ok(userView(user, first ? "1" : "0"));
    }

    /**
     * Sends a new code by "SMS": it is printed on the server's console. The reply carries the
     * code's MD5, which the app's confirmation dialog checks the typed code against.
     */
    private Object sendSms(StandInServer.Call call) {
        String mobile = call.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(102, "Please enter the phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        db.table("sms").removeIf(r -> mobile.equals(str(r, "mobile")));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        db.insert("sms", sms);
        System.out.println("[SMS to +" + call.str("area") + " " + mobile + "] Your verification code is " + code);
        return Reply.ok(md5(code));
    }

    private Object checkNotBoss(StandInServer.Call call) {
        String mobile = call.str("mobile");
        if (!codeMatches(mobile, call.str("smsCode"))) {
            return wrongCode();
        }
        JsonObject user = userByMobile(mobile);
        if (user != null && !db.where("member", m -> str(user, "id").equals(str(m, "userId"))
                && "office_admin".equals(str(m, "role"))).isEmpty()) {
            return Reply.fail(105, "This phone number already runs an institution");
        }
        return Reply.ok(null);
    }

    /**
     * Registers a new institution with the caller as its admin; the invitation code is kept with
     * the institution.
     */
    private Object registerOffice(StandInServer.Call call) {
        Object refused = checkNotBoss(call);
        if (refused != null && !Boolean.TRUE.equals(((Map<?, ?>) refused).get("success"))) {
            return refused;
        }
        String mobile = call.str("mobile");
        String password = call.str("password");
        if (password == null || !password.matches(PASSWORD_RULE)) {
            return Reply.fail(106, "The password is 8-16 characters of letters and digits");
        }
        if (!password.equals(call.str("password2"))) {
            return Reply.fail(106, "The two passwords differ");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("name", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("photo", "");
            db.insert("user", user);
        }
        user.addProperty("password", password);
        JsonObject office = new JsonObject();
        office.addProperty("officeName", mobile);
        office.addProperty("invitationCode", call.str("invitationCode"));
        office.add("globalConfig", db.table("office").isEmpty() ? new JsonObject()
                : db.table("office").get(0).get("globalConfig").deepCopy());
        db.insert("office", office);
        addMember(str(user, "id"), str(office, "id"), null, "office_admin");
        useCode(mobile);
        return Reply.ok(null);
    }

    private Object editPassword(StandInServer.Call call) {
        String mobile = call.str("mobile");
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            return Reply.fail(104, "No user has this phone number");
        }
        if (!codeMatches(mobile, call.str("code"))) {
            return wrongCode();
        }
        String password = call.str("password");
        if (password == null || !password.matches(PASSWORD_RULE)) {
            return Reply.fail(106, "The password is 8-16 characters of letters and digits");
        }
        if (!password.equals(call.str("password2"))) {
            return Reply.fail(106, "The two passwords differ");
        }
        user.addProperty("password", password);
        useCode(mobile);
        return Reply.ok(null);
    }

    /**
     * Adds a store to an institution the caller runs. A manager phone that belongs to a user
     * already needs confirming: the app resends with twiceSure "1" and the SMS code sent to it.
     */
    private Object addCompany(StandInServer.Call call) {
        JsonObject admin = call.user();
        String officeId = call.str("officeId");
        if (admin == null) {
            return Reply.fail(401, "Please log in");
        }
        if (db.first("member", m -> str(admin, "id").equals(str(m, "userId")) && officeId != null
                && officeId.equals(str(m, "officeId")) && "office_admin".equals(str(m, "role"))) == null) {
            return Reply.fail(403, "Only the institution's admin adds stores");
        }
        String name = call.str("companyName");
        if (name == null || name.isEmpty()) {
            return Reply.fail(102, "Please fill in the store name");
        }
        String managerMobile = call.str("userMobile");
        JsonObject manager = null;
        if (managerMobile != null && !managerMobile.isEmpty()) {
            manager = userByMobile(managerMobile);
            if (manager != null && !"1".equals(call.str("twiceSure"))) {
                return Reply.fail(103, "The manager's phone number " + managerMobile + " belongs to "
                        + str(manager, "name") + " already. Confirm with the code sent to it.");
            }
            if (manager != null && !codeMatches(managerMobile, call.str("smsCode"))) {
                return wrongCode();
            }
            if (manager == null) {
                manager = new JsonObject();
                manager.addProperty("name", call.str("userName"));
                manager.addProperty("mobile", managerMobile);
                manager.addProperty("photo", "");
                db.insert("user", manager);
            } else {
                useCode(managerMobile);
            }
        }
        JsonObject company = new JsonObject();
        company.addProperty("officeId", officeId);
        company.addProperty("companyName", name);
        company.addProperty("remaks", call.str("remaks"));
        company.addProperty("userBasicSalary", call.str("userBasicSalary"));
        company.addProperty("userRoyaltyRatePercent", call.str("userRoyaltyRatePercent"));
        if (manager != null) {
            company.addProperty("masterUserId", str(manager, "id"));
        }
        db.insert("company", company);
        if (manager != null) {
            addMember(str(manager, "id"), officeId, str(company, "id"), "shop_manager");
        }
        StaffApi.record(db, admin, str(company, "id"), "Added store " + name);
        return Reply.ok(str(company, "id"));
    }

    private void addMember(String userId, String officeId, String companyId, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("officeId", officeId);
        member.addProperty("companyId", companyId);
        member.addProperty("role", role);
        db.insert("member", member);
    }

    /**
     * The user as the app reads it: the institutions they work for, each with its stores, the
     * user's roles there and the permission keys of those roles.
     */
    Map<String, Object> userView(JsonObject user, String isFirst) {
        String userId = str(user, "id");
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("userId", userId);
        view.put("name", str(user, "name"));
        view.put("mobile", str(user, "mobile"));
        view.put("photo", Rows.fileUrl(str(user, "photo")));
        view.put("isFirst", isFirst);
        Map<String, List<JsonObject>> byOffice = new LinkedHashMap<>();
        for (JsonObject m : db.where("member", m -> userId.equals(str(m, "userId")))) {
            byOffice.computeIfAbsent(str(m, "officeId"), k -> new ArrayList<>()).add(m);
        }
        List<Object> offices = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> entry : byOffice.entrySet()) {
            JsonObject office = db.find("office", entry.getKey());
            boolean admin = entry.getValue().stream().anyMatch(m -> "office_admin".equals(str(m, "role")));
            List<String> adminKeys = Db.strings(((JsonObject) db.setting("permissions")).get("office_admin"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("officeId", entry.getKey());
            o.put("officeName", str(office, "officeName"));
            o.put("officeAdmin", admin);
            o.put("officeAdminPermission", admin ? adminKeys : new ArrayList<String>());
            JsonObject config = office.has("globalConfig") ? office.getAsJsonObject("globalConfig").deepCopy() : new JsonObject();
            config.addProperty("officeId", entry.getKey());
            o.put("globalConfigVO", config);
            List<Object> stores = new ArrayList<>();
            for (JsonObject company : db.where("company", c -> entry.getKey().equals(str(c, "officeId")))) {
                List<String> roles = new ArrayList<>();
                for (JsonObject m : entry.getValue()) {
                    if (str(company, "id").equals(str(m, "companyId"))) {
                        roles.add(str(m, "role"));
                    }
                }
                if (!admin && roles.isEmpty()) {
                    continue;
                }
                List<String> keys = new ArrayList<>(admin ? adminKeys : new ArrayList<>());
                List<Object> roleList = new ArrayList<>();
                for (String role : roles) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("roleEnname", role);
                    roleList.add(r);
                    for (String key : Db.strings(((JsonObject) db.setting("permissions")).get(role))) {
                        if (!keys.contains(key)) {
                            keys.add(key);
                        }
                    }
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("companyId", str(company, "id"));
                c.put("companyName", str(company, "companyName"));
                c.put("officeName", str(office, "officeName"));
                c.put("permission", keys);
                c.put("userRoleList", roleList);
                stores.add(c);
            }
            o.put("companyList", stores);
            offices.add(o);
        }
        view.put("userOfficeList", offices);
        return view;
    }

    /**
     * The SMS countries in groups: first the commonly used ones, then one group per first letter.
     */
    private List<Object> countryGroups() {
        List<JsonObject> common = new ArrayList<>();
        TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonObject country : db.table("smsCountry")) {
            if (country.has("commonly") && country.get("commonly").getAsBoolean()) {
                common.add(country);
            }
            byLetter.computeIfAbsent(str(country, "nicename").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(country);
        }
        List<Object> groups = new ArrayList<>();
        groups.add(group("", common));
        for (Map.Entry<String, List<JsonObject>> entry : byLetter.entrySet()) {
            groups.add(group(entry.getKey(), entry.getValue()));
        }
        return groups;
    }

    private static Map<String, Object> group(String letter, List<JsonObject> countries) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("firstLetter", letter);
        group.put("smsCountryList", countries);
        return group;
    }

    private JsonObject userByMobile(String mobile) {
        return db.first("user", u -> mobile != null && mobile.equals(str(u, "mobile")));
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && db.first("sms", r -> mobile != null && mobile.equals(str(r, "mobile"))
                && code.equals(str(r, "code"))) != null;
    }

    private void useCode(String mobile) {
        db.table("sms").removeIf(r -> mobile.equals(str(r, "mobile")));
    }

    private static Map<String, Object> wrongCode() {
        return Reply.fail(107, "The verification code is wrong");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
