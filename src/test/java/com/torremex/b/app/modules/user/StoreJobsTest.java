/*
 * Drives the store screens under Robolectric against the server data held by ServerRule. Before
 * each test, openTheOverview seeds a manager user, ties company c1 to that user, logs the admin in
 * and opens the overview. details() clicks a row of the overview's list, checks that the started
 * intent targets the details screen and starts it, so the add, edit and delete chain reuses it.
 * Assertions check both what the screens show and what the server's tables hold afterwards.
 */
package com.torremex.b.app.modules.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.user.ui.activity.OfficeAddCompanyActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageDetailsActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The institution admin's stores, from the overview the me tab opens: the overview with finance,
 * adding, editing and deleting a store, and one store's details.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set once per test by openTheOverview; details() reads the intents it started, so tests keep
     * this same activity.
     */
    private Activity overview;

    /**
     * The user row and the masterUserId link are written before logging in and starting the
     * screen, so the overview's first load already sees the store's manager, which
     * aStoresDetailsShowItsManagerAndFinance checks.
     */
    @Before
    public void openTheOverview() {
        JsonObject manager = new JsonObject();
        manager.addProperty("id", "u8");
        manager.addProperty("name", "Lin");
        manager.addProperty("mobile", "13700000008");
        server.db().table("user").add(manager);
        // Links the seeded company c1 to the new user as its manager; the details screen later
        // shows this user's name and mobile.
        server.db().find("company", "c1").addProperty("masterUserId", "u8");
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        overview = Screens.start(new Intent(app, OfficeManageActivity.class));
    }

    /**
     * findViewById returns null for an id not in the layout, which ends in a NullPointerException
     * here, and a view that is not a TextView gives a ClassCastException.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens a store's details from its row of the overview.
     */
    private Activity details(int position, int rows) {
        // The last argument is the number of rows the caller expects: 1 with only the seeded
        // store, 2 after Harbour Store has been added.
        RecyclerView stores = Session.rows(overview, overview.getWindow().getDecorView(), rows);
        Session.row(stores, position).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // launch, not this one.
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(OfficeManageDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    @Test
    public void theOverviewShowsTheStoresAndTheFinance() {
        // Only the seeded store exists here, so there is one row, at position 0.
        RecyclerView stores = Session.rows(overview, overview.getWindow().getDecorView(), 1);
        assertEquals("Main Street Store", Session.text(stores, 0, R.id.tv_name));
        assertEquals("0", Session.text(stores, 0, R.id.tv_count));
        assertEquals("Sunrise Training School", text(overview, R.id.tv_officeName));
        // The finance figure can arrive after the list, so the test polls up to 5000 ms for the
        // currency prefix instead of reading it once.
        assertTrue(Screens.waitFor(() -> text(overview, R.id.tv_1_1).startsWith("¥ "), 5000));
    }

    @Test
    public void addEditAndDeleteAStore() {
        // Session.menu reports whether the submit item was found and clicked; the add screen is
        // then taken from the intent the overview started.
        assertTrue(Session.menu(overview, R.id.action_submit));
        Activity add = Screens.start(shadowOf(overview).getNextStartedActivity());
        assertTrue(add instanceof OfficeAddCompanyActivity);
        Screens.type(add, R.id.et_companyName, "Harbour Store");
        Screens.type(add, R.id.et_userName, "Zoe");
        Screens.type(add, R.id.et_userMobile, "13700000009");
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Added successfully"));
        // The new store is found by name because its id is assigned by the server.
        JsonObject harbour = server.db().first("company", c -> "Harbour Store".equals(Db.str(c, "companyName")));
        assertEquals("13700000009", Db.str(server.db().find("user", Db.str(harbour, "masterUserId")), "mobile"));
        // The server also records the add as an operation entry with exactly this content.
        assertNotNull("the add is in my history", server.db().first("operation", o -> "Added store Harbour Store".equals(Db.str(o, "content"))));

        // The new store is the second of two rows, so its details are at position 1.
        Activity details = details(1, 2);
        assertTrue(Session.menu(details, R.id.action_edit));
        Activity edit = Screens.start(shadowOf(details).getNextStartedActivity());
        assertEquals("Harbour Store", text(edit, R.id.et_companyName));
        Screens.type(edit, R.id.et_companyName, "Harbour Road Store");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Successfully modified"));
        // The harbour object fetched before the edit is read again, and the test expects the new
        // name to show in it.
        assertEquals("Harbour Road Store", Db.str(harbour, "companyName"));

        // Delete is reached by opening the edit screen again; the two dialog clicks choose delete
        // and then confirm it.
        assertTrue(Session.menu(details, R.id.action_edit));
        Activity again = Screens.start(shadowOf(details).getNextStartedActivity());
        assertTrue(Session.menu(again, R.id.action_del));
        Session.clickInDialog(R.id.tv_delete);
        Session.clickInDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        // find gives null once the row is gone; the id comes from the object captured before the
        // delete.
        assertNull(server.db().find("company", Db.str(harbour, "id")));
    }

    @Test
    public void aStoresDetailsShowItsManagerAndFinance() {
        // The seeded store is the only row, at position 0.
        Activity details = details(0, 1);
        assertEquals("Main Street Store", details.getTitle().toString());
        assertEquals("Lin", text(details, R.id.tv_masterName));
        assertEquals("13700000008", text(details, R.id.tv_masterMobile));
        assertTrue(Screens.waitFor(() -> text(details, R.id.tv_1_1).startsWith("¥ "), 5000));
    }
}
