/*
 * Drives the leave screens end to end as the admin and checks both the views and the studentLeave
 * and leaveConfig records in server.db(). Every test starts from the request list that the @Before
 * method opens, and reaches the details, approval or settings screen through a click and the
 * intent that click records. The list activity is shared state: tab() reads its pager pages, and
 * the approval test reads it again after the approval screen finishes.
 */
package com.torremex.b.app.modules.employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApplyDetailsActivity;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApplyListActivity;
import com.torremex.b.app.modules.employee.ui.activity.LeaveApprovalActivity;
import com.torremex.b.app.modules.employee.ui.activity.LeaveSettingActivity;
import com.torremex.b.app.modules.user.Session;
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
 * The leave jobs against the server stand-in, whose seed_leave.json holds the students' requests:
 * review them, approve or reject one and set the leave rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private Activity list;

    /**
     * Runs before each test, so every test gets a fresh list screen opened under the admin
     * session.
     */
    @Before
    public void openTheLeaveRequests() {
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        list = Screens.start(new Intent(app, LeaveApplyListActivity.class));
    }

    /**
     * The list of a tab: 0 pending, 1 audited.
     */
    private RecyclerView tab(int page, int rows) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Takes the fragment's root view from the pager's adapter by page index; Session.rows then
        // gives that page's RecyclerView, passing the expected row count.
        View view = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(page).getView();
        return Session.rows(list, view, rows);
    }

    @Test
    public void reviewPendingAndAuditedLeaveRequests() {
        RecyclerView pending = tab(0, 2);
        assertEquals(2, pending.getAdapter().getItemCount());
        assertEquals("Lily Chen", Session.text(pending, 0, R.id.tv_title));
        RecyclerView audited = tab(1, 2);
        // The second audited row's status text ends with a space, and the comparison is exact, so
        // the space must stay.
        assertEquals("已通过", Session.text(audited, 0, R.id.tv_stats));
        assertEquals("已失效 ", Session.text(audited, 1, R.id.tv_stats));

        Session.row(audited, 0).performClick();
        // The row click only records an intent on the shadow; the details screen exists once
        // Screens.start launches that intent.
        Activity details = Screens.start(shadowOf(list).getNextStartedActivity());
        assertTrue(details instanceof LeaveApplyDetailsActivity);
        assertEquals("Passed", ((TextView) details.findViewById(R.id.tv_stats)).getText().toString());
        assertTrue(Screens.visibleTexts(details).contains("Admin"));
    }

    @Test
    public void approveALeaveRequestOnceOnly() {
        Session.row(tab(0, 2), 0).performClick();
        Intent approval = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveApprovalActivity.class.getName(), approval.getComponent().getClassName());
        // The approval intent is kept so that the same request can be opened a second time below.
        Activity first = Screens.start(approval);
        Screens.click(first, R.id.tv_approval);
        assertTrue(Screens.waitForToast("Successful operation"));
        assertTrue(first.isFinishing());
        assertEquals("1", Db.str(server.db().find("studentLeave", "leave1"), "status"));
        // Approving moves the request out of the pending tab, so the tab drops from two rows to
        // one; the wait allows up to 5000 ms for the list to reload.
        assertTrue(Screens.waitFor(() -> tab(0, 1).getAdapter().getItemCount() == 1, 5000));

        // Opening the same request again and rejecting it must be refused with a toast, and the
        // stored status stays "1" from the approval.
        Activity again = Screens.start(approval);
        Screens.click(again, R.id.tv_reject);
        assertTrue(Screens.waitForToast("This leave request was handled already"));
        assertEquals("1", Db.str(server.db().find("studentLeave", "leave1"), "status"));
    }

    @Test
    public void setTheLeaveLimitAndLeaveOnlyWithACount() {
        assertTrue(Session.menu(list, R.id.action_more));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Screens.start(next);
        Screens.click(settings, R.id.switch1);
        assertTrue(((Switch) settings.findViewById(R.id.switch1)).isChecked());
        // Back is sent as a key press; with the switch on and no number typed, the screen shows a
        // toast and stays open.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Screens.waitForToast("Please fill in the number"));
        assertFalse(settings.isFinishing());

        Screens.type(settings, R.id.et_leave_num, "3");
        // The count is saved by typing alone, with no submit click, so the test waits on the
        // leaveConfig table for a record whose leaveCount is "3".
        assertTrue(Screens.waitFor(() -> server.db().first("leaveConfig", c -> "3".equals(Db.str(c, "leaveCount"))) != null, 5000));
        assertEquals("1", Db.str(server.db().first("leaveConfig", c -> "c1".equals(Db.str(c, "companyId"))), "configOn"));
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void turningOnAStoredLimitSavesItAtOnce() {
        // A config for store c1, switched off with a count of 2, stored before the settings screen
        // opens so that the form loads it.
        JsonObject config = new JsonObject();
        config.addProperty("companyId", "c1");
        config.addProperty("configOn", "0");
        config.addProperty("leaveCount", "2");
        server.db().insert("leaveConfig", config);
        assertTrue(Session.menu(list, R.id.action_more));
        Activity settings = Screens.start(shadowOf(list).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> "2".equals(((TextView) settings.findViewById(R.id.et_leave_num)).getText().toString()), 5000));
        Screens.click(settings, R.id.switch1);
        // The wait reads the inserted JsonObject itself, so it expects the switch to update that
        // very record to configOn "1" without a number being typed again.
        assertTrue(Screens.waitFor(() -> "1".equals(Db.str(config, "configOn")), 5000));
    }
}
