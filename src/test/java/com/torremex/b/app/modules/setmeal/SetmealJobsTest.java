/*
 * Drives the package-card list and form under Robolectric against a server rule's database,
 * logging in as admin before each test. Tests seed or create a card, act on list rows, menus and
 * dialogs, and poll the database and screens until the expected change shows. Each follow-on
 * screen is started by hand from the intent the shadow recorded.
 */
package com.torremex.b.app.modules.setmeal;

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
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealActivity;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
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
 * Package cards: switch a card off and delete it from the list; create a card and edit it;
 * a card needs a name.
 */
@RunWith(RobolectricTestRunner.class)
public class SetmealJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * Finds a card by name, since cards made through the form carry ids the test never sees; the
     * delete check expects null once it is gone.
     */
    private JsonObject card(String name) {
        return server.db().first("card", r -> name.equals(Db.str(r, "name")));
    }

    @Test
    public void switchesACardOffAndDeletesIt() {
        // Seeded switched on so the switch click below has an on-to-off change to store.
        JsonObject card = new JsonObject();
        card.addProperty("companyId", "c1");
        card.addProperty("name", "Ten lessons");
        card.addProperty("validDays", "90");
        // packageType is stored as a number here, unlike the string fields around it.
        card.addProperty("packageType", 1);
        card.addProperty("isOn", "1");
        server.db().insert("card", card);
        Activity list = Screens.start(new Intent(app, SetmealActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 can only be fetched once the seeded card is in the adapter.
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        ((Switch) AdminScreens.row(list, rows, 0).findViewById(R.id.switch1)).performClick();
        assertTrue(AdminScreens.eventually(() -> "0".equals(Db.str(card("Ten lessons"), "isOn"))));

        // The menu pick opens a confirmation, which must be accepted before the row goes.
        AdminScreens.pickFromRowMenu(list, AdminScreens.row(list, rows, 0), app.getString(R.string.delete));
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(() -> card("Ten lessons") == null));
    }

    @Test
    public void createsACardThenEditsIt() {
        Activity list = Screens.start(new Intent(app, SetmealActivity.class));
        Screens.click(list, R.id.tv_add);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(SetmealAddActivity.class.getName(), addIntent.getComponent().getClassName());
        Activity add = Screens.start(addIntent);
        Screens.type(add, R.id.et_name, "Summer card");
        Screens.type(add, R.id.et_validDays, "60");
        Screens.type(add, R.id.et_price, "1200");
        // Choosing the second type button is what makes packageType read 2 below.
        Screens.click(add, R.id.rb_type_2);
        // Accepting the course-type chooser unchanged gives courseType "1", as checked below.
        Screens.click(add, R.id.tv_courseType);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(add, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(() -> card("Summer card") != null));
        // The form closes itself after a stored submit, leaving the list screen to refresh.
        assertTrue(AdminScreens.eventually(add::isFinishing));
        JsonObject stored = card("Summer card");
        assertEquals("60", Db.str(stored, "validDays"));
        // packageType is read back as a number, matching how it is stored.
        assertEquals(2, stored.get("packageType").getAsInt());
        assertEquals("1", Db.str(stored, "courseType"));
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(list).contains("Summer card")));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The created card is the only row, so row 0 opens its edit form.
        AdminScreens.row(list, rows, 0).performClick();
        Activity edit = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(edit, R.id.et_price, "1500");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(() -> "1500".equals(Db.str(card("Summer card"), "price"))));
    }

    @Test
    public void aCardNeedsAName() {
        Activity add = Screens.start(new Intent(app, SetmealAddActivity.class));
        // Valid days are filled but the name is left blank, so the name check is the one that
        // fails.
        Screens.type(add, R.id.et_validDays, "30");
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast(app.getString(R.string.Please_enter_the_name_of_the_package)));
        // A refused submit stores no card row at all.
        assertTrue(server.db().table("card").isEmpty());
    }
}
