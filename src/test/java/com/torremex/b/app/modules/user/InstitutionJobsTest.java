/*
 * Tests the admin's institution screens after a log-in made before each test: renaming the
 * institution, the contacts list with its call button, and the operation history that both the
 * details screen and its full history pages show. Data is seeded straight into the server's
 * tables, and results are read back from the same tables. The page helper gets a pager page's list
 * once its rows have loaded, so it is used only after the pager has an adapter and the wanted page
 * has a view.
 */
package com.torremex.b.app.modules.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.user.ui.activity.ContactsActivity;
import com.torremex.b.app.modules.user.ui.activity.EditOfficeManageActivity;
import com.torremex.b.app.modules.user.ui.activity.MyUserInfoActivity;
import com.torremex.b.app.modules.user.ui.activity.UserHistoryActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admin's institution jobs: rename the institution, browse contacts and call one,
 * a person's operation history and my info.
 */
@RunWith(RobolectricTestRunner.class)
public class InstitutionJobsTest {
    /**
     * Each test gets a new server, and the log-in before each test runs against it.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Session.logIn asserts that the main screen opens, so a failed log-in stops the test
        // before it starts.
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
    }

    /**
     * Renames the institution on its edit screen, as the store overview opens it.
     */
    private Activity rename(String name) {
        // Starts the edit screen directly with a new instance on each call, so each rename attempt
        // gets its own screen.
        Activity edit = Screens.start(new Intent(app, EditOfficeManageActivity.class));
        Screens.type(edit, R.id.tv_officeName, name);
        Screens.click(edit, R.id.tv_submit);
        return edit;
    }

    private RecyclerView page(Activity activity, int page, int rows) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Screens.layout(activity);
        // The pager adapter hands back the page's fragment. Its view exists only after layout has
        // created that page, which is why layout comes first.
        View view = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(page).getView();
        // Waits until the page's list holds at least rows items, then lays the list out so their
        // row views can be read.
        return Session.rows(activity, view, rows);
    }

    @Test
    public void renameTheInstitutionButNotToNothing() {
        Activity empty = rename("");
        assertTrue(Screens.waitForToast(app.getString(R.string.Please_enter_the_name_of_the_institution)));
        // The refused empty name leaves the edit screen open, with the name field still empty.
        assertFalse(empty.isFinishing());
        Activity edit = rename("Sunrise Arts School");
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        // Checks that the new name is stored on the server's o1 record, the office the admin's
        // institution uses in this data.
        assertEquals("Sunrise Arts School", Db.str(server.db().find("office", "o1"), "officeName"));
    }

    @Test
    public void browseColleaguesAndCallOne() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "u7");
        user.addProperty("name", "Ivy");
        user.addProperty("mobile", "13700000007");
        // The user is added straight to the table, while the membership goes through insert. The
        // membership ties u7 to office o1 and company c1 as shop_manager, so the admin's contacts
        // list includes them.
        server.db().table("user").add(user);
        JsonObject member = new JsonObject();
        member.addProperty("userId", "u7");
        member.addProperty("officeId", "o1");
        member.addProperty("companyId", "c1");
        member.addProperty("role", "shop_manager");
        server.db().insert("member", member);

        Activity contacts = Screens.start(new Intent(app, ContactsActivity.class));
        RecyclerView colleagues = page(contacts, 0, 1);
        assertEquals("Ivy", Session.text(colleagues, 0, R.id.tv_name));
        // The remarks line joins the role's display label and the mobile with a comma.
        assertEquals("Shop manager,13700000007", Session.text(colleagues, 0, R.id.tv_remarks));
        // CALL_PHONE is granted before the click, so tapping the call icon starts the tel: intent
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Session.row(colleagues, 0).findViewById(R.id.image_call).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals("tel:13700000007", dial.getDataString());
    }

    @Test
    public void myOperationsShowInMyHistory() {
        // The rename is finished first, so the admin has at least one logged operation for the
        // history to show.
        assertTrue(Screens.waitFor(rename("Sunrise Arts School")::isFinishing, 5000));
        Activity me = Screens.start(new Intent(app, EmployeeDetailsActivity.class).putExtra("UserId", "u1"));
        // The more button becomes enabled once the details screen has loaded, and only then is the
        // first history line filled in.
        assertTrue(Screens.waitFor(() -> me.findViewById(R.id.tv_more).isEnabled(), 5000));
        assertEquals("Renamed the institution to Sunrise Arts School",
                ((TextView) me.findViewById(R.id.tv_history_1_1)).getText().toString());
        Screens.click(me, R.id.tv_more);
        Activity history = Screens.start(shadowOf(me).getNextStartedActivity());
        assertTrue(history instanceof UserHistoryActivity);
        assertTrue(Screens.waitFor(() -> ((ViewPager) history.findViewById(R.id.viewpager)).getAdapter() != null, 5000));
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(5);
        RecyclerView staff = page(history, 5, 1);
        assertEquals("Renamed the institution to Sunrise Arts School", Session.text(staff, 0, R.id.tv_content));
        // A row sized to its texts takes well under half the list's height, while a row stretched
        // to fill the list would not.
        assertTrue("a row is as high as its texts", Session.row(staff, 0).getHeight() < staff.getHeight() / 2);
    }

    @Test
    public void myInfoShowsMyDetailsAndLeadsToMyHistory() {
        Activity info = Screens.start(new Intent(app, MyUserInfoActivity.class));
        assertTrue(Screens.waitFor(() -> "Admin".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()), 5000));
        // The contact line is the contact-number label, a full-width colon and then the admin's
        // number.
        assertEquals(app.getString(R.string.contact_number) + "：" + Session.ADMIN,
                ((TextView) info.findViewById(R.id.tv_contact)).getText().toString());
        Screens.click(info, R.id.rl_3);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(UserHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
