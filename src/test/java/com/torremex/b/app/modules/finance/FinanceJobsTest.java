/*
 * Checks the finance screen's money figures against two payments of store c1 and the store's
 * commission rate, as the admin.
 */
package com.torremex.b.app.modules.finance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The finance figures: last month, this month and this year, from the store's payments and
 * its commission rate.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Adds a payment of store c1 on the given date, with the amount due and the amount paid as
     * strings.
     */
    private void pay(LocalDate date, String amount, String paid) {
        JsonObject payment = new JsonObject();
        payment.addProperty("companyId", "c1");
        payment.addProperty("date", date.toString());
        payment.addProperty("amount", amount);
        payment.addProperty("paid", paid);
        server.db().insert("payment", payment);
    }

    @Test
    public void showsTheFiguresOfLastMonthThisMonthAndThisYear() {
        // At a 10 percent rate, this month's 800 paid gives 80 commission and 720 net, and last
        // month's 500 gives 50 and 450.
        server.db().find("company", "c1").addProperty("userRoyaltyRatePercent", "10");
        LocalDate today = LocalDate.now();
        pay(today, "1000", "800");
        pay(today.minusMonths(1), "500", "500");
        AdminScreens.logInAsAdmin(app);

        Activity finance = Screens.start(new Intent(app, FinanceActivity.class));
        // ¥ 720.00 is waited for as the sign that the figures have loaded, before the others are
        // read.
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(finance).contains("¥ 720.00")));
        List<String> texts = Screens.visibleTexts(finance);
        for (String figure : new String[] {"¥ 1000.00", "¥ 800.00", "¥ 80.00", "¥ 500.00", "¥ 50.00", "¥ 450.00"}) {
            assertTrue(figure + " in " + texts, texts.contains(figure));
        }
        // The year total is 720 + 450 = 1170 when last month falls in this year; in January, last
        // month's payment belongs to the previous year and only 720 remains.
        boolean sameYear = today.minusMonths(1).getYear() == today.getYear();
        assertTrue(texts.contains(sameYear ? "¥ 1170.00" : "¥ 720.00"));
    }
}
