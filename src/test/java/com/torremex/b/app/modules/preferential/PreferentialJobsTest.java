/*
 * Drives the discount screens under Robolectric against a server rule whose database the tests
 * seed and read back. Each test logs in as admin first, then starts a screen and acts on its
 * views, menus and dialogs. It then polls the database until the expected row change appears
 * rather than checking once. Started screens are not followed automatically: a test takes the
 * intent the shadow recorded and starts it itself.
 */
package com.torremex.b.app.modules.preferential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialActivity;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discounts: switch one off and delete it from the list; create one, edit it and delete it
 * from its own screen; the server refuses a discount rate outside 0 to 10.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferentialJobsTest {
    /**
     * JUnit builds a new test object, and so a new rule, for each test method.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before every test so each screen opens under the admin session.
        AdminScreens.logInAsAdmin(app);
    }

    private JsonObject discount(String name) {
        // Looks up by name rather than id because rows created through the add screen get ids the
        // test never sees; the delete checks expect null once the row is gone.
        return server.db().first("discount", r -> name.equals(Db.str(r, "name")));
    }

    private void addDiscount(String name) {
        // Seeds a row straight into the database, switched on with "1", type "1" and value "50",
        // so the list has one row to act on without going through the add screen.
        JsonObject d = new JsonObject();
        d.addProperty("companyId", "c1");
        d.addProperty("name", name);
        d.addProperty("type", "1");
        d.addProperty("discountValue", "50");
        d.addProperty("isOn", "1");
        server.db().insert("discount", d);
    }

    @Test
    public void switchesADiscountOffAndDeletesIt() {
        addDiscount("Sibling offer");
        Activity list = Screens.start(new Intent(app, PreferentialActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for the seeded row to reach the adapter before row 0 is fetched.
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        ((Switch) AdminScreens.row(list, rows, 0).findViewById(R.id.switch1)).performClick();
        // Clicking the switch of a row seeded with isOn "1" should store "0"; the check polls
        // because the write lands after the click.
        assertTrue(AdminScreens.eventually(() -> "0".equals(Db.str(discount("Sibling offer"), "isOn"))));

        // Delete sits in the row's menu and asks for confirmation, so the menu pick and the
        // confirm click must come in this order.
        AdminScreens.pickFromRowMenu(list, AdminScreens.row(list, rows, 0), app.getString(R.string.delete));
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(() -> discount("Sibling offer") == null));
    }

    @Test
    public void createsADiscountEditsItAndDeletesIt() {
        Activity list = Screens.start(new Intent(app, PreferentialActivity.class));
        Screens.click(list, R.id.tv_add);
        // Robolectric records the intent rather than starting the add screen, so it is checked
        // here and started by hand on the next lines.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PreferentialAddActivity.class.getName(), addIntent.getComponent().getClassName());
        Activity add = Screens.start(addIntent);
        Screens.type(add, R.id.et_name, "Early bird");
        // The type field opens a chooser dialog; accepting it without changing the pick stores
        // type "1", as the assertion below checks.
        Screens.click(add, R.id.et_type);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.type(add, R.id.et_discountValue, "80");
        Screens.click(add, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(() -> discount("Early bird") != null));
        assertEquals("1", Db.str(discount("Early bird"), "type"));
        // The list screen stays behind the add screen and must refresh to show the new name.
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(list).contains("Early bird")));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 is the only discount, the one just created; clicking it records the edit screen's
        // intent.
        AdminScreens.row(list, rows, 0).performClick();
        Activity edit = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(edit, R.id.et_discountValue, "100");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(() -> "100".equals(Db.str(discount("Early bird"), "discountValue"))));

        // Reopens the form with the same serialized discount the edit screen received, giving a
        // form for that discount whose menu offers delete.
        Activity again = Screens.start(new Intent(app, PreferentialAddActivity.class)
                .putExtra("PreferentialObj", edit.getIntent().getSerializableExtra("PreferentialObj")));
        shadowOf(again).clickMenuItem(R.id.action_del);
        // Delete passes two dialogs in turn: the delete choice, then the confirmation.
        AdminScreens.clickInDialog(R.id.tv_delete);
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(() -> discount("Early bird") == null));
    }

    @Test
    public void aDiscountRateAboveTenIsRefused() {
        addDiscount("Member rate");
        // Sets type "2" and value 8, inside 0 to 10, on the row that first returns; the last
        // assertion expects 8 to still be stored after the refused edit.
        discount("Member rate").addProperty("type", "2");
        discount("Member rate").addProperty("discountValue", "8");
        Activity list = Screens.start(new Intent(app, PreferentialActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        AdminScreens.row(list, rows, 0).performClick();
        Activity edit = Screens.start(shadowOf(list).getNextStartedActivity());
        // 12 exceeds the upper bound of 10 named in the toast.
        Screens.type(edit, R.id.et_discountValue, "12");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(Screens.waitForToast("The discount is between 0 and 10"));
        // The refused edit must leave the stored value as it was.
        assertEquals("8", Db.str(discount("Member rate"), "discountValue"));
    }
}
