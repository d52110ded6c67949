/*
 * Drives the teacher screens under Robolectric against the ServerRule database and checks what the
 * screens show and what ends up stored. Each test starts from the same state: one Piano course,
 * one Monday group class of that course, and a logged-in admin session. Some tests also get a
 * seeded teacher from teacherWithALesson. Screens are started from intents, and the next screen
 * comes from the intent the current one started. The form helpers (tickFirstCourse, submit) are
 * shared by the add and edit flows, so their waits and layout passes apply to both.
 */
package com.torremex.b.app.modules.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.course.ui.activity.HourPriceActivity;
import com.torremex.b.app.modules.course.ui.activity.PrivateCourseSetActivity;
import com.torremex.b.app.modules.course.ui.activity.PrivateSelectCourseActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherDetailsActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher jobs against the server stand-in: browse and call, add and delete, a
 * teacher's details and course hours, and a teacher's private courses, from the
 * teacher list the workbench opens, logged in as the seeded admin of store c1.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The Robolectric application context, used to build the intents that start the screens.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The seeded course. Its "id" is read after the insert and referred to by the class, the
     * teacher and assertions.
     */
    private JsonObject piano;
    /**
     * The seeded class of the Piano course. Teachers' lessons and students point at its id.
     */
    private JsonObject monday;

    /**
     * Inserts the course before the class, because the class's courseId is read from piano after
     * the course's insert. Logs in last, so every screen a test opens runs as the admin.
     */
    @Before
    public void logInWithACourse() {
        piano = new JsonObject();
        piano.addProperty("companyId", "c1");
        piano.addProperty("name", "Piano");
        server.db().insert("course", piano);
        monday = new JsonObject();
        monday.addProperty("companyId", "c1");
        monday.addProperty("courseId", Db.str(piano, "id"));
        monday.addProperty("name", "Monday group");
        server.db().insert("class", monday);
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
    }

    /**
     * A teacher of the Piano course as the server keeps one, who taught one two-hour lesson of the
     * Monday group today with its one student present.
     */
    private JsonObject teacherWithALesson() {
        // Builds the teacher first, because the lesson needs the teacher's id. The student and the
        // lesson follow in the order their ids are needed.
        JsonObject teacher = new JsonObject();
        teacher.addProperty("companyId", "c1");
        teacher.addProperty("name", "Lily");
        teacher.addProperty("mobile", "13600000001");
        teacher.addProperty("sex", "Female");
        teacher.addProperty("workType", "1");
        teacher.addProperty("basicSalary", "3000");
        teacher.addProperty("royaltyRatePercent", "10");
        teacher.addProperty("hourPrice", "100");
        teacher.addProperty("createDate", "2026-01-05 09:00:00");
        // The teacher teaches only the Piano course. An empty private course list keeps that part
        // of the form unset.
        JsonArray courses = new JsonArray();
        courses.add(Db.str(piano, "id"));
        teacher.add("courseIdList", courses);
        teacher.add("privateCourseList", new JsonArray());
        server.db().insert("teacher", teacher);
        JsonObject student = new JsonObject();
        student.addProperty("companyId", "c1");
        student.addProperty("name", "Mia");
        student.addProperty("classId", Db.str(monday, "id"));
        server.db().insert("student", student);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("companyId", "c1");
        lesson.addProperty("classId", Db.str(monday, "id"));
        lesson.addProperty("teacherId", Db.str(teacher, "id"));
        // Dated today, so screens that look at the current day or week include this lesson.
        lesson.addProperty("scheduleDate", LocalDate.now().toString());
        lesson.addProperty("startTime", "09:00");
        lesson.addProperty("endTime", "11:00");
        // A useClock of "2" matches the 09:00 to 11:00 span and is what the list and details
        // screens show as 2 hours.
        lesson.addProperty("useClock", "2");
        lesson.addProperty("isStop", "0");
        // The attendance record for the one student, keyed by the student's id inside the lesson's
        // clock object.
        JsonObject present = new JsonObject();
        present.addProperty("type", "1");
        JsonObject clock = new JsonObject();
        clock.add(Db.str(student, "id"), present);
        lesson.add("clock", clock);
        server.db().insert("schedule", lesson);
        return teacher;
    }

    /**
     * Reads the visible text of a view on the activity. It assumes the id belongs to a TextView or
     * a subclass such as EditText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays out the dialog shown last and returns its view tree.
     */
    private static View dialog() {
        // Takes whichever dialog was shown most recently, so it must be called right after the
        // dialog of interest opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Measures at 1080 wide exactly and up to 1920 tall, then lays out to the measured height.
        // RecyclerView creates view holders only during layout, so
        // findViewHolderForAdapterPosition would return null without this.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Screens.idle();
        return root;
    }

    /**
     * Opens the course picker of the teacher form once the store's courses are loaded, and ticks
     * (or unticks) the first course, which keeps its tick when the row is bound again.
     */
    private static void tickFirstCourse(Activity form) {
        // Clicks the course field again on each poll, because the store's courses load
        // asynchronously and a click before then may open no picker. The test stops only when a
        // dialog with tv_confirm is showing, within the 5000 given to waitFor.
        assertTrue(Screens.waitFor(() -> {
            Screens.click(form, R.id.et_course);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null;
        }, 5000));
        RecyclerView courses = dialog().findViewById(R.id.recyclerView);
        // Position 0 is the first course of the store. With only Piano seeded, it is that course.
        CheckBox tick = courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_title);
        tick.performClick();
        // Records the state after the click instead of assuming true. On a teacher who already has
        // the course, the same click unticks it.
        boolean ticked = tick.isChecked();
        // Forces a rebind of row 0, and the relayout below makes the rebind happen. The assertion
        // then shows that the tick lives in the adapter's data and not only in the CheckBox.
        courses.getAdapter().notifyItemChanged(0);
        dialog();
        assertEquals(ticked, ((CheckBox) courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_title)).isChecked());
        // Confirms the picker, which writes the chosen courses back into et_course.
        Session.clickInDialog(R.id.tv_confirm);
    }

    /**
     * Saves the teacher form; the form ignores a second tap within a second of the last one.
     */
    private static void submit(Activity form) throws InterruptedException {
        // The pause comes before the click, so the one-second window counts from whatever tap the
        // test made last, such as the sex radio button or the picker's confirm.
        Thread.sleep(1000);
        Screens.click(form, R.id.tv_submit);
    }

    @Test
    public void browseTeachersAndCallOne() {
        // The return value is not needed. The list only has to find the seeded teacher.
        teacherWithALesson();
        Activity list = Screens.start(new Intent(app, TeacherActivity.class));
        // Waits for the teacher list to hold one row.
        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 1);
        assertEquals("Lily", Session.text(rows, 0, R.id.tv_name));
        // The course column joins the course name and the class name with a space: "Piano" + " " +
        // "Monday group".
        assertEquals("Piano Monday group", Session.text(rows, 0, R.id.tv_courseName));
        // The hours column shows 2, matching the one lesson of useClock "2".
        assertEquals("2", Session.text(rows, 0, R.id.tv_hour));

        // The permission is granted before the tap. The dial intent is then read from the
        // activities the list started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Session.row(rows, 0).findViewById(R.id.image_call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel URI carries the seeded mobile unchanged.
        assertEquals("tel:13600000001", dial.getDataString());
        // Tapping the row body, not the call icon, opens the teacher's details.
        Session.row(rows, 0).performClick();
        assertEquals(TeacherDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addATeacherWithCourseAndHourPriceThenDeleteThem() throws InterruptedException {
        Activity list = Screens.start(new Intent(app, TeacherActivity.class));
        // Session.menu returns whether the toolbar item was found and clicked. The add form is the
        // activity the list then started.
        assertTrue(Session.menu(list, R.id.action_add));
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(add, R.id.et_name, "Tom");
        Screens.type(add, R.id.et_mobile, "13600000002");
        // rb_sex_1 is stored as "Male", as the later assertion on Tom shows.
        Screens.click(add, R.id.rb_sex_1);
        tickFirstCourse(add);
        // After ticking, the course field shows the picked course's name.
        assertEquals("Piano", text(add, R.id.et_course));
        Screens.click(add, R.id.tv_teacher_ksf);
        // The hour price screen is started by hand from the intent the form launched. Its submit
        // hands 120 back to the form, whose label then reads "Has been set".
        Activity price = Screens.start(shadowOf(add).getNextStartedActivity());
        assertTrue(price instanceof HourPriceActivity);
        Screens.type(price, R.id.et_hourPrice, "120");
        Screens.click(price, R.id.tv_submit);
        assertEquals("Has been set", text(add, R.id.tv_teacher_ksf));
        submit(add);
        // The toast confirms that the server call finished before the stored record is read.
        assertTrue(Screens.waitForToast("Added successfully"));
        JsonObject tom = server.db().first("teacher", t -> "Tom".equals(Db.str(t, "name")));
        assertEquals("120", Db.str(tom, "hourPrice"));
        assertEquals("Male", Db.str(tom, "sex"));
        // Db.strings gives a list whose toString is "[id]", so this checks that exactly the Piano
        // id was saved.
        assertEquals("[" + Db.str(piano, "id") + "]", Db.strings(tom.get("courseIdList")).toString());

        // The list activity is still alive behind the finished form. The test waits until its
        // first row is bound again after the add.
        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 1);
        assertTrue(Screens.waitFor(() -> {
            Screens.layout(list);
            return Session.row(rows, 0).findViewById(R.id.tv_name) != null;
        }, 5000));
        Session.row(rows, 0).performClick();
        // Opening Tom's row leads to details, then edit, then the delete action inside edit.
        Activity details = Screens.start(shadowOf(list).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> "Tom".equals(text(details, R.id.tv_name)), 5000));
        assertTrue(Session.menu(details, R.id.action_edit));
        Activity edit = Screens.start(shadowOf(details).getNextStartedActivity());
        assertTrue(Session.menu(edit, R.id.action_del));
        // Delete asks twice: first the tv_delete choice, then a tv_confirm confirmation.
        Session.clickInDialog(R.id.tv_delete);
        Session.clickInDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        // A successful delete from the edit screen also finishes the details screen, since the
        // teacher it showed is gone.
        assertTrue(details.isFinishing());
        assertNull(server.db().find("teacher", Db.str(tom, "id")));
    }

    @Test
    public void seeATeachersProfilePayAndCourseHours() {
        JsonObject lily = teacherWithALesson();
        // The extra names "TeacerId" and "TeacerName" are the keys the details screen reads and
        // must be spelled exactly this way.
        Activity details = Screens.start(new Intent(app, TeacherDetailsActivity.class)
                .putExtra("TeacerId", Db.str(lily, "id")).putExtra("TeacerName", "Lily"));
        // Waits until the fetched teacher is shown, not just the screen's first layout.
        assertTrue(Screens.waitFor(() -> "Lily".equals(text(details, R.id.tv_name)), 5000));
        assertEquals("13600000001", text(details, R.id.tv_contact));
        assertEquals("Piano", text(details, R.id.tv_course));
        assertEquals("100 yuan per class hour", text(details, R.id.tv_ksf));
        // Matches 100 per class hour × 2 hours = 200.00.
        assertEquals("¥ 200.00", text(details, R.id.tv_finance_0));
        // Matches 10 percent of the 200.00: 200 × 10 / 100 = 20.00.
        assertEquals("¥ 20.00", text(details, R.id.tv_finance_1));
        // One row per class the teacher taught, here only Monday group with its 2 hours.
        RecyclerView classes = Session.rows(details, details.getWindow().getDecorView(), 1);
        assertEquals("Piano Monday group", Session.text(classes, 0, R.id.tv_course_1));
        assertEquals("2", Session.text(classes, 0, R.id.tv_course_2));

        // The hour price link on a class row opens that class's lessons for this teacher, titled
        // with the course and class names.
        Session.row(classes, 0).findViewById(R.id.tv_course_hourPrice).performClick();
        Activity hours = Screens.start(shadowOf(details).getNextStartedActivity());
        assertTrue(hours instanceof TeacherCourseHourActivity);
        assertEquals("Piano Monday group", hours.getTitle().toString());
        RecyclerView lessons = Session.rows(hours, hours.getWindow().getDecorView(), 1);
        assertEquals(LocalDate.now().toString(), Session.text(lessons, 0, R.id.tv_date));
        // One lesson's pay: 100 × 2 hours = ¥200.00, shown here without the space used on the
        // details screen.
        assertEquals("¥200.00", Session.text(lessons, 0, R.id.tv_money));
        // Present students over students in the class: Mia is marked present, and she is the only
        // one, so 1/1.
        assertEquals("1/1", Session.text(lessons, 0, R.id.tv_num));
    }

    @Test
    public void aNewTeachersPrivateCourseIsChosenAndPriced() throws InterruptedException {
        Activity list = Screens.start(new Intent(app, TeacherActivity.class));
        assertTrue(Session.menu(list, R.id.action_add));
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        // Private courses are set before the name and mobile, so the form must keep the private
        // settings while the rest is still empty.
        Screens.click(add, R.id.tv_privateCourseOpen);
        Activity set = Screens.start(shadowOf(add).getNextStartedActivity());
        assertTrue(set instanceof PrivateCourseSetActivity);
        // The advanced settings switch is what shows the per-course rows used below.
        Screens.click(set, R.id.switch_advanced_settings);
        RecyclerView rows = Session.rows(set, set.getWindow().getDecorView(), 1);
        Session.row(rows, 0).findViewById(R.id.tv_course_name).performClick();
        // The course picker runs as its own activity. Tapping its first row chooses Piano and
        // finishes it.
        Activity pick = Screens.start(shadowOf(set).getNextStartedActivity());
        assertTrue(pick instanceof PrivateSelectCourseActivity);
        Session.row(Session.rows(pick, pick.getWindow().getDecorView(), 1), 0).performClick();
        assertTrue(pick.isFinishing());
        // A layout pass rebinds the row, so it shows the course the picker returned.
        Screens.layout(set);
        assertEquals("Piano", Session.text(rows, 0, R.id.tv_course_name));
        ((EditText) Session.row(rows, 0).findViewById(R.id.et_Tuition_fee)).setText("180");
        // The back control, not a submit button, returns the private settings to the add form.
        Screens.click(set, R.id.tvback);
        assertEquals("Has been set", text(add, R.id.tv_privateCourseOpen));

        Screens.type(add, R.id.et_name, "Ann");
        Screens.type(add, R.id.et_mobile, "13600000003");
        // rb_sex_0 is used here. The stored sex is not checked.
        Screens.click(add, R.id.rb_sex_0);
        submit(add);
        assertTrue(Screens.waitForToast("Added successfully"));
        JsonObject ann = server.db().first("teacher", t -> "Ann".equals(Db.str(t, "name")));
        // A chosen private course turns privateCourseOpen on ("1") in the saved teacher.
        assertEquals("1", Db.str(ann, "privateCourseOpen"));
        JsonObject course = ann.getAsJsonArray("privateCourseList").get(0).getAsJsonObject();
        assertEquals(Db.str(piano, "id"), Db.str(course, "courseId"));
        // The per-course price typed into et_Tuition_fee is saved as that course's hourPrice.
        assertEquals("180", Db.str(course, "hourPrice"));
    }

    @Test
    public void aPhoneWithAnAccountIsTakenOnlyWithTheCodeSentToIt() throws InterruptedException {
        Activity list = Screens.start(new Intent(app, TeacherActivity.class));
        assertTrue(Session.menu(list, R.id.action_add));
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        // Using the admin's own mobile makes the form meet an account that already exists.
        Screens.type(add, R.id.et_name, "Admin");
        Screens.type(add, R.id.et_mobile, Session.ADMIN);
        Screens.click(add, R.id.rb_sex_1);
        submit(add);
        // Instead of saving, the form shows a dialog with a get-verification-code button. The
        // table check that follows shows that nothing was stored yet.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_getVerificationCode) != null, 5000));
        assertTrue(server.db().table("teacher").isEmpty());
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_getVerificationCode).performClick();
        // The code is read from the server's record of the last SMS sent to that number.
        assertTrue(Screens.waitFor(() -> server.smsCode(Session.ADMIN) != null, 5000));
        // The code is typed again on each poll until the dialog reveals ll_3, which it does once
        // the entered code is accepted.
        assertTrue(Screens.waitFor(() -> {
            ((TextView) tips.findViewById(R.id.tv_VerificationCode)).setText(server.smsCode(Session.ADMIN));
            return tips.findViewById(R.id.ll_3).getVisibility() == View.VISIBLE;
        }, 5000));
        // Confirming after verification finishes the add.
        tips.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitForToast("Added successfully"));
        // The only teacher stored is tied to the user id "u1" instead of getting a new account.
        assertEquals("u1", Db.str(server.db().first("teacher", t -> true), "userId"));
    }

    @Test
    public void droppingACourseWithLessonsToGiveAsksWhetherTheTeacherLeavesThem() throws InterruptedException {
        JsonObject lily = teacherWithALesson();
        Activity details = Screens.start(new Intent(app, TeacherDetailsActivity.class)
                .putExtra("TeacerId", Db.str(lily, "id")).putExtra("TeacerName", "Lily"));
        assertTrue(Screens.waitFor(() -> "Lily".equals(text(details, R.id.tv_name)), 5000));
        assertTrue(Session.menu(details, R.id.action_edit));
        Activity edit = Screens.start(shadowOf(details).getNextStartedActivity());
        // Lily already has Piano, so ticking the first course here unticks it and leaves the
        // course field empty.
        tickFirstCourse(edit);
        assertEquals("", text(edit, R.id.et_course));
        submit(edit);
        // Because Lily has a lesson in a Piano class, saving stops at an AlertDialog. At that
        // point the stored teacher still has its one course.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
        assertEquals(1, Db.strings(server.db().find("teacher", Db.str(lily, "id")).get("courseIdList")).size());
        // Accepting the alert saves the change and frees the lesson.
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast("Successfully modified"));
        assertTrue(Db.strings(server.db().find("teacher", Db.str(lily, "id")).get("courseIdList")).isEmpty());
        // The seeded lesson stays but no longer names a teacher.
        assertNull(Db.str(server.db().first("schedule", l -> true), "teacherId"));
    }
}
