/*
 * Drives the lesson details screen one lesson at a time. School builds the course, class, students
 * and a lesson in the server's data, and open starts the details screen the way a timetable cell
 * does. Each test then acts through menus and dialogs and polls the lesson's JSON object for what
 * the server wrote into it. The same object is read again after every action, so the assertions
 * see the server's changes without a new lookup. Tests that change a lesson open the details
 * screen a second time to undo the change.
 */
package com.torremex.b.app.modules.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.course.ui.activity.CourseChangeHistoryActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.b.app.modules.timetable.School;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableScheduledCourseActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The course module's lesson jobs through the lesson screens, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built after login from the server's data; it holds the group, student and newcomer that the
     * tests refer to.
     */
    private School school;

    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
        // Runs before every test, so each test starts logged in as the admin and with its school
        // data in place.
        school = new School(server.db());
    }

    /**
     * Opens a lesson as a timetable cell does, and waits for its details.
     */
    private Activity open(JsonObject lesson) {
        // The extras carry the lesson's id, its date and the class id. Their keys, scheduDate
        // included, are the ones the details screen is started with here.
        Activity details = Screens.start(new Intent(app, CourseDetailsActivity.class)
                .putExtra("scheduleId", School.id(lesson)).putExtra("courseName", "Piano Piano A")
                .putExtra("scheduDate", Db.str(lesson, "scheduleDate")).putExtra("classId", School.id(school.group)));
        // The details count as loaded once a name from the seeded data is on screen; callers act
        // only after this returns.
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(details).contains("Lily")));
        return details;
    }

    private JsonObject roll(JsonObject lesson) {
        JsonArray roll = lesson.getAsJsonArray("stuList");
        // Returns the first roll-call entry, or null while stuList is still empty, so eventually
        // can poll until the server writes one.
        return roll.size() == 0 ? null : roll.get(0).getAsJsonObject();
    }

    /**
     * The lesson lists the class's student; roll call marks Tom present for the lesson's two
     * class hours.
     */
    @Test
    public void takesTheRollCall() {
        // Roll call uses today's lesson, while the other tests use tomorrow's.
        JsonObject lesson = school.lesson(LocalDate.now(), "9:00", "10:00");
        Activity details = open(lesson);
        // Expects exactly one student row, the class's only student.
        RecyclerView list = School.list(details, R.id.recyclerView, 1);
        assertTrue(Screens.visibleTexts(details).contains("Tom"));
        // Tapping the row opens a dialog; choosing the first radio option and confirming records
        // the attendance.
        AdminScreens.row(details, list, 0).performClick();
        AdminScreens.clickInDialog(R.id.rb_radio_0);
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(() -> roll(lesson) != null));
        // The entry must hold status "1", a useClock of "2" (the two class hours the test expects
        // for this lesson) and the student's id.
        assertEquals("1", Db.str(roll(lesson), "status"));
        assertEquals("2", Db.str(roll(lesson), "useClock"));
        assertEquals(School.id(school.student), Db.str(roll(lesson), "userId"));
    }

    /**
     * Suspends the lesson, which gives the card back its hours, then resumes it.
     */
    @Test
    public void suspendsAndResumesALesson() {
        JsonObject lesson = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        Activity details = open(lesson);
        // Suspending goes through the overflow menu, then an item in a dialog, then an alert's
        // confirmation.
        Session.menu(details, R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_stop);
        AdminScreens.confirmAlert();
        assertTrue(AdminScreens.eventually(() -> "1".equals(Db.str(lesson, "isStop"))));
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_suspension)));

        // A fresh details screen is opened so that its menu reflects the suspended state and
        // offers resume.
        Activity again = open(lesson);
        Session.menu(again, R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_recover_stop);
        AdminScreens.confirmAlert();
        assertTrue(AdminScreens.eventually(() -> "0".equals(Db.str(lesson, "isStop"))));
    }

    /**
     * Moves the lesson to Sunday's afternoon slot, then undoes the move.
     */
    @Test
    public void reschedulesALessonAndUndoesIt() {
        LocalDate day = LocalDate.now().plusDays(1);
        JsonObject lesson = school.lesson(day, "9:00", "10:00");
        // Adds a 14:00–15:00 slot to the school's time table so the time picker has an afternoon
        // slot to offer.
        school.put("scheduleTime", "startTime", "14:00", "endTime", "15:00", "upOrDown", "0");
        Activity details = open(lesson);
        Session.menu(details, R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_change);
        // The change screen is started by hand from the intent the details screen fired. The wait
        // below holds until it shows its current setting.
        Activity change = Screens.start(Screens.waitForNextStarted(details, 5000));
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(change).contains(app.getString(R.string.Has_been_set))));
        Activity times = School.open(change, R.id.tv_time);
        // The picker must show sixteen cells. The last one, index 15, is the cell the assertions
        // below expect to land on Sunday at 14:00.
        RecyclerView grid = School.list(times, R.id.recyclerView, 16);
        AdminScreens.row(times, grid, 15).performClick();
        // Idling lets the picker hand its choice back to the change screen before submit is
        // clicked.
        Screens.idle();
        Screens.click(change, R.id.tv_submit);
        AdminScreens.confirmAlert();
        assertTrue(AdminScreens.eventually(() -> "14:00".equals(Db.str(lesson, "startTime"))));
        assertEquals(School.sunday().toString(), Db.str(lesson, "scheduleDate"));

        // The moved lesson is opened again so its menu offers undoing the change.
        Activity moved = open(lesson);
        Session.menu(moved, R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_recover_change);
        AdminScreens.confirmAlert();
        // Undoing must restore both the 9:00 start and the original day.
        assertTrue(AdminScreens.eventually(() -> "9:00".equals(Db.str(lesson, "startTime"))));
        assertEquals(day.toString(), Db.str(lesson, "scheduleDate"));
    }

    /**
     * Adds Amy, who is in no class, to one lesson; she is then among its students.
     */
    @Test
    public void addsAStudentToOneLesson() {
        JsonObject lesson = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        Activity details = open(lesson);
        // The insert screen must list a single candidate: the student who is in no class, not the
        // class's own student.
        Activity insert = School.open(details, R.id.tv_insert_class);
        RecyclerView list = School.list(insert, R.id.recyclerView, 1);
        assertTrue(Screens.visibleTexts(insert).contains("Amy"));
        assertTrue(!Screens.visibleTexts(insert).contains("Tom"));
        // Only the row's checkbox selects the student; a click on the row itself is not used.
        AdminScreens.row(insert, list, 0).findViewById(R.id.cb_selcect).performClick();
        Screens.click(insert, R.id.tv_submit);
        AdminScreens.confirmAlert();
        // chaban holds the ids added to this one lesson. It must grow to exactly one entry, the
        // newcomer's id.
        assertTrue(AdminScreens.eventually(() -> lesson.getAsJsonArray("chaban").size() == 1));
        assertEquals(School.id(school.newcomer), lesson.getAsJsonArray("chaban").get(0).getAsString());
        assertTrue(Screens.waitForToast(app.getString(R.string.Temporary_transfer_success)));
    }

    /**
     * The scheduled courses list opens a schedule's change history.
     */
    @Test
    public void showsAScheduleChangeHistory() {
        JsonObject lesson = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        // Builds one change-log entry, a teacher change from one name to another, which the
        // history screen is later expected to show.
        JsonObject log = new JsonObject();
        log.addProperty("type", "0");
        log.addProperty("logName", "Teacher");
        log.addProperty("oldValue", "Lily");
        log.addProperty("nowValue", "Ann");
        JsonArray logs = new JsonArray();
        logs.add(log);
        JsonObject day = new JsonObject();
        day.addProperty("tiaokeDate", LocalDate.now().toString());
        day.add("tiaokeLogList", logs);
        // The entry is filed under today in the batch's tiaokeDateList, and the batch is found
        // through the lesson's batchId.
        server.db().find("scheduleBatch", Db.str(lesson, "batchId")).getAsJsonArray("tiaokeDateList").add(day);

        Activity batches = Screens.start(new Intent(app, TimetableScheduledCourseActivity.class));
        RecyclerView list = School.list(batches, R.id.recyclerView, 1);
        // The tv_0_2 view in row 0 opens that batch's change history.
        AdminScreens.row(batches, list, 0).findViewById(R.id.tv_0_2).performClick();
        Intent next = Screens.waitForNextStarted(batches, 5000);
        assertEquals(CourseChangeHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Screens.start(next);
        School.list(history, R.id.recyclerView, 1);
        // Lays the screen out on every poll and accepts any text that contains the new value.
        assertTrue(AdminScreens.eventually(() -> {
            Screens.layout(history);
            return Screens.visibleTexts(history).stream().anyMatch(t -> t.contains("Ann"));
        }));
    }
}
