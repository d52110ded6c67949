/*
 * Covers the follow-up note screens: before each test it logs in as the admin and inserts one
 * customer row for company c1, and it keeps that row's id in annId. The note helper inserts record
 * rows for that customer directly, so the history and delete tests start with data already in
 * place. Screens are opened by class name and driven through Screens helpers and dialog clicks.
 * Each test then checks the record table and the visible texts. The flows covered are picking a
 * customer back into the note form, listing history newest first, opening a note read-only and
 * deleting it, and the reminder-time check when the note form is opened from the customer's
 * details.
 */
package com.torremex.b.app.modules.notepad;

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
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow-up note jobs against the server stand-in, as the seeded admin of store c1: write a
 * note about a customer, browse the history, open and delete a note.
 */
@RunWith(RobolectricTestRunner.class)
public class NotepadJobsTest {
    /**
     * Each test seeds and inspects the database this rule supplies.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set in logInWithACustomer and read by note() and the assertions; JUnit makes a new instance
     * for each test, so it never carries over between tests.
     */
    private String annId;

    /**
     * A screen by name: the tests compile, and are skipped, while the build still leaves the
     * notepad and customer modules out.
     */
    private Intent screen(String module, String name) {
        // For example, screen("notepad", "NotepadActivity") names
        // com.torremex.b.app.modules.notepad.ui.activity.NotepadActivity; setClassName does not
        // check that the class exists.
        return new Intent().setClassName(app, "com.torremex.b.app.modules." + module + ".ui.activity." + name);
    }

