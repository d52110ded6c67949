/*
 * Part of the server stand-in (see StandInServer): the "me" tab's institution, stores, features,
 * profile picture and feedback.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * The institution admin's store list, store edit and delete, the institution's name, its feature
 * switches, the user's picture, and feedback. Each change is kept as an operation of the caller
 * (see {@link StaffApi#record}).
 */
class OfficeApi {
    /**
     * The feature switches an institution keeps, as the app names them.
     */
    static final String[] FLAGS = {"homeWorkFlag", "reserveFlag", "leaveFlag", "classVideoFlag", "chatFlag",
            "noticeFlag", "onlineCourseFlag", "privateTeacherFlag"};

    private final StandInServer server;
    private final Db db;

    OfficeApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/user/editUser", this::editUser);
        server.register("api/user/feedback", this::feedback);
        server.register("api/office/companyList", this::companyList);
        server.register("api/office/editCompnay", this::editCompany);
        server.register("api/office/delCompnay", this::deleteCompany);
        server.register("api/office/editOffice", this::editOffice);
        server.register("api/globalConfig/checking", this::globalConfig);
        server.register("api/globalConfig/set", this::setGlobalConfig);
    }

    /**
     * Sets the caller's picture to an uploaded file's path.
     */
    private Object editUser(StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        String avatar = call.str("userAvatar");
        if (avatar == null || avatar.isEmpty()) {
            return Reply.fail(102, "No picture given");
        }
        user.addProperty("photo", avatar);
        return Reply.ok(new AccountApi(server).userView(user, "0"));
    }

    private Object feedback(StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(102, "Please write your feedback");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", str(user, "id"));
        feedback.addProperty("content", content.trim());
        feedback.addProperty("createDate", StaffApi.now());
        db.insert("feedback", feedback);
        return Reply.ok(null);
    }

    /**
     * The institution's stores, each with its manager and its number of students.
     */
    private Object companyList(StandInServer.Call call) {
        String officeId = call.str("officeId");
        Object refused = adminOnly(call, officeId);
        if (refused != null) {
            return refused;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject company : db.where("company", c -> officeId.equals(str(c, "officeId")))) {
            String companyId = str(company, "id");
            JsonObject manager = db.find("user", str(company, "masterUserId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyId", companyId);
            row.put("name", str(company, "companyName"));
            row.put("count", String.valueOf(db.where("student", s -> companyId.equals(str(s, "companyId"))).size()));
            row.put("userId", manager == null ? null : str(manager, "id"));
            row.put("masterName", manager == null ? "" : str(manager, "name"));
            row.put("masterMobile", manager == null ? "" : str(manager, "mobile"));
            row.put("userBasicSalary", str(company, "userBasicSalary"));
            row.put("userRoyaltyRatePercent", str(company, "userRoyaltyRatePercent"));
            row.put("remaks", str(company, "remaks"));
            rows.add(row);
        }
        return Reply.page(rows, 1, 0);
    }

    /**
     * Renames a store and sets its manager. A manager phone that belongs to another user needs
     * confirming, as when adding a store: the app resends with twiceSure "1" and the SMS code.
     */
    private Object editCompany(StandInServer.Call call) {
        JsonObject company = db.find("company", call.str("companyId"));
        if (company == null) {
            return Reply.fail(104, "No such store");
        }
        String officeId = str(company, "officeId");
        Object refused = adminOnly(call, officeId);
        if (refused != null) {
            return refused;
        }
        String name = call.str("companyName");
        if (name == null || name.isEmpty()) {
            return Reply.fail(102, "Please fill in the store name");
        }
        String mobile = call.str("userMobile");
        JsonObject oldManager = db.find("user", str(company, "masterUserId"));
        JsonObject manager = oldManager;
        if (mobile != null && !mobile.isEmpty()
                && (oldManager == null || !mobile.equals(str(oldManager, "mobile")))) {
            manager = db.first("user", u -> mobile.equals(str(u, "mobile")));
            if (manager != null && !"1".equals(call.str("twiceSure"))) {
                return Reply.fail(103, "The manager's phone number " + mobile + " belongs to "
                        + str(manager, "name") + " already. Confirm with the code sent to it.");
            }
            if (manager != null && !StaffApi.useCode(db, mobile, call.str("smsCode"))) {
                return Reply.fail(107, "The verification code is wrong");
            }
            if (manager == null) {
                manager = new JsonObject();
                manager.addProperty("mobile", mobile);
                manager.addProperty("photo", "");
                db.insert("user", manager);
            }
            String companyId = str(company, "id");
            if (oldManager != null) {
                db.table("member").removeIf(m -> companyId.equals(str(m, "companyId"))
                        && str(oldManager, "id").equals(str(m, "userId")) && "shop_manager".equals(str(m, "role")));
            }
            JsonObject member = new JsonObject();
            member.addProperty("userId", str(manager, "id"));
            member.addProperty("officeId", officeId);
            member.addProperty("companyId", companyId);
            member.addProperty("role", "shop_manager");
            member.addProperty("createDate", StaffApi.now());
            db.insert("member", member);
            company.addProperty("masterUserId", str(manager, "id"));
        }
        if (manager != null && call.str("userName") != null && !call.str("userName").isEmpty()) {
            manager.addProperty("name", call.str("userName"));
        }
        company.addProperty("companyName", name);
        company.addProperty("remaks", call.str("remaks"));
        company.addProperty("userBasicSalary", call.str("userBasicSalary"));
        company.addProperty("userRoyaltyRatePercent", call.str("userRoyaltyRatePercent"));
        StaffApi.record(db, call.user(), str(company, "id"), "Edited store " + name);
        return Reply.ok(null);
    }

    /**
     * Deletes a store with its staff places; the people keep their accounts.
     */
    private Object deleteCompany(StandInServer.Call call) {
        JsonObject company = db.find("company", call.str("companyId"));
        if (company == null) {
            return Reply.fail(104, "No such store");
        }
        Object refused = adminOnly(call, str(company, "officeId"));
        if (refused != null) {
            return refused;
        }
        String companyId = str(company, "id");
        db.delete("company", companyId);
        db.table("member").removeIf(m -> companyId.equals(str(m, "companyId")));
        StaffApi.record(db, call.user(), null, "Deleted store " + str(company, "companyName"));
        return Reply.ok(null);
    }

    private Object editOffice(StandInServer.Call call) {
        String officeId = call.str("officeId");
        Object refused = adminOnly(call, officeId);
        if (refused != null) {
            return refused;
        }
        String name = call.str("officeName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(102, "Please enter the name of the institution");
        }
        db.find("office", officeId).addProperty("officeName", name);
        StaffApi.record(db, call.user(), null, "Renamed the institution to " + name);
        return Reply.ok(null);
    }

    /**
     * The institution's feature switches.
     */
    private Object globalConfig(StandInServer.Call call) {
        String officeId = call.str("officeId");
        JsonObject office = db.find("office", officeId);
        if (call.user() == null) {
            return Reply.fail(401, "Please log in");
        }
        if (office == null || StaffApi.membership(db, call.user(), officeId, null) == null) {
            return Reply.fail(403, "You do not work for this institution");
        }
        JsonObject config = office.has("globalConfig") ? office.getAsJsonObject("globalConfig").deepCopy() : new JsonObject();
        config.addProperty("officeId", officeId);
        return Reply.ok(config);
    }

    /**
     * Turns features on or off; only "1" and "0" are kept, and only the admin may.
     */
    private Object setGlobalConfig(StandInServer.Call call) {
        String officeId = call.str("officeId");
        Object refused = adminOnly(call, officeId);
        if (refused != null) {
            return refused;
        }
        JsonObject office = db.find("office", officeId);
        if (!office.has("globalConfig")) {
            office.add("globalConfig", new JsonObject());
        }
        JsonObject config = office.getAsJsonObject("globalConfig");
        List<String> changed = new ArrayList<>();
        for (String flag : FLAGS) {
            String value = call.str(flag);
            if (("1".equals(value) || "0".equals(value)) && !value.equals(str(config, flag))) {
                config.addProperty(flag, value);
                changed.add(flag + "=" + value);
            }
        }
        if (!changed.isEmpty()) {
            StaffApi.record(db, call.user(), null, "Switched features " + String.join(", ", changed));
        }
        return Reply.ok(null);
    }

    /**
     * Null when the caller runs the institution; otherwise the refusal to send.
     */
    private Object adminOnly(StandInServer.Call call, String officeId) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.fail(401, "Please log in");
        }
        if (officeId == null || db.find("office", officeId) == null) {
            return Reply.fail(104, "The institution does not exist");
        }
        if (db.first("member", m -> str(user, "id").equals(str(m, "userId")) && officeId.equals(str(m, "officeId"))
                && "office_admin".equals(str(m, "role"))) == null) {
            return Reply.fail(403, "Only the institution's admin may do this");
        }
        return null;
    }
}
