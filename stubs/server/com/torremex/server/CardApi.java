/*
 * Part of the server stand-in (see StandInServer): a store's package cards and discounts.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * Package cards ("card": price, validity in days, class hours and purchases allowed, course limit,
 * age group as packageType) and discounts ("discount": type "1" takes an amount off, type "2" is a
 * discount rate from 0 to 10) of a store, each switched on ("isOn" "1") or off ("0").
 */
class CardApi {
    private static final String[] CARD_FIELDS = {"name", "price", "validDays", "totalFrequency", "totalBuy",
        "courseType", "remarks"};
    private final StandInServer server;
    private final Db db;

    CardApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/card/cardlist", call -> Rows.page(call, cards(call, false)));
        server.register("api/card/typecardlist", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> card : cards(call, true)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", card.get("id"));
                row.put("name", card.get("name"));
                rows.add(row);
            }
            return Rows.page(call, rows);
        });
        server.register("api/card/addCard", call -> {
            if (db.find("company", call.str("companyId")) == null) {
                return Reply.fail(104, "No such store");
            }
            Map<String, Object> refused = checkCard(call);
            if (refused != null) {
                return refused;
            }
            JsonObject card = new JsonObject();
            card.addProperty("companyId", call.str("companyId"));
            fillCard(card, call);
            card.addProperty("isOn", "1");
            return Reply.ok(str(db.insert("card", card), "id"));
        });
        server.register("api/card/editCard", call -> {
            JsonObject card = own("card", call);
            if (card == null) {
                return Reply.fail(104, "No such package card");
            }
            Map<String, Object> refused = checkCard(call);
            if (refused != null) {
                return refused;
            }
            fillCard(card, call);
            return Reply.ok(null);
        });
        server.register("api/card/enableCard", call -> setOn("card", call));
        server.register("api/card/delCard", call -> delete("card", call));

        server.register("api/card/discountlist", call -> {
            String companyId = call.str("companyId");
            String isOn = call.str("isOn");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject d : db.where("discount", r -> companyId != null && companyId.equals(str(r, "companyId"))
                    && (isOn == null || isOn.isEmpty() || isOn.equals(str(r, "isOn"))))) {
                rows.add(Rows.copy(d));
            }
            return Rows.page(call, rows);
        });
        server.register("api/card/addDis", call -> {
            if (db.find("company", call.str("companyId")) == null) {
                return Reply.fail(104, "No such store");
            }
            Map<String, Object> refused = checkDiscount(call);
            if (refused != null) {
                return refused;
            }
            JsonObject d = new JsonObject();
            d.addProperty("companyId", call.str("companyId"));
            fillDiscount(d, call);
            d.addProperty("isOn", "1");
            return Reply.ok(str(db.insert("discount", d), "id"));
        });
        server.register("api/card/editDis", call -> {
            JsonObject d = own("discount", call);
            if (d == null) {
                return Reply.fail(104, "No such discount");
            }
            Map<String, Object> refused = checkDiscount(call);
            if (refused != null) {
                return refused;
            }
            fillDiscount(d, call);
            return Reply.ok(null);
        });
        server.register("api/card/enableDis", call -> setOn("discount", call));
        server.register("api/card/delDis", call -> delete("discount", call));
    }

    /**
     * The store's cards as rows, all or only those switched on.
     */
    private List<Map<String, Object>> cards(StandInServer.Call call, boolean onlyOn) {
        String companyId = call.str("companyId");
        String isOn = onlyOn ? "1" : call.str("isOn");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject card : db.where("card", r -> companyId != null && companyId.equals(str(r, "companyId"))
                && (isOn == null || isOn.isEmpty() || isOn.equals(str(r, "isOn"))))) {
            rows.add(Rows.copy(card));
        }
        return rows;
    }

    private static Map<String, Object> checkCard(StandInServer.Call call) {
        if (call.str("name") == null || call.str("name").trim().isEmpty()) {
            return Reply.fail(102, "Please enter the name of the package");
        }
        if (Rows.integer(call, "validDays", 0) <= 0) {
            return Reply.fail(102, "The package is valid for a whole number of days, at least one");
        }
        if (Rows.amount(call.str("price")) < 0) {
            return Reply.fail(102, "The price cannot be negative");
        }
        return null;
    }

    /**
     * Class hours and purchases allowed are counts; anything else (the app sends its "unlimited"
     * label when the user kept it) means unlimited.
     */
    private static void fillCard(JsonObject card, StandInServer.Call call) {
        for (String field : CARD_FIELDS) {
            String value = call.str(field);
            card.addProperty(field, value == null || value.isEmpty() ? null : value);
        }
        for (String count : new String[] {"totalFrequency", "totalBuy"}) {
            int n = Rows.integer(call, count, 0);
            card.addProperty(count, n > 0 ? String.valueOf(n) : null);
        }
        card.addProperty("packageType", Rows.integer(call, "packageType", 0));
    }

    private static Map<String, Object> checkDiscount(StandInServer.Call call) {
        if (call.str("name") == null || call.str("name").trim().isEmpty()) {
            return Reply.fail(102, "Please enter a discount name");
        }
        double value = Rows.amount(call.str("discountValue"));
        if ("1".equals(call.str("type"))) {
            return value > 0 ? null : Reply.fail(102, "The reduction amount is more than 0");
        }
        if ("2".equals(call.str("type"))) {
            return value > 0 && value < 10 ? null : Reply.fail(102, "The discount is between 0 and 10");
        }
        return Reply.fail(102, "Please choose a discount method");
    }

    private static void fillDiscount(JsonObject d, StandInServer.Call call) {
        d.addProperty("name", call.str("name"));
        d.addProperty("type", call.str("type"));
        d.addProperty("discountValue", call.str("discountValue"));
    }

    /**
     * The record of the call's id, when it belongs to the call's store (or no store was named).
     */
    private JsonObject own(String table, StandInServer.Call call) {
        JsonObject record = db.find(table, call.str("id"));
        String companyId = call.str("companyId");
        if (record == null || (companyId != null && !companyId.equals(str(record, "companyId")))) {
            return null;
        }
        return record;
    }

    private Object setOn(String table, StandInServer.Call call) {
        JsonObject record = own(table, call);
        String isOn = call.str("isOn");
        if (record == null) {
            return Reply.fail(104, "No such record");
        }
        if (!"0".equals(isOn) && !"1".equals(isOn)) {
            return Reply.fail(102, "isOn is 1 (on) or 0 (off)");
        }
        record.addProperty("isOn", isOn);
        return Reply.ok(null);
    }

    private Object delete(String table, StandInServer.Call call) {
        JsonObject record = own(table, call);
        if (record == null) {
            return Reply.fail(104, "No such record");
        }
        db.delete(table, str(record, "id"));
        return Reply.ok(null);
    }
}