    @Before
    public void logInWithACustomer() {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, "13800000000");
        Screens.type(login, R.id.et_user_password, "admin1234");
        Screens.click(login, R.id.btn_login);
        // Only waits for the login to fire its next Intent and never starts the main screen, since
        // the tests open their own screens.
        Screens.waitForNextStarted(login, 5000);
        JsonObject ann = new JsonObject();
        ann.addProperty("companyId", "c1");
        ann.addProperty("name", "Ann Lee");
        ann.addProperty("mobile", "13900000001");
        // The id is read from the object that insert returns, so later notes and extras refer to
        // the stored row.
        annId = Db.str(server.db().insert("newuser", ann), "id");
    }

    /**
     * Writes a record row for the seeded customer; contactWay "3" is the type for which the
     * history test expects the label WeChat, and a remindDate of 0 is below the positive value a
     * saved reminder must have.
     */
    private JsonObject note(String remarks, String createDate) {
        JsonObject note = new JsonObject();
        note.addProperty("companyId", "c1");
        note.addProperty("userId", annId);
        note.addProperty("contactWay", "3");
        note.addProperty("remarks", remarks);
        note.addProperty("createDate", createDate);
        note.addProperty("remindDate", 0L);
        return server.db().insert("record", note);
    }

    /**
     * Robolectric's latest dialog is the one most recently shown, so callers must open each dialog
     * before clicking in it; idle runs pending work so the click takes effect before the next
     * step.
     */
    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Lays the screen out again on each attempt so that newly bound rows count as visible; returns
     * false if the text has not appeared within 5000.
     */
    private static boolean shows(Activity activity, String text) {
        return Screens.waitFor(() -> {
            Screens.layout(activity);
            return Screens.visibleTexts(activity).contains(text);
        }, 5000);
    }

    @Test
    public void writesANoteWithAReminderAboutAPickedCustomer() {
        Activity notepad = Screens.start(screen("notepad", "NotepadActivity"));
        Screens.click(notepad, R.id.tv_sel_student);
        Intent pick = Screens.waitForNextStarted(notepad, 2000);
        // Only the class name suffix is checked before the picker is started by hand.
        assertTrue(pick.getComponent().getClassName().endsWith(".NotepadImportStudentActivity"));
        Activity students = Screens.start(pick);
        assertTrue(shows(students, "Ann Lee"));
        ((RecyclerView) students.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Screens.idle();
        // The picker's row click must hand the customer back to the still-open note screen, whose
        // field then shows the name.
        assertEquals("Ann Lee", ((TextView) notepad.findViewById(R.id.tv_sel_student)).getText().toString());

        Screens.click(notepad, R.id.tv_sel_type);
        // Confirming the type dialog without changing it saves contactWay "1", as asserted below.
        clickInLatestDialog(R.id.tv_ok);
        // The leading and trailing spaces are expected to be trimmed from the saved remarks.
        Screens.type(notepad, R.id.et_content, "  Called about the trial lesson ");
        // With the reminder switched on a time is required, so the time dialog is confirmed next.
        Screens.click(notepad, R.id.switch1);
        Screens.click(notepad, R.id.tv_sel_time);
        clickInLatestDialog(R.id.tv_select);
        Screens.type(notepad, R.id.et_event, "Call again");
        Screens.click(notepad, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Added successfully"));
        assertTrue(notepad.isFinishing());

        JsonObject saved = server.db().first("record", r -> annId.equals(Db.str(r, "userId")));
        assertEquals("c1", Db.str(saved, "companyId"));
        assertEquals("1", Db.str(saved, "contactWay"));
        assertEquals("Called about the trial lesson", Db.str(saved, "remarks"));
        assertEquals("Call again", Db.str(saved, "remindText"));
        assertTrue(saved.get("remindDate").getAsLong() > 0);
    }

    @Test
    public void browsesTheFollowUpHistoryNewestFirst() {
        // Inserted oldest first, so the newest-first order asserted below cannot come from
        // insertion order.
        note("Sent the timetable", "2026-03-01 09:00");
        note("Booked a trial lesson", "2026-03-02 09:00");
        Activity notepad = Screens.start(screen("notepad", "NotepadActivity"));
        shadowOf(notepad).clickMenuItem(R.id.action_record);
        Intent next = Screens.waitForNextStarted(notepad, 2000);
        assertTrue(next.getComponent().getClassName().endsWith(".NotepadRecordActivity"));

        Activity history = Screens.start(next);
        assertTrue(shows(history, "Booked a trial lesson"));
        List<String> texts = Screens.visibleTexts(history);
        // If either text were missing, indexOf would return -1 and the comparison would fail.
        assertTrue(texts.indexOf("Booked a trial lesson") < texts.indexOf("Sent the timetable"));
        assertTrue(texts.contains("Ann Lee"));
        assertTrue(texts.contains("WeChat"));
    }

    @Test
    public void opensANoteReadOnlyAndDeletesIt() {
        String id = Db.str(note("Booked a trial lesson", "2026-03-02 09:00"), "id");
        Activity history = Screens.start(screen("notepad", "NotepadRecordActivity"));
        assertTrue(shows(history, "Booked a trial lesson"));
        ((RecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity opened = Screens.start(Screens.waitForNextStarted(history, 2000));
        assertEquals("Booked a trial lesson", ((TextView) opened.findViewById(R.id.et_content)).getText().toString());
        assertFalse(opened.findViewById(R.id.et_content).isEnabled());
        // A note opened from history is read-only: its content cannot be edited and there is no
        // submit button.
        assertEquals(View.INVISIBLE, opened.findViewById(R.id.tv_submit).getVisibility());

        shadowOf(opened).clickMenuItem(R.id.action_del);
        // Delete takes two dialogs in order, a menu and then a confirmation, and each must be
        // shown before it is clicked.
        clickInLatestDialog(R.id.tv_delete);
        clickInLatestDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        assertNull(server.db().find("record", id));
        // The history screen is still running and must refresh to its empty text once the record
        // row is gone.
        assertTrue(shows(history, "The system has no follow-up records"));
    }

    @Test
    public void aNoteFromTheCustomersDetailsNeedsAReminderTimeWhenTheReminderIsOn() {
        // USER_ID carries the customer's generated id into the details screen.
        Activity details = Screens.start(screen("customer", "CustomerDetailsActivity").putExtra("USER_ID", annId));
        assertTrue(shows(details, "Ann Lee"));
        Screens.click(details, R.id.tv_jump_record);
        Activity notepad = Screens.start(Screens.waitForNextStarted(details, 2000));
        // Opened from the details screen, the note form arrives with the customer already filled
        // in.
        assertEquals("Ann Lee", ((TextView) notepad.findViewById(R.id.tv_sel_student)).getText().toString());
        Screens.type(notepad, R.id.et_content, "Asked about prices");
        Screens.click(notepad, R.id.switch1);
        Screens.click(notepad, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Please select reminder time"));
        // No record rows were seeded in this test, so an empty table shows that the refused submit
        // saved nothing.
        assertTrue(server.db().table("record").isEmpty());
    }
}
