/*
 * Runs the home tab after a real log-in: the admin's dashboard counts and per-class figures, each
 * home shortcut, and a teacher's roll call of today's lesson. put writes records of store c1,
 * school seeds a class with students and today's lesson, and lesson and roll add lessons and
 * attendance entries. text and cell read views, and cell forces a layout first so that row views
 * exist. The roll call test reads the lesson's stuList in place after each action.
 */
package com.torremex.b.app.modules.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInActivity;
import com.torremex.b.app.modules.course.ui.activity.ClassActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.b.app.modules.customer.ui.activity.CustomerActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.b.app.modules.video.ui.activity.VideoAddActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab against the server stand-in: the manager's dashboard with its period, its
 * shortcuts, and a teacher's roll call of today's lesson, each from the log-in screen on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test instance, so every date in a test is measured from the same day.
     */
    private final LocalDate today = LocalDate.now();

    /**
     * Stores a record of store c1.
     */
    private JsonObject put(String table, String... fields) {
        // Fields come as name/value pairs; an odd count makes fields[i + 1] go out of bounds.
        JsonObject record = new JsonObject();
        record.addProperty("companyId", "c1");
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        // Returns what insert returns, and id() reads the stored id from that record.
        return server.db().insert(table, record);
    }

    private static String id(JsonObject record) {
        return Db.str(record, "id");
    }

    /**
     * A Piano class with Tom and Amy, Tom's card of 10 lessons for 1000, Zoe in no class, and a
     * lesson of the class today taught by the given teacher.
     */
    private JsonObject school(String teacherId) {
        JsonObject course = put("course", "name", "Piano");
        JsonObject cls = put("class", "name", "Piano A", "courseId", id(course));
        // A second class of the course with no students and no lessons.
        put("class", "name", "Violin A", "courseId", id(course));
        JsonObject tom = put("student", "name", "Tom", "mobile", "13900000002");
        JsonObject amy = put("student", "name", "Amy", "mobile", "13900000003");
        put("student", "name", "Zoe", "mobile", "13900000004");
        put("classStudent", "classId", id(cls), "studentId", id(tom));
        put("classStudent", "classId", id(cls), "studentId", id(amy));
        // Only the first student has a card, 1000 for 10 lessons, so 100 per lesson; the second
        // student's attendance earns nothing.
        put("stuCard", "userId", id(tom), "totalPay", "1000", "totalFrequency", "10");
        return lesson(today, cls, teacherId);
    }

    private JsonObject lesson(LocalDate day, JsonObject cls, String teacherId) {
        JsonObject lesson = put("schedule", "courseId", Db.str(cls, "courseId"), "courseName", "Piano",
                "classId", id(cls), "className", "Piano A", "teacherId", teacherId, "teacherName", "Lily",
                "classRoomName", "Room 1", "scheduleDate", day.toString(), "startTime", "09:00",
                "endTime", "10:00", "useClock", "1", "isStop", "0", "hourPrice", "30");
        // stuList starts empty; roll() fills it with one entry per call, in the order of the
        // calls.
        lesson.add("stuList", new JsonArray());
        return lesson;
    }

    private static void roll(JsonObject lesson, String studentName, String status, Db db) {
        JsonObject entry = new JsonObject();
        // Looks the student up by name among the stored students and records the status under that
        // id.
        entry.addProperty("studentId", id(db.first("student", s -> studentName.equals(Db.str(s, "name")))));
        entry.addProperty("status", status);
        lesson.getAsJsonArray("stuList").add(entry);
    }

    private Activity mainScreen() {
        return Screens.start(new Intent(app, MainActivity.class));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String cell(Activity screen, RecyclerView list, int row, int id) {
        // Lays the screen out first, so that the view holder at the row exists; the roll call test
        // calls cell just for this effect.
        Screens.layout(screen);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void managerSeesTheStoreCountsAndEachClassFiguresForThePeriod() {
        // No teacher is set on the lesson, and the admin's home is asserted to hide the timetable
        // block.
        JsonObject lesson = school(null);
        roll(lesson, "Tom", "1", server.db());
        roll(lesson, "Amy", "2", server.db());
        JsonObject earlier = lesson(today.minusDays(7), server.db().first("class", c -> "Piano A".equals(Db.str(c, "name"))), null);
        // The week-old lesson has both students at status 1, so it changes the figures only once
        // the period reaches back that far.
        roll(earlier, "Tom", "1", server.db());
        roll(earlier, "Amy", "1", server.db());
        JsonObject ann = put("newuser", "name", "Ann", "mobile", "13900000005");
        put("newuser", "name", "Bob", "mobile", "13900000006");
        put("record", "userId", id(ann), "remarks", "Called");

        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        Activity main = mainScreen();
        // The seed has two newuser records, three students, two classes, one student in no class
        // and one newuser with a record; "2" on tv_kf is waited for as the sign that the counts
        // have loaded.
        assertTrue(Screens.waitFor(() -> "2".equals(text(main, R.id.tv_kf)), 5000));
        assertEquals("3", text(main, R.id.tv_xy));
        assertEquals("2", text(main, R.id.tv_bg));
        assertEquals("1", text(main, R.id.tv_unknownStudentNum));
        assertEquals("1", text(main, R.id.tv_unknownDengjiNum));
        assertEquals(View.GONE, main.findViewById(R.id.ll_timetable).getVisibility());
        RecyclerView data = main.findViewById(R.id.recyclerView_data);
        // Three rows: an "All classes" total and one row per class.
        assertEquals(3, data.getAdapter().getItemCount());
        assertEquals("All classes", cell(main, data, 0, R.id.tv_name));
        // In the default period only today's lesson counts: status 1 and status 2 give 1 attended
        // of 2, which is 50%. The carded student's lesson is worth 100 against the hour price of
        // 30, which gives ¥70.00. The third row, the class with no lessons, shows 0%.
        assertEquals("50%", cell(main, data, 0, R.id.tv_daokelv));
        assertEquals("¥70.00", cell(main, data, 0, R.id.tv_maolirun));
        assertEquals("0%", cell(main, data, 2, R.id.tv_daokelv));

        Screens.click(main, R.id.tv_sel_week);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // rb_type_4 switches the period to this year, which is shown afterwards as "This year".
        popup.findViewById(R.id.rb_type_4).performClick();
        // If the week-old lesson falls in this year, 3 of 4 attended gives 75% and two paid
        // lessons give ¥140.00; if it falls in the previous year, the figures stay at 50% and
        // ¥70.00.
        boolean sameYear = today.minusDays(7).getYear() == today.getYear();
        assertTrue(Screens.waitFor(() -> (sameYear ? "75%" : "50%").equals(cell(main, data, 0, R.id.tv_daokelv)), 5000));
        assertEquals(sameYear ? "¥140.00" : "¥70.00", cell(main, data, 0, R.id.tv_maolirun));
        assertEquals("This year", text(main, R.id.tv_sel_week));
    }

    @Test
    public void homeShortcutsOpenCustomersStudentsClassesClockInAndTimetable() {
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        Activity main = mainScreen();
        // This test seeds no students, so "0" is the sign that the dashboard has loaded.
        assertTrue(Screens.waitFor(() -> "0".equals(text(main, R.id.tv_xy)), 5000));
        int[] shortcuts = {R.id.rl_customer, R.id.rl_student, R.id.ll_class, R.id.iv_manual, R.id.iv_timetable, R.id.iv_title_timetable};
        Class<?>[] screens = {CustomerActivity.class, StudentActivity.class, ClassActivity.class, ClockInActivity.class,
                TimetableActivity.class, TimetableActivity.class};
        // Both timetable shortcuts must open the timetable screen, and no opened screen may finish
        // itself on start.
        for (int i = 0; i < shortcuts.length; i++) {
            Screens.click(main, shortcuts[i]);
            Intent next = Screens.waitForNextStarted(main, 5000);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertFalse(Screens.start(next).isFinishing());
        }
    }

    @Test
    public void teacherTakesTheRollCallOfTodaysLessonFromHome() {
        JsonObject lily = new JsonObject();
        lily.addProperty("id", "u9");
        lily.addProperty("name", "Lily");
        lily.addProperty("mobile", "13900000011");
        lily.addProperty("password", "teach2026");
        // Marked as logged in before; the staff role then gets the single permission key below in
        // the permissions setting.
        lily.addProperty("loggedInBefore", true);
        server.db().table("user").add(lily);
        put("member", "userId", "u9", "officeId", "o1", "role", "staff");
        JsonArray keys = new JsonArray();
        keys.add("app:daka:view");
        ((JsonObject) server.db().setting("permissions")).add("staff", keys);
        // The lesson's teacher is a teacher record linked to user u9, so the lesson is expected on
        // this user's home timetable.
        JsonObject lesson = school(id(put("teacher", "name", "Lily", "userId", "u9")));

        Session.logIn("13900000011", "teach2026");
        Activity main = mainScreen();
        RecyclerView lessons = main.findViewById(R.id.recyclerView_Timetable);
        assertTrue(Screens.waitFor(() -> lessons.getAdapter().getItemCount() == 1, 5000));
        // The exact text, with its two trailing spaces, shows two students not yet marked.
        assertEquals("2 people waiting to operate  ", cell(main, lessons, 0, R.id.txt_clock));
        View row = lessons.findViewHolderForAdapterPosition(0).itemView;
        // While the roll is incomplete, the clock button opens the face clock-in screen.
        row.findViewById(R.id.btn_clock).performClick();
        assertEquals(FaceClockinDetecterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.txt_clock).performClick();
        RecyclerView waiting = row.findViewById(R.id.recyclerView);
        // Called only for its layout, so that the inner list's first row exists before it is
        // clicked.
        cell(main, waiting, 0, R.id.txt_name);
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
        // rb_radio_0 gives the first student status "1", stored with useClock "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_radio_0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "1 people waiting to operate  ".equals(cell(main, lessons, 0, R.id.txt_clock)), 5000));
        JsonObject tom = lesson.getAsJsonArray("stuList").get(0).getAsJsonObject();
        assertEquals("1", Db.str(tom, "status"));
        assertEquals("1", Db.str(tom, "useClock"));

        View again = lessons.findViewHolderForAdapterPosition(0).itemView;
        again.findViewById(R.id.txt_clock).performClick();
        RecyclerView left = again.findViewById(R.id.recyclerView);
        cell(main, left, 0, R.id.txt_name);
        left.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirmed without a choice, the second student gets status "2", and the lesson then
        // shows no one left to mark.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "Already operational".equals(cell(main, lessons, 0, R.id.txt_clock)), 5000));
        assertEquals("2", Db.str(lesson.getAsJsonArray("stuList").get(1).getAsJsonObject(), "status"));

        // Once everyone is marked, the same button opens video upload for this lesson, keyed by
        // ScheduleId, and a click on the row opens the course details.
        lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_clock).performClick();
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoAddActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(id(lesson), upload.getStringExtra("ScheduleId"));
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertFalse(Screens.start(details).isFinishing());
    }
}
