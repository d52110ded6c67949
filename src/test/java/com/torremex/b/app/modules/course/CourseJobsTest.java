/*
 * Checks the course and class management screens under Robolectric, logged in through
 * Session.logIn rather than through the log-in screen. Records are seeded straight into the
 * ServerRule's database: course() writes a course and its classes, lesson() writes one timetable
 * entry. Each screen is started with the Intent and extras the app would send, rows are read
 * through Session helpers, and the tests compare what the screens show with what they store,
 * including what a deletion leaves behind.
 */
package com.torremex.b.app.modules.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.ui.activity.ClassActivity;
import com.torremex.b.app.modules.course.ui.activity.ClassDetailsActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.b.app.modules.course.ui.activity.SelectApproverActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course and class jobs against the server stand-in: classes by course, a class and its
 * deletion, its approvers, the course list and the course editor, each
 * started the way the app starts it, logged in as the seeded admin of store c1.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * A separate ServerRule per test instance, so seeding in one test does not reach another.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Logs in directly with the seeded admin's credentials instead of driving the log-in
        // screen.
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
    }

    /**
     * A course of store c1 with classes, as the server keeps them; returns the first class.
     */
    private JsonObject course(String name, String... classes) {
        // The course is inserted first because insert gives it the id each class then takes as
        // courseId.
        JsonObject course = new JsonObject();
        course.addProperty("companyId", "c1");
        course.addProperty("name", name);
        server.db().insert("course", course);
        JsonObject first = null;
        for (String className : classes) {
            JsonObject cls = new JsonObject();
            cls.addProperty("companyId", "c1");
            cls.addProperty("courseId", Db.str(course, "id"));
            cls.addProperty("name", className);
            // Every class starts with an empty approverIds array, which the approver test expects
            // to hold ["u1"] afterwards.
            cls.add("approverIds", new JsonArray());
            server.db().insert("class", cls);
            // Only the first class is kept; later ones are stored but not returned, and a call
            // without class names returns null.
            first = first == null ? cls : first;
        }
        return first;
    }

    /**
     * The class details screen as a class row of the class list opens it.
     */
    private Activity classDetails(JsonObject cls, String courseName) {
        // Only id, name and course name are set on the entity passed as CouseClassObj; the screen
        // loads the rest itself.
        CouseClassEntity entity = new CouseClassEntity();
        entity.setId(Db.str(cls, "id"));
        entity.setName(Db.str(cls, "name"));
        entity.setCourseName(courseName);
        Activity details = Screens.start(new Intent(app, ClassDetailsActivity.class).putExtra("CouseClassObj", entity));
        // tv_allClockCount stays empty until the screen's data arrives, so its text is the signal
        // that the screen is ready.
        assertTrue(Screens.waitFor(() -> text(details, R.id.tv_allClockCount).length() > 0, 5000));
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stores one lesson of the class from 09:00 to 10:00 on the given day, with isStop "0".
     */
    private void lesson(JsonObject cls, LocalDate day) {
        JsonObject lesson = new JsonObject();
        lesson.addProperty("companyId", "c1");
        lesson.addProperty("classId", Db.str(cls, "id"));
        lesson.addProperty("scheduleDate", day.toString());
        lesson.addProperty("startTime", "09:00");
        lesson.addProperty("endTime", "10:00");
        lesson.addProperty("isStop", "0");
        server.db().insert("schedule", lesson);
    }

    @Test
    public void browseClassesGroupedByCourseAndOpenOne() {
        // Drawing has no class and the list shows one course, so a course without classes is left
        // out of this screen.
        course("Piano", "Monday group", "Friday group");
        course("Drawing");
        Activity list = Screens.start(new Intent(app, ClassActivity.class));
        RecyclerView courses = Session.rows(list, list.getWindow().getDecorView(), 1);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("Piano", Session.text(courses, 0, R.id.tv_name));
        // Each course row holds its own nested list of classes; row 1 there is the second class,
        // Friday group.
        RecyclerView classes = Session.row(courses, 0).findViewById(R.id.recyclerView);
        assertEquals("Friday group", Session.text(classes, 1, R.id.tv_name));
        Session.row(classes, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The class details screen receives the course name inside the entity, not as a separate
        // extra.
        assertEquals("Piano", ((CouseClassEntity) next.getSerializableExtra("CouseClassObj")).getCourseName());
    }

    @Test
    public void openAClassAndDeleteItKeepingItsPastLessons() {
        JsonObject cls = course("Piano", "Monday group");
        // One lesson a week back and one a week ahead give 1 in tv_useClockCount and 2 in
        // tv_allClockCount.
        lesson(cls, LocalDate.now().minusDays(7));
        lesson(cls, LocalDate.now().plusDays(7));
        Activity details = classDetails(cls, "Piano");
        assertEquals("Piano Monday group", text(details, R.id.tv_title));
        assertEquals("1", text(details, R.id.tv_useClockCount));
        assertEquals("2", text(details, R.id.tv_allClockCount));
        // With no teacher assigned, the no-teacher notice is shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_no_teacher).getVisibility());

        // Deletion goes through the action_more menu and then two dialogs: pick delete, then
        // confirm.
        assertTrue(Session.menu(details, R.id.action_more));
        Session.clickInDialog(R.id.tv_del_class);
        Session.clickInDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        assertTrue(details.isFinishing());
        assertNull(server.db().find("class", Db.str(cls, "id")));
        // After deletion the screen finishes and the class record is gone, yet one of the two
        // schedule records remains.
        assertEquals(1, server.db().table("schedule").size());
    }

    @Test
    public void chooseTheApproversOfAClass() {
        JsonObject cls = course("Piano", "Monday group");
        Activity details = classDetails(cls, "Piano");
        Screens.click(details, R.id.ll_no_approver);
        Activity pick = Screens.start(shadowOf(details).getNextStartedActivity());
        assertTrue(pick instanceof SelectApproverActivity);
        RecyclerView staff = Session.rows(pick, pick.getWindow().getDecorView(), 1);
        // The first staff row is the seeded institution admin.
        assertEquals("Institution admin", Session.text(staff, 0, R.id.tv_info));
        Session.row(staff, 0).findViewById(R.id.cb_title).performClick();
        assertEquals("1", text(pick, R.id.tv_total));
        // Notifying the adapter and laying out again rebinds row 0, so the checked box proves the
        // selection is kept in the data, not just in the pressed view.
        staff.getAdapter().notifyItemChanged(0);
        Screens.layout(pick);
        assertTrue(((CheckBox) Session.row(staff, 0).findViewById(R.id.cb_title)).isChecked());
        Screens.click(pick, R.id.tv_submit);
        assertTrue(Screens.waitFor(pick::isFinishing, 5000));
        // Submitting stores the admin's id u1 as the class's only approver.
        assertEquals("[u1]", Db.strings(server.db().find("class", Db.str(cls, "id")).get("approverIds")).toString());

        // Reopening the details shows the approver's name and hides the no-approver prompt.
        Activity again = classDetails(cls, "Piano");
        assertEquals("Admin", text(again, R.id.tv_approver));
        assertEquals(View.GONE, again.findViewById(R.id.ll_no_approver).getVisibility());
    }

    @Test
    public void browseCoursesAndOpenOneInTheEditor() {
        course("Piano", "Monday group");
        course("Drawing");
        Activity list = Screens.start(new Intent(app, CourseActivity.class));
        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 2);
        // tv_count counts both courses, including Drawing without classes, which is listed here
        // second.
        assertEquals("2", text(list, R.id.tv_count));
        assertEquals("Drawing", Session.text(rows, 1, R.id.tv_title));
        Session.row(rows, 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseEditActivity.class.getName(), edit.getComponent().getClassName());
        // A course row opens the editor with the course entity under CourseObj.
        assertEquals("Piano", ((CourseEntity) edit.getSerializableExtra("CourseObj")).getName());
    }

    @Test
    public void createACourseWithTwoClassesThenRenameAndDeleteIt() {
        Activity list = Screens.start(new Intent(app, CourseActivity.class));
        Screens.click(list, R.id.tv_add);
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(add, R.id.et_name, "Violin");
        Screens.click(add, R.id.ll_add_class);
        // Each click on ll_add_class adds one empty class row, so two clicks give the two rows
        // named next.
        Screens.click(add, R.id.ll_add_class);
        RecyclerView classes = Session.rows(add, add.getWindow().getDecorView(), 2);
        ((EditText) Session.row(classes, 0).findViewById(R.id.et_class_name)).setText("Beginners");
        ((EditText) Session.row(classes, 1).findViewById(R.id.et_class_name)).setText("Advanced");
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Added successfully"));
        JsonObject violin = server.db().first("course", c -> "Violin".equals(Db.str(c, "name")));
        // The two classes are stored as separate records whose courseId is the new course's id.
        assertEquals(2, server.db().where("class", c -> Db.str(violin, "id").equals(Db.str(c, "courseId"))).size());

        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 1);
        Session.row(rows, 0).performClick();
        Activity edit = Screens.start(shadowOf(list).getNextStartedActivity());
        // Waits for both class rows so the editor has loaded the course before its name is
        // retyped.
        Session.rows(edit, edit.getWindow().getDecorView(), 2);
        Screens.type(edit, R.id.et_name, "Violin for all");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Successfully modified"));
        assertEquals("Violin for all", Db.str(server.db().find("course", Db.str(violin, "id")), "name"));

        Session.row(Session.rows(list, list.getWindow().getDecorView(), 1), 0).performClick();
        Activity again = Screens.start(shadowOf(list).getNextStartedActivity());
        // Course deletion goes through the action_del menu, then tv_delete and tv_ok in two
        // dialogs.
        assertTrue(Session.menu(again, R.id.action_del));
        Session.clickInDialog(R.id.tv_delete);
        Session.clickInDialog(R.id.tv_ok);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        assertNull(server.db().find("course", Db.str(violin, "id")));
        // Deleting the course removes its classes too, leaving the class table empty.
        assertTrue(server.db().table("class").isEmpty());
    }

    @Test
    public void aSecondCourseOfTheSameNameIsRefused() {
        course("Piano");
        Activity add = Screens.start(new Intent(app, CourseEditActivity.class));
        // An empty name is refused with a toast before anything is sent.
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Please enter the course name"));
        Screens.type(add, R.id.et_name, "Piano");
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("The course Piano exists already"));
        // A duplicate name is refused with a toast that names the course, so only the seeded Piano
        // is stored.
        assertEquals(1, server.db().table("course").size());
    }
}
