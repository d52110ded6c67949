/*
 * Covers notices end to end. The admin opens NoticeActivity from the messages tab, picks
 * recipients in a picker screen and sends, and each send is checked by reading the userId of every
 * noticeMessage row. Setup builds a TodayLesson on the same database, and its tom and amy fields
 * are the class students. It also seeds a staff user and that user's member row. mainScreenOf logs
 * any user in and can be called more than once in one test, so the same test can switch from the
 * admin to the staff user to check what the reader sees. The sent-notice history and the main
 * screen's red dot are checked as well.
 */
package com.torremex.b.app.modules.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.clockin.TodayLesson;
import com.torremex.b.app.modules.notice.ui.activity.NoticeActivity;
import com.torremex.b.app.modules.notice.ui.activity.NoticeHistoryActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices: composing one to employees and a class, the sent notices, and the red dot a
 * notice lights on its reader's main screen. Staff member Lin works in store c1, whose class
 * Piano A has students Tom and Amy.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
    /**
     * Each test seeds and inspects the database this rule supplies.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built fresh for each test; its tom and amy fields give the ids expected among the
     * recipients.
     */
    private TodayLesson school;
    /**
     * Kept for the expected recipient id; its mobile and password are used to log in as this user.
     */
    private JsonObject lin;

    @Before
    public void arrange() {
        school = new TodayLesson(server.db());
        lin = TodayLesson.put(server.db(), "user", "name", "Lin", "mobile", "13900000009", "password", "staff2026");
        TodayLesson.put(server.db(), "member", "userId", TodayLesson.id(lin), "officeId", "o1", "role", "staff");
    }

    /**
     * A set makes the comparison ignore row order, and it would still hold one entry if a
     * recipient received two rows.
     */
    private Set<String> recipients() {
        Set<String> to = new HashSet<>();
        server.db().table("noticeMessage").forEach(m -> to.add(Db.str(m, "userId")));
        return to;
    }

    private Activity mainScreenOf(String mobile, String password) {
        // Clears Intents queued by an earlier login in the same test, so waitForNextStarted picks
        // up this login's main screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, mobile);
        Screens.type(login, R.id.et_user_password, password);
        Screens.click(login, R.id.btn_login);
        return Screens.start(Screens.waitForNextStarted(login, 5000));
    }

    /**
     * The new-notice screen, opened by the admin from the messages tab's title bar.
     */
    private Activity newNotice() {
        Activity main = mainScreenOf("13800000000", "admin1234");
        Screens.click(main, R.id.tab_message);
        Screens.click(main, R.id.tv_new_notice);
        return Screens.start(Screens.waitForNextStarted(main, 2000));
    }

    @Test
    public void sendANoticeToEmployeesAndAClass() {
        Activity notice = newNotice();
        assertEquals(NoticeActivity.class, notice.getClass());
        Screens.type(notice, R.id.et_content, "School closes at 5 pm on Friday");
        Screens.click(notice, R.id.tv_submit);
        // Content alone is not enough: submitting with no recipients is refused with this toast.
        assertTrue(Screens.waitForToast("Please select the recipients"));

        Screens.click(notice, R.id.tv_selectSender);
        Activity pick = Screens.start(Screens.waitForNextStarted(notice, 2000));
        RecyclerView classes = pick.findViewById(R.id.recyclerView);
        // Exactly one class row is expected before any checkbox is clicked.
        assertTrue(AdminScreens.eventually(() -> classes.getAdapter().getItemCount() == 1));
        // The full-width parentheses are part of the expected label and must match character for
        // character.
        assertEquals("Personnel （1 people）", ((TextView) pick.findViewById(R.id.tv_ClassName_allEmployee)).getText().toString());
        Screens.click(pick, R.id.cb_selcect_allEmployee);
        AdminScreens.row(pick, classes, 0).findViewById(R.id.cb_selcect).performClick();
        Screens.click(pick, R.id.tv_submit);
        assertTrue(pick.isFinishing());
        // The chosen groups come back to the notice screen joined with "、", including a trailing
        // separator after the last one.
        assertEquals("Personnel、Piano A、", ((TextView) notice.findViewById(R.id.tv_selectSender)).getText().toString());

        Screens.click(notice, R.id.tv_submit);
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast("Notification sent successfully"));
        Set<String> expected = new HashSet<>();
        expected.add(TodayLesson.id(lin));
        expected.add(TodayLesson.id(school.tom));
        expected.add(TodayLesson.id(school.amy));
        // Exactly three ids are expected: the staff user from the employee group and both students
        // from the checked class, with no row for the admin who sent it.
        assertEquals(expected, recipients());
        // A successful send clears the content field.
        assertEquals("", ((TextView) notice.findViewById(R.id.et_content)).getText().toString());

        // The menu helper's result is asserted true before the history screen is awaited.
        assertTrue(Session.menu(notice, R.id.action_history_message));
        Activity history = Screens.start(Screens.waitForNextStarted(notice, 2000));
        RecyclerView sent = history.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> sent.getAdapter().getItemCount() >= 1));
        assertEquals("School closes at 5 pm on Friday",
                ((TextView) AdminScreens.row(history, sent, 0).findViewById(R.id.tv_content)).getText().toString());
        // Logging in a second time in this test relies on mainScreenOf clearing the queued Intents
        // first.
        Activity linsMain = mainScreenOf("13900000009", "staff2026");
        Screens.click(linsMain, R.id.tab_message);
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(linsMain).contains("School closes at 5 pm on Friday")));
    }

    @Test
    public void reopeningThePickerAndLeavingItKeepsTheRecipients() {
        Activity notice = newNotice();
        Screens.type(notice, R.id.et_content, "Staff meeting at 4");
        Screens.click(notice, R.id.tv_selectSender);
        Activity pick = Screens.start(Screens.waitForNextStarted(notice, 2000));
        RecyclerView classes = pick.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> classes.getAdapter().getItemCount() == 1));
        Screens.click(pick, R.id.cb_selcect_allEmployee);
        Screens.click(pick, R.id.tv_submit);
        Screens.click(notice, R.id.tv_selectSender);
        Activity again = Screens.start(Screens.waitForNextStarted(notice, 2000));
        Screens.click(again, R.id.cet_search);
        // The reopened picker is left with finish and never submitted, so the employee-only choice
        // from the first visit must survive.
        again.finish();

        Screens.click(notice, R.id.tv_submit);
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast("Notification sent successfully"));
        // Only the staff user is expected, because no class was checked on either visit.
        assertEquals(Collections.singleton(TodayLesson.id(lin)), recipients());
    }

    @Test
    public void aStudentOfACheckedClassCanBeLeftOut() {
        Activity notice = newNotice();
        Screens.click(notice, R.id.tv_selectSender);
        Activity pick = Screens.start(Screens.waitForNextStarted(notice, 2000));
        RecyclerView rows = pick.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        AdminScreens.row(pick, rows, 0).findViewById(R.id.cb_selcect).performClick();
        // Clicking the class name after checking it lists its students, so the count is expected
        // to go from 1 to 2.
        AdminScreens.row(pick, rows, 0).findViewById(R.id.tv_ClassName).performClick();
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 2));
        CheckBox first = AdminScreens.row(pick, rows, 0).findViewById(R.id.checkbox);
        // Students of a checked class start checked.
        assertTrue(first.isChecked());
        first.performClick();
        assertFalse(first.isChecked());
        // tv_total reads 1 once one of the two students is unchecked.
        assertEquals("1", ((TextView) pick.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void readTheNoticesISent() {
        TodayLesson.put(server.db(), "notice", "sendUserId", "u1", "content", "Holiday on Monday", "createDate", "2030-01-01 08:00:00");
        AdminScreens.logInAsAdmin(app);
        Activity notice = Screens.start(new Intent(app, NoticeActivity.class));
        assertTrue(Session.menu(notice, R.id.action_history_message));
        Activity history = Screens.start(Screens.waitForNextStarted(notice, 2000));
        assertEquals(NoticeHistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() >= 1));
        View row = AdminScreens.row(history, list, 0);
        assertEquals("Holiday on Monday", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The row shows only the day part of createDate, without the time.
        assertEquals("2030-01-01", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void aNoticeToAnEmployeeLightsTheirRedDot() {
        Activity before = mainScreenOf("13900000009", "staff2026");
        // The condition never holds, so this just waits the full 1000 to let the screen load
        // before asserting that the dot is still hidden.
        Screens.waitFor(() -> false, 1000);
        assertEquals(View.GONE, before.findViewById(R.id.message_red).getVisibility());

        // The unread message is inserted only after the first login, so only the second login can
        // see it.
        TodayLesson.put(server.db(), "noticeMessage", "userId", TodayLesson.id(lin), "sendUserId", "u1",
                "content", "Staff meeting at 4", "createDate", "2030-01-01 08:00:00", "isRead", "0");
        Activity main = mainScreenOf("13900000009", "staff2026");
        assertTrue(AdminScreens.eventually(() -> main.findViewById(R.id.message_red).getVisibility() == View.VISIBLE));
        Screens.click(main, R.id.tab_message);
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(main).contains("Staff meeting at 4")));
    }
}
