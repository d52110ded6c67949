/*
 * Part of the server stand-in (see StandInServer): a store's finance figures.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * Finance figures of a store (or of all stores of an institution when no store is named) for last
 * month, this month and this year, computed from the "payment" records that enrolments and
 * package-card sales leave ({companyId, date yyyy-MM-dd, amount due, paid, classFee}) and from the
 * store's basic salary and commission rate: income (amounts due), real income (paid), basic pay,
 * class fees, commission (paid times the rate) and profit (real income less the rest). Zero where
 * there is nothing.
 */
class FinanceApi {
    private final StandInServer server;

    FinanceApi(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.register("api/financial/query", call -> {
            List<JsonObject> stores = stores(call.str("companyId"), call.str("officeId"));
            if (stores.isEmpty()) {
                return Reply.fail(104, "No such store");
            }
            LocalDate today = LocalDate.now();
            LocalDate thisMonth = today.withDayOfMonth(1);
            LocalDate lastMonth = thisMonth.minusMonths(1);
            Figures last = figures(stores, lastMonth, thisMonth.minusDays(1), 1);
            Figures month = figures(stores, thisMonth, today.withDayOfMonth(today.lengthOfMonth()), 1);
            Figures year = figures(stores, today.withDayOfYear(1), today.withDayOfYear(today.lengthOfYear()),
                    today.getMonthValue());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lastMonthIncome", money(last.income));
            data.put("lastMonthReallyIncome", money(last.paid));
            data.put("lastDixinMonth", money(last.basicPay));
            data.put("lastKeshifeiMonth", money(last.classFees));
            data.put("lastTichengMonth", money(last.commission));
            data.put("lastLiRunMonth", money(last.profit()));
            data.put("monthIncome", money(month.income));
            data.put("monthReallyIncome", money(month.paid));
            data.put("dixinMonth", money(month.basicPay));
            data.put("keshifeiMonth", money(month.classFees));
            data.put("tichengMonth", money(month.commission));
            data.put("liRunMonth", money(month.profit()));
            data.put("yearIncome", money(year.income));
            data.put("yearReallyIncome", money(year.paid));
            data.put("dixinYear", money(year.basicPay));
            data.put("keshifeiYear", money(year.classFees));
            data.put("tichengYear", money(year.commission));
            data.put("liRunYear", money(year.profit()));
            return Reply.ok(data);
        });
    }

    private List<JsonObject> stores(String companyId, String officeId) {
        if (companyId != null && !companyId.isEmpty()) {
            JsonObject store = server.db.find("company", companyId);
            List<JsonObject> one = new ArrayList<>();
            if (store != null) {
                one.add(store);
            }
            return one;
        }
        return server.db.where("company", c -> officeId != null && officeId.equals(str(c, "officeId")));
    }

    /**
     * One period's figures; basic pay counts the given number of months.
     */
    private Figures figures(List<JsonObject> stores, LocalDate from, LocalDate to, int months) {
        Figures f = new Figures();
        for (JsonObject store : stores) {
            String storeId = str(store, "id");
            double paid = 0;
            for (JsonObject p : server.db.where("payment", r -> storeId.equals(str(r, "companyId")))) {
                LocalDate date = date(str(p, "date"));
                if (date == null || date.isBefore(from) || date.isAfter(to)) {
                    continue;
                }
                f.income += Rows.amount(str(p, "amount"));
                paid += Rows.amount(str(p, "paid"));
                f.classFees += Rows.amount(str(p, "classFee"));
            }
            f.paid += paid;
            f.basicPay += Rows.amount(str(store, "userBasicSalary")) * months;
            f.commission += paid * Rows.amount(str(store, "userRoyaltyRatePercent")) / 100;
        }
        return f;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /**
     * The sums of one period.
     */
    private static final class Figures {
        double income;
        double paid;
        double basicPay;
        double classFees;
        double commission;

        double profit() {
            return paid - basicPay - classFees - commission;
        }
    }
}
