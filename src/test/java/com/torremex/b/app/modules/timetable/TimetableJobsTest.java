/*
 * Drives the timetable screens under Robolectric and checks the schedule, scheduleBatch and
 * scheduleTime records the server keeps. Before each test the admin logs in, then a School fills
 * store c1 with a course, a class, a room, a teacher, students with cards and one time slot. Tests
 * add lessons through School.lesson and read results back through slot and lessons, or through the
 * records they hold. Several tests change a record object after it is stored, or read a field the
 * screens set, so they rely on the stored record and the object held here being the same.
 */
package com.torremex.b.app.modules.timetable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.b.app.modules.timetable.ui.activity.AppointmentActivity;
import com.torremex.b.app.modules.timetable.ui.activity.ScheduleTimeActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableListActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableScheduledCourseActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableScheduledCourseDelActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddConfirmListActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddSuccessActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.core.utils.DataHelper;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The timetable module's jobs through its screens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {
    /**
     * A fresh ServerRule per test, so the School built in logIn is the only data each test starts
     * with.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in logIn for every test. Its records are the ones the tests refer to by id.
     */
    private School school;

    /**
     * Logs in before the School is built, so the seeded records exist before any screen loads.
     */
    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
        school = new School(server.db());
    }

    /**
     * The time slot whose start matches exactly, such as "8:00", or null once none remains.
     */
    private JsonObject slot(String start) {
        return server.db().first("scheduleTime", s -> start.equals(Db.str(s, "startTime")));
    }

    /**
     * Only lessons of the seeded class, so a lesson moved to another classId is left out.
     */
    private List<JsonObject> lessons() {
        return server.db().where("schedule", l -> School.id(school.group).equals(Db.str(l, "classId")));
    }

    /**
     * Picks the course, class, classroom, teacher, hours and a weekly time, and schedules
     * the class's lessons: two class hours of one hour each give this Sunday's and next Sunday's.
     */
    @Test
    public void schedulesLessonsForAClass() {
        // The add screen is filled in order: course, class, room, teacher, hours, time. Each
        // picker returns its choice as it finishes.
        Activity add = Screens.start(new Intent(app, TimetableAddActivity.class));
        School.pick(School.open(add, R.id.ll_course));
        Activity classes = School.open(add, R.id.ll_class);
        ViewPager pager = classes.findViewById(R.id.viewpager);
        // Class choices sit on the pager's second page. The seeded class is that page's only row.
        pager.setCurrentItem(1);
        Screens.idle();
        RecyclerView rows = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView().findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        AdminScreens.row(classes, rows, 0).performClick();
        Screens.idle();
        School.pick(School.open(add, R.id.tv_selClassRoom));
        School.pick(School.open(add, R.id.tv_selTeacher));
        // Two class hours. With lessons of one hour each, as the time picker sets them, this gives
        // two lessons.
        Screens.type(add, R.id.et_class_hour, "2");
        Screens.click(add, R.id.tv_hour);
        AdminScreens.clickInDialog(R.id.img_ok);

        // The time grid needs at least 8 rows. Row 7 is the one that yields the Sunday dates
        // asserted below.
        Activity times = School.open(add, R.id.tv_time);
        RecyclerView grid = School.list(times, R.id.recyclerView, 8);
        AdminScreens.row(times, grid, 7).performClick();
        Screens.click(times, R.id.btn_submit);
        assertTrue(AdminScreens.eventually(times::isFinishing));
        Screens.click(add, R.id.tv_confirm);
        Intent done = Screens.waitForNextStarted(add, 5000);
        assertEquals(TimetableAddSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, lessons().size());
        // School.sunday uses nextOrSame, so on a Sunday the first lesson falls on today and the
        // second one 7 days later.
        assertEquals(School.sunday().toString(), Db.str(lessons().get(0), "scheduleDate"));
        assertEquals(School.sunday().plusDays(7).toString(), Db.str(lessons().get(1), "scheduleDate"));
        assertEquals("Lily", Db.str(lessons().get(0), "teacherName"));
        assertEquals("Room 1", Db.str(lessons().get(1), "classRoomName"));
    }

    /**
     * Rule: a queued schedule whose teacher already teaches at that time clashes; covering
     * replaces the other lesson.
     */
    @Test
    public void aClashIsCoveredOnlyWhenConfirmed() {
        // The other lesson is 9:30 to 10:30 for the same teacher, so a 9:00 to 10:00 item overlaps
        // it by half an hour.
        JsonObject other = school.lesson(School.sunday(), "9:30", "10:30");
        // Moving it to another class keeps it out of lessons(), so any lesson found there can only
        // come from the queue.
        other.addProperty("classId", "another");
        TimetableAddQo.AddListBean item = new TimetableAddQo.AddListBean();
        item.setCourseId(School.id(school.course));
        item.setClassId(School.id(school.group));
        item.setTeacherId(School.id(school.teacher));
        // A room other than Room 1, so the clash can come only from the teacher.
        item.setClassroomId("room-2");
        item.setRepeatType("0");
        item.setSingleClock(1);
        item.setTotalClock("1");
        TimetableAddQo.AddListBean.TimeListBean time = new TimetableAddQo.AddListBean.TimeListBean();
        time.setStartTime("9:00");
        time.setEndTime("10:00");
        time.setValidStartDate(School.sunday().toString());
        item.setTimeList(Collections.singletonList(time));
        TimetableAddQo queue = new TimetableAddQo();
        queue.getAddList().add(item);
        // The queue is handed to the confirm screen directly as the "TimetableAddObj" extra,
        // skipping the add screen.
        Activity confirm = Screens.start(new Intent(app, TimetableAddConfirmListActivity.class).putExtra("TimetableAddObj", queue));
        RecyclerView list = School.list(confirm, R.id.recyclerView, 1);
        AdminScreens.row(confirm, list, 0).findViewById(R.id.cb_title).performClick();
        assertTrue(((CheckBox) AdminScreens.row(confirm, list, 0).findViewById(R.id.cb_title)).isChecked());
        Session.menu(confirm, R.id.action_confirm);
        // Confirming with a clash brings up an alert. Until it is accepted, the only schedule
        // stored is the other lesson.
        assertTrue(AdminScreens.eventually(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(1, server.db().where("schedule", l -> true).size());
        AdminScreens.confirmAlert();
        assertTrue(AdminScreens.eventually(() -> lessons().size() == 1));
        // Covering removed the clashing lesson and stored the queued one at 9:00.
        assertNull(server.db().find("schedule", School.id(other)));
        assertEquals("9:00", Db.str(lessons().get(0), "startTime"));
    }

    /**
     * Adds a time slot, takes it off the shelf and deletes it.
     */
    @Test
    public void managesTheTimeSlots() {
        Activity screen = Screens.start(new Intent(app, ScheduleTimeActivity.class));
        Screens.click(screen, R.id.tv_add_time);
        // Accepting the new-slot dialog as it opens stores an 8:00 to 9:00 slot.
        AdminScreens.clickInDialog(R.id.tv_ok);
        assertTrue(AdminScreens.eventually(() -> slot("8:00") != null));
        assertEquals("9:00", Db.str(slot("8:00"), "endTime"));
        // Two rows: the new slot and the seeded 9:00 one. Row 0 is the 8:00 slot, as the next
        // assertions check.
        RecyclerView list = School.list(screen, R.id.recyclerView, 2);
        assertTrue(Screens.visibleTexts(screen).contains("8:00-9:00"));

        Switch onOff = AdminScreens.row(screen, list, 0).findViewById(R.id.switch1);
        onOff.performClick();
        // Flipping the switch sets upOrDown from "0" to "1", taking the slot off the shelf.
        assertTrue(AdminScreens.eventually(() -> "1".equals(Db.str(slot("8:00"), "upOrDown"))));
        AdminScreens.pickFromRowMenu(screen, AdminScreens.row(screen, list, 0), app.getString(R.string.delete));
        assertTrue(AdminScreens.eventually(() -> slot("8:00") == null));
    }

    /**
     * Rule: a slot that has a lesson cannot be taken off the shelf.
     */
    @Test
    public void aSlotWithLessonsStaysOnTheShelf() {
        // A 9:00 to 10:00 lesson falls in the seeded slot, so that slot is in use.
        school.lesson(School.sunday(), "9:00", "10:00");
        Activity screen = Screens.start(new Intent(app, ScheduleTimeActivity.class));
        RecyclerView list = School.list(screen, R.id.recyclerView, 1);
        Switch onOff = AdminScreens.row(screen, list, 0).findViewById(R.id.switch1);
        onOff.performClick();
        assertTrue(Screens.waitForToast(app.getString(R.string.There_is_a_class_in_the_current_time_period_and_cannot_be_removed)));
        // The toast alone is not enough: the stored slot must still be "0".
        assertEquals("0", Db.str(slot("9:00"), "upOrDown"));
    }

    /**
     * Opens the weekly timetable as the home screen does, and waits for its grid.
     */
    private Activity timetable() {
        // Waits for at least 8 rows before any test reads or clicks cells.
        Activity grid = Screens.start(new Intent(app, TimetableActivity.class));
        School.list(grid, R.id.recyclerView, 8);
        return grid;
    }

    /**
     * Picks an action of the timetable's more dialog, and starts the screen it opens.
     */
    private Activity more(Activity grid, int action) {
        Session.menu(grid, R.id.action_more);
        AdminScreens.clickInDialog(action);
        // Returns the screen the chosen action started, waiting up to 5000 for it.
        return Screens.start(Screens.waitForNextStarted(grid, 5000));
    }

    /**
     * Sets a lesson's booking rules from its details; they apply to it and the later lessons
     * of its schedule.
     */
    @Test
    public void setsTheBookingRulesOfALesson() {
        // Tomorrow and 8 days out, both after today, and placed in one batch by copying batchId.
        JsonObject lesson = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        JsonObject later = school.lesson(LocalDate.now().plusDays(8), "9:00", "10:00");
        later.addProperty("batchId", Db.str(lesson, "batchId"));
        Activity details = Screens.start(new Intent(app, CourseDetailsActivity.class)
                .putExtra("scheduleId", School.id(lesson)).putExtra("scheduDate", Db.str(lesson, "scheduleDate")));
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(details).contains("Lily")));
        Activity rules = School.open(details, R.id.tv_appointment);
        // The switch turns booking on before the three limit screens are filled.
        Screens.click(rules, R.id.Switch);
        Activity limit = School.open(rules, R.id.tv_ScheduleableTimePeriod);
        // Opening window: type 1 with 7, which is stored as openType "1" and openNum "7".
        Screens.click(limit, R.id.rb_type1_1);
        Screens.type(limit, R.id.et_number1_1, "7");
        Screens.click(limit, R.id.tv_submit);
        limit = School.open(rules, R.id.tv_AppointmentDeadline);
        // Deadline: type 0 with no number, which is stored as endType "0".
        Screens.click(limit, R.id.rb_type1_0);
        Screens.click(limit, R.id.tv_submit);
        limit = School.open(rules, R.id.tv_CancelAppointmentLimit);
        // Cancel limit: type 2 with 2, which is stored as cancelType "2".
        Screens.click(limit, R.id.rb_type3_2);
        Screens.type(limit, R.id.et_number3_2, "2");
        Screens.click(limit, R.id.tv_submit);
        Screens.type(rules, R.id.et_incrementFee, "1");
        Screens.type(rules, R.id.et_MaxPeople, "5");
        Screens.click(rules, R.id.tv_ScopeStudent);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(rules, R.id.tv_submit);
        // The save asks for confirmation. The rules are applied only after it is accepted.
        AdminScreens.confirmAlert();
        // The later lesson turning yueOpen "1" shows that the rules reached the rest of the batch
        // too.
        assertTrue(AdminScreens.eventually(() -> "1".equals(Db.str(later, "yueOpen"))));
        // The first lesson carries the full rules as a yue object, checked field by field.
        JsonObject yue = lesson.getAsJsonObject("yue");
        assertEquals("1", Db.str(yue, "openType"));
        assertEquals("7", Db.str(yue, "openNum"));
        assertEquals("0", Db.str(yue, "endType"));
        assertEquals("2", Db.str(yue, "cancelType"));
        assertEquals("5", Db.str(yue, "maxPerson"));
        assertEquals("0", Db.str(yue, "stuView"));
    }

    /**
     * Rule: rules for lessons not scheduled yet are checked, then kept on the device for the
     * scheduling screen.
     */
    @Test
    public void keepsBookingRulesForANewSchedule() {
        // A yueOpen of "0" starts the screen in the state used for lessons that are not scheduled
        // yet.
        Activity rules = Screens.start(new Intent(app, AppointmentActivity.class).putExtra("yueOpen", "0"));
        Screens.click(rules, R.id.Switch);
        for (int id : new int[] {R.id.tv_ScheduleableTimePeriod, R.id.tv_AppointmentDeadline, R.id.tv_CancelAppointmentLimit}) {
            Activity limit = School.open(rules, id);
            // Each limit takes its type 0 option. The cancel screen uses the type3 radio ids, the
            // other two use the type1 ids.
            Screens.click(limit, id == R.id.tv_CancelAppointmentLimit ? R.id.rb_type3_0 : R.id.rb_type1_0);
            Screens.click(limit, R.id.tv_submit);
        }
        // With 6 here and 5 as the maximum, submit is refused with the toast below. Raising the
        // maximum to 8 lets it pass.
        Screens.type(rules, R.id.et_incrementFee, "6");
        Screens.type(rules, R.id.et_MaxPeople, "5");
        Screens.click(rules, R.id.tv_ScopeStudent);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(rules, R.id.tv_submit);
        assertTrue(Screens.waitForToast(app.getString(
                R.string.The_maximum_number_of_people_to_be_reserved_must_be_greater_than_or_equal_to_the_minimum_number_of_people)));
        Screens.type(rules, R.id.et_MaxPeople, "8");
        Screens.click(rules, R.id.tv_submit);
        // Passing the check finishes the screen instead of calling the server.
        assertTrue(rules.isFinishing());
        // The rules are read back from device data under the screen's own key, as the scheduling
        // screen would read them.
        TimetableAddQo.AddListBean.YueBean kept = (TimetableAddQo.AddListBean.YueBean) DataHelper.getDeviceData(app, AppointmentActivity.DEVICE_DATA_KEY);
        assertEquals("8", kept.getMaxPerson());
        assertEquals("0", kept.getCancelType());
    }

    /**
     * The weekly grid shows two lessons in one cell, the teacher filter narrows it to Lily's,
     * and the cell opens that lesson.
     */
    @Test
    public void showsTheWeeklyTimetable() {
        JsonObject mine = school.lesson(School.sunday(), "9:00", "10:00");
        // Both lessons start as copies, same day and time. The loop gives the second one Ann,
        // another room and another class, so they share a cell without clashing.
        JsonObject other = school.lesson(School.sunday(), "9:00", "10:00");
        JsonObject ann = school.put("teacher", "name", "Ann");
        for (String[] f : new String[][] {{"teacherId", School.id(ann)}, {"classroomId", "room-2"}, {"classId", "class-2"}}) {
            other.addProperty(f[0], f[1]);
        }
        Activity grid = timetable();
        // Unfiltered, the cell counts both lessons.
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(grid).contains(app.getString(R.string.There_are_x_lessons, 2))));
        Screens.click(grid, R.id.ll_filter3);
        // The teacher filter has at least three rows. Row 1 narrows the grid to the teacher of the
        // lesson named mine.
        RecyclerView teachers = School.list(grid, R.id.recyclerViewFilter3, 3);
        AdminScreens.row(grid, teachers, 1).performClick();
        assertTrue(AdminScreens.eventually(() -> {
            Screens.layout(grid);
            return Screens.visibleTexts(grid).contains("Piano A");
        }));
        RecyclerView cells = School.list(grid, R.id.recyclerView, 8);
        // With one lesson left in the cell, cell 7 opens that lesson's details, and the scheduleId
        // passed is mine's id.
        AdminScreens.row(grid, cells, 7).performClick();
        Intent next = Screens.waitForNextStarted(grid, 5000);
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(School.id(mine), next.getStringExtra("scheduleId"));
    }

    /**
     * With no offered slots, a teacher without lessons leaves the grid empty and its actions go;
     * picking a teacher with lessons brings both back.
     */
    @Test
    public void theActionsComeBackWithTheLessons() {
        // With no time slots, the grid can show only what lessons give it.
        server.db().table("scheduleTime").clear();
        school.lesson(School.sunday(), "9:00", "10:00");
        school.put("teacher", "name", "Ann");
        Activity grid = timetable();
        Menu actions = ((Toolbar) grid.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(actions.findItem(R.id.action_more));
        // The filter's row 2 leaves no lessons, and the more action must disappear. Row 1 has the
        // lesson, and the action must return. The check is null exactly when teacher == 2.
        for (int teacher : new int[] {2, 1}) {
            Screens.click(grid, R.id.ll_filter3);
            AdminScreens.row(grid, School.list(grid, R.id.recyclerViewFilter3, 3), teacher).performClick();
            assertTrue(AdminScreens.eventually(() -> (actions.findItem(R.id.action_more) == null) == (teacher == 2)));
        }
    }

    /**
     * Closing today suspends today's lessons and leaves tomorrow's.
     */
    @Test
    public void closesTheLessonsOfADateRange() {
        JsonObject today = school.lesson(LocalDate.now(), "9:00", "10:00");
        JsonObject tomorrow = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        Activity grid = timetable();
        Session.menu(grid, R.id.action_more);
        // Close picks a range in its dialog. Accepting it as it opens closes only today, as the
        // tomorrow check shows.
        AdminScreens.clickInDialog(R.id.tv_closed);
        AdminScreens.clickInDialog(R.id.tv_ok);
        AdminScreens.confirmAlert();
        // isStop "1" marks a suspended lesson. Tomorrow's stays "0".
        assertTrue(AdminScreens.eventually(() -> "1".equals(Db.str(today, "isStop"))));
        assertEquals("0", Db.str(tomorrow, "isStop"));
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_suspension)));
    }

    /**
     * The list view of the timetable shows today's lessons and opens one.
     */
    @Test
    public void listsTheTimetableByWeekday() {
        JsonObject lesson = school.lesson(LocalDate.now(), "9:00", "10:00");
        Activity grid = timetable();
        // The list action opens a separate screen that lists lessons by day.
        Session.menu(grid, R.id.action_list);
        Intent next = Screens.waitForNextStarted(grid, 5000);
        assertEquals(TimetableListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Screens.start(next);
        RecyclerView rows = School.list(list, R.id.recyclerView, 1);
        // The list row shows the course and class names joined by a space.
        assertTrue(Screens.visibleTexts(list).contains("Piano Piano A"));
        AdminScreens.row(list, rows, 0).performClick();
        Intent details = Screens.waitForNextStarted(list, 5000);
        assertEquals(School.id(lesson), details.getStringExtra("scheduleId"));
    }

    /**
     * The scheduled courses list shows each schedule with its dates and lessons held.
     */
    @Test
    public void browsesTheScheduledCourses() {
        // A lesson from yesterday counts as held, so the count shown is 1.
        JsonObject lesson = school.lesson(LocalDate.now().minusDays(1), "9:00", "10:00");
        Activity batches = more(timetable(), R.id.tv_ScheduledCourse);
        assertTrue(batches instanceof TimetableScheduledCourseActivity);
        School.list(batches, R.id.recyclerView, 1);
        List<String> texts = Screens.visibleTexts(batches);
        assertTrue(texts.contains("Piano Piano A"));
        // The label and count are joined with a full-width colon, exactly as the screen formats
        // them.
        assertTrue(texts.contains(app.getString(R.string.Have_been_in_class) + "：1"));
        // A row's date text starts with the lesson's date.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith(Db.str(lesson, "scheduleDate"))));
    }

    /**
     * Deletes a chosen schedule with all its lessons.
     */
    @Test
    public void deletesScheduledCourses() {
        JsonObject lesson = school.lesson(LocalDate.now().plusDays(1), "9:00", "10:00");
        String batch = Db.str(lesson, "batchId");
        // The delete screen lists batches with checkboxes. Ticking one and confirming removes it.
        Activity delete = more(timetable(), R.id.tv_del);
        assertTrue(delete instanceof TimetableScheduledCourseDelActivity);
        RecyclerView list = School.list(delete, R.id.recyclerView, 1);
        AdminScreens.row(delete, list, 0).findViewById(R.id.cb_title).performClick();
        Screens.click(delete, R.id.tv_submit);
        AdminScreens.clickInDialog(R.id.tv_confirm);
        // Removing the batch also removes its lessons, as the next assertion shows.
        assertTrue(AdminScreens.eventually(() -> server.db().find("scheduleBatch", batch) == null));
        assertNull(server.db().find("schedule", School.id(lesson)));
    }
}
