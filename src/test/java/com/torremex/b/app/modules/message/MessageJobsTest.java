/*
 * Exercises the admin's messages screens under Robolectric against the database that ServerRule
 * supplies. Before each test it seeds a staff user with a member row, two unread noticeMessage
 * rows from that user to user id u1, and a student whose birth date is exactly ten years before
 * today. Tests reach a screen in one of two ways: logging in through LoginActivity and switching
 * to the messages tab, or logging in with AdminScreens and starting an activity from an Intent.
 * Each test reads row views from the RecyclerView and then checks the database, polling with
 * AdminScreens.eventually instead of checking only once.
 */
package com.torremex.b.app.modules.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.clockin.TodayLesson;
import com.torremex.b.app.modules.message.ui.activity.BirthdayReminderActivity;
import com.torremex.b.app.modules.message.ui.activity.UserMessageDetailsActivity;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The messages tab: my message list with its birthday header, deleting a sender's thread,
 * one sender's messages and the birthday reminders. Staff member Lin has sent the
 * admin two messages, and student Tom turns 10 today.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Each test seeds and inspects the database this rule supplies through server.db().
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void arrange() {
        Db db = server.db();
        // The returned object is kept so that its id can be set as the sender of both seeded
        // messages.
        JsonObject lin = TodayLesson.put(db, "user", "name", "Lin", "mobile", "13900000009", "password", "staff2026");
        TodayLesson.put(db, "member", "userId", TodayLesson.id(lin), "officeId", "o1", "role", "staff");
        // The two createDate strings are a day apart, so the second message is the newer one, and
        // its content is what the thread row on the tab is expected to show.
        message(db, lin, "Bring music books", "2030-01-01 08:00:00");
        message(db, lin, "Lesson moved to 10:00", "2030-01-02 08:00:00");
        // minusYears(10) keeps the current month and day, so the student turns exactly 10 on the
        // day the test runs, which is what both birthday texts assert.
        TodayLesson.put(db, "student", "name", "Tom", "mobile", "13900000002", "birthDay", LocalDate.now().minusYears(10).toString());
    }

    /**
     * Each row is addressed to u1, the id that mine() and the birthdayRead check treat as the
     * logged-in admin's, and isRead "0" marks it unread.
     */
    private static void message(Db db, JsonObject from, String content, String date) {
        TodayLesson.put(db, "noticeMessage", "userId", "u1", "sendUserId", TodayLesson.id(from), "content", content,
                "createDate", date, "isRead", "0");
    }

    /**
     * The cast fails if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts rows still addressed to u1 from any sender, so the delete tests can confirm that a
     * removal reached the database and not just the list.
     */
    private long mine() {
        return server.db().table("noticeMessage").stream().filter(m -> "u1".equals(Db.str(m, "userId"))).count();
    }

    /**
     * Logs in as the admin and opens the messages tab from the main screen's bar.
     */
    private Activity messagesTab() {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, "13800000000");
        Screens.type(login, R.id.et_user_password, "admin1234");
        Screens.click(login, R.id.btn_login);
        // The main screen is started from the Intent that the login screen fired, waiting up to
        // the 5000 limit.
        Activity main = Screens.start(Screens.waitForNextStarted(login, 5000));
        Screens.click(main, R.id.tab_message);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertNotNull(list);
        // At least two items are required because callers read position 1 as the sender's thread,
        // so one item sits ahead of it.
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() >= 2));
        return main;
    }

    @Test
    public void readMyMessagesAndTodaysBirthdayOnTheMessagesTab() {
        Activity main = messagesTab();
        View thread = AdminScreens.row(main, main.findViewById(R.id.recyclerView), 1);
        assertEquals("Lin", text(thread, R.id.tv_title));
        assertEquals("Lesson moved to 10:00", text(thread, R.id.tv_content));
        // The unread marker shows because both seeded messages have isRead "0".
        assertEquals(View.VISIBLE, thread.findViewById(R.id.img_isread).getVisibility());
        assertTrue(Screens.visibleTexts(main).contains("Today is Tom's 10 birthday"));
        assertTrue(AdminScreens.eventually(() -> main.findViewById(R.id.message_red).getVisibility() == View.VISIBLE));
    }

    @Test
    public void deleteASendersThread() {
        Activity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Deleting from the thread row must remove every message of that sender, so the next line
        // waits for the count to fall from 2 to 0, not 1.
        AdminScreens.pickFromRowMenu(main, AdminScreens.row(main, list, 1), "Delete");
        assertTrue(AdminScreens.eventually(() -> mine() == 0));
        assertTrue(AdminScreens.eventually(() -> !Screens.visibleTexts(main).contains("Lin")));
    }

    @Test
    public void readOneSendersMessagesAndDeleteOne() {
        AdminScreens.logInAsAdmin(app);
        // The user's id is generated on insert, so it is looked up by name to pass to the details
        // screen.
        String lin = Db.str(server.db().first("user", u -> "Lin".equals(Db.str(u, "name"))), "id");
        Activity details = Screens.start(new Intent(app, UserMessageDetailsActivity.class)
                .putExtra("SendUserId", lin).putExtra("SendUserName", "Lin"));
        assertEquals("Lin", details.getTitle().toString());
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() >= 2));
        // Opening the details screen marks the messages read; allMatch runs over the whole table,
        // which holds only the two seeded rows here.
        assertTrue(server.db().table("noticeMessage").stream().allMatch(m -> "1".equals(Db.str(m, "isRead"))));

        // Row 0 is the newer message, because after it is deleted the one remaining row is the
        // older content.
        AdminScreens.pickFromRowMenu(details, AdminScreens.row(details, list, 0), "Delete");
        // Both conditions sit in one poll so the database and the list are seen agreeing at the
        // same moment.
        assertTrue(AdminScreens.eventually(() -> mine() == 1 && list.getAdapter().getItemCount() == 1));
        assertEquals("Bring music books", Db.str(server.db().table("noticeMessage").get(0), "content"));
    }

    @Test
    public void birthdayRemindersAreListedAndMarkedRead() {
        AdminScreens.logInAsAdmin(app);
        Activity reminders = Screens.start(new Intent(app, BirthdayReminderActivity.class));
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() >= 1));
        View row = AdminScreens.row(reminders, list, 0);
        assertEquals("Tom", text(row, R.id.tv_title));
        assertEquals("Tom turns 10 today", text(row, R.id.tv_content));
        // Opening the reminders screen is expected to store a birthdayRead row for u1 whose date
        // is today in LocalDate's ISO form; the check polls because the row appears only after the
        // screen loads.
        assertTrue(AdminScreens.eventually(() -> server.db().first("birthdayRead",
                r -> "u1".equals(Db.str(r, "userId")) && LocalDate.now().toString().equals(Db.str(r, "date"))) != null));
    }
}
