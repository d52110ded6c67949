/*
 * Exercises the clock-in flows under Robolectric against records that TodayLesson seeds before
 * each test: store c1's Piano course, class Piano A with Tom and Amy, and a lesson dated today.
 * Each test opens a screen, acts on rows of its lists, then checks the next started Intent and how
 * TodayLesson.clockedBy reads each student's entry in the lesson's stuList. The clock-in screen
 * holds two fragment pages found by tag through page(), and lists fill asynchronously, so rows()
 * polls until enough items exist before laying the screen out.
 */
package com.torremex.b.app.modules.clockin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInHistoryActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInSuccessActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInTodayActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.modules.user.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clock-in: whole classes or picked students of today's lessons, a student found by mobile,
 * the day's history and a lesson's attendance, from the screens the home tab's
 * shortcut and the face clock-in screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInJobsTest {
    /**
     * A separate ServerRule per test instance, whose database TodayLesson seeds in logIn.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set in logIn; the tests read roll-call results straight from its lesson object after the
     * screens act.
     */
    private TodayLesson school;

    @Before
    public void logIn() {
        // The course, class, students and lesson are stored before logging in, so they exist
        // before the first screen opens.
        school = new TodayLesson(server.db());
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * The view of one of the clock-in screen's two pages.
     */
    private static View page(Activity clockIn, String tag) {
        // The fragment may not be attached yet when the activity is returned, so its tag is polled
        // for up to 2000 ms; a page that never appears fails the assertion instead of throwing on
        // a null fragment.
        assertTrue(Screens.waitFor(() -> ((FragmentActivity) clockIn).getSupportFragmentManager().findFragmentByTag(tag) != null, 2000));
        return ((FragmentActivity) clockIn).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView rows(Activity screen, View page, int count) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // count is a minimum, not an exact size: the wait passes once the adapter exists and holds
        // at least that many items, then the layout pass makes rows readable by child index or
        // view holder.
        assertTrue(AdminScreens.eventually(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count));
        Screens.layout(screen);
        return list;
    }

    private static String text(View root, int id) {
        // Throws if the id is absent or not a TextView, which fails the test at the read.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void clockInAWholeClassOfTodaysLessons() {
        Activity clockIn = Screens.start(new Intent(app, ClockInActivity.class));
        View classes = page(clockIn, "ClockInSelectClassFragment");
        RecyclerView list = rows(clockIn, classes, 1);
        // The class label starts with course and class name and then the number not yet present,
        // here 2 for Tom and Amy; with Tom already present the next test expects 1.
        assertTrue(text(list.getChildAt(0), R.id.tv_ClassName).startsWith("Piano Piano A (2"));
        AdminScreens.row(clockIn, list, 0).findViewById(R.id.cb_selcect).performClick();
        // Ticking the class checkbox adds both students to tv_total.
        assertEquals("2", text(classes, R.id.tv_total));
        Screens.click(clockIn, R.id.tv_submit);

        Intent next = Screens.waitForNextStarted(clockIn, 5000);
        assertEquals(ClockInSuccessActivity.class.getName(), next.getComponent().getClassName());
        // For a class clock-in, value2 carries how many students were clocked in, and each gets
        // way "class" in the roll call.
        assertEquals("2", next.getStringExtra("value2"));
        assertEquals("class", school.clockedBy(school.tom));
        assertEquals("class", school.clockedBy(school.amy));
        Activity success = Screens.start(next);
        // The success screen fills its total asynchronously, so the text is polled.
        assertTrue(AdminScreens.eventually(() -> "Signed in today: 2".equals(text(success.getWindow().getDecorView(), R.id.tv_total))));
    }

    @Test
    public void aStudentPresentAlreadyIsNotClockedInTwice() {
        school.markPresent(school.tom);
        Activity clockIn = Screens.start(new Intent(app, ClockInActivity.class));
        RecyclerView list = rows(clockIn, page(clockIn, "ClockInSelectClassFragment"), 1);
        assertTrue(text(list.getChildAt(0), R.id.tv_ClassName).startsWith("Piano Piano A (1"));
        AdminScreens.row(clockIn, list, 0).findViewById(R.id.cb_selcect).performClick();
        Screens.click(clockIn, R.id.tv_submit);

        assertEquals("1", Screens.waitForNextStarted(clockIn, 5000).getStringExtra("value2"));
        // Only Amy is clocked in, and value2 counts just her.
        assertEquals("class", school.clockedBy(school.amy));
        // Tom keeps the roll call he had; nobody is added twice.
        assertEquals(2, school.lesson.getAsJsonArray("stuList").size());
        // clockedBy stays null for Tom because markPresent stores no way field and no second entry
        // was added for him.
        assertNull(school.clockedBy(school.tom));
    }

    @Test
    public void clockInPickedStudentsOfALesson() {
        Activity clockIn = Screens.start(new Intent(app, ClockInActivity.class));
        View classes = page(clockIn, "ClockInSelectClassFragment");
        // Clicking the class name rather than its checkbox opens that class's student list on the
        // same page, whose header tv_className must read the course and class name.
        AdminScreens.row(clockIn, rows(clockIn, classes, 1), 0).findViewById(R.id.tv_ClassName).performClick();
        assertTrue(AdminScreens.eventually(() -> "Piano Piano A".equals(text(classes, R.id.tv_className))));
        RecyclerView students = rows(clockIn, classes, 2);
        // Row 1 is Amy, so only she gets way "student" and Tom stays unmarked.
        AdminScreens.row(clockIn, students, 1).findViewById(R.id.checkbox).performClick();
        Screens.click(clockIn, R.id.tv_submit);

        assertEquals(ClockInSuccessActivity.class.getName(), Screens.waitForNextStarted(clockIn, 5000).getComponent().getClassName());
        assertEquals("student", school.clockedBy(school.amy));
        assertNull(school.clockedBy(school.tom));
    }

    @Test
    public void findAStudentByMobileAndClockThemIn() {
        Activity clockIn = Screens.start(new Intent(app, ClockInActivity.class));
        page(clockIn, "ClockInSelectClassFragment").findViewById(R.id.cet_search).performClick();
        View query = page(clockIn, "ClockInSelectMobileQueryFragment");
        EditText mobile = query.findViewById(R.id.et_query);
        mobile.setText("13900000009");
        // Calling onEditorAction with IME_ACTION_SEND runs the same handler as the keyboard's send
        // key; an unmatched number only raises a toast.
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Screens.waitForToast("No student has this mobile number"));

        mobile.setText("13900000002");
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rows(clockIn, query, 1);
        assertEquals("Tom", text(query, R.id.tv_name));
        // The matched student's row shows her name and a total of 1.
        assertEquals("1", text(query, R.id.tv_total));
        query.findViewById(R.id.tv_submit).performClick();

        Intent next = Screens.waitForNextStarted(clockIn, 5000);
        // For a mobile clock-in, value2 carries the student's name rather than a count.
        assertEquals("Tom", next.getStringExtra("value2"));
        assertEquals("mobile", school.clockedBy(school.tom));
    }

    @Test
    public void readTodaysClockInHistory() {
        school.markPresent(school.amy);
        Activity clockIn = Screens.start(new Intent(app, ClockInActivity.class));
        // History is reached through the options menu item, and Amy, marked present beforehand, is
        // its only row with a total of 1.
        assertTrue(Session.menu(clockIn, R.id.action_history));
        Intent next = Screens.waitForNextStarted(clockIn, 2000);
        assertEquals(ClockInHistoryActivity.class.getName(), next.getComponent().getClassName());

        Activity history = Screens.start(next);
        RecyclerView list = rows(history, history.getWindow().getDecorView(), 1);
        assertEquals("Amy", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Clock-ins: 1", text(history.getWindow().getDecorView(), R.id.tv_total));
    }

    @Test
    public void aLessonsAttendanceCallsAMemberWhoIsMissing() {
        // Grants CALL_PHONE before the call icon is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        school.markPresent(school.tom);
        // The face clock-in screen is opened with the lesson's id and name as extras, and its
        // attendance view starts ClockInTodayActivity.
        Activity face = Screens.start(new Intent(app, FaceClockinDetecterActivity.class)
                .putExtra("scheduleId", TodayLesson.id(school.lesson)).putExtra("scheduleName", "Piano Piano A"));
        Screens.click(face, R.id.tv_attendance);
        Intent next = Screens.waitForNextStarted(face, 2000);
        assertEquals(ClockInTodayActivity.class.getName(), next.getComponent().getClassName());

        Activity today = Screens.start(next);
        RecyclerView missing = today.findViewById(R.id.recyclerView_No);
        // Tom is present and Amy is not, so each list holds one row; the missing list loads
        // asynchronously, and by then the present list is read once.
        assertTrue(AdminScreens.eventually(() -> missing.getAdapter().getItemCount() == 1));
        RecyclerView present = today.findViewById(R.id.recyclerView_Yes);
        assertEquals(1, present.getAdapter().getItemCount());
        AdminScreens.row(today, missing, 0).findViewById(R.id.image_call).performClick();
        Intent dial = Screens.waitForNextStarted(today, 2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call icon on Amy's row starts a dial Intent for her stored mobile, not a direct
        // call.
        assertEquals("tel:13900000003", dial.getData().toString());
    }
}
