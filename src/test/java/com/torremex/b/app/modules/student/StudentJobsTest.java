/*
 * Exercises the student screens under Robolectric against a server rule's database. setUp seeds it
 * with one course, one class in it and one student placed there holding a ten-lesson card, then
 * logs in as admin. Helpers open the list pager's pages, the student's profile and her card screen
 * the way the app does, each waiting for a known text before returning, so tests act only on
 * loaded screens. Tests then drive views, menus and chained dialogs and check the database rows,
 * mostly by polling, since results arrive after the click. Started screens are taken from the
 * shadow's recorded intents and started by hand.
 */
package com.torremex.b.app.modules.student;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student jobs as the seeded admin of store c1: browse, search and call by category, a
 * profile, edit and delete, add a card, manage a card, edit its terms and
 * a class's roster; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set afresh in setUp for every test; amy is the object School.student inserted, which some
     * assertions read directly.
     */
    private Db db;
    private JsonObject course;
    private JsonObject classA;
    private JsonObject amy;

    @Before
    public void setUp() {
        db = server.db();
        course = School.course(db, "Piano");
        classA = School.cls(db, course, "Piano A");
        // Amy starts with one card of 10 lessons, paid 1000.00, ending 89 days from today, and one
        // placement, in Piano A.
        amy = School.student(db, "Amy Wu", "13900000001", course, classA);
        AdminScreens.logInAsAdmin(app);
    }

    private static boolean shows(Activity screen, String text) {
        // Polls until the text shows, so a caller can wait for a screen's data rather than just
        // its layout.
        return AdminScreens.eventually(() -> Screens.visibleTexts(screen).contains(text));
    }

    /**
     * A page's list of the student list's pager, once that page is shown.
     */
    private static RecyclerView page(Activity list, int position) {
        // Switches without animation and then idles so the page's fragment has a view before its
        // list is read.
        ViewPager pager = list.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        Screens.idle();
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Amy's profile, opened as the list opens it.
     */
    private Activity profile() {
        Intent intent = new Intent(app, StudentDetailsActivity.class);
        // The list passes the id under "UserId" and the name under "StudentName", and the test
        // sets both the same way.
        intent.putExtra("UserId", Db.str(amy, "id"));
        intent.putExtra("StudentName", "Amy Wu");
        Activity details = Screens.start(intent);
        // The card name shows only once the profile has loaded Amy's cards, so callers get a
        // filled screen.
        assertTrue(shows(details, "Ten lessons"));
        return details;
    }

    /**
     * Amy's card, opened from her profile.
     */
    private Activity cardScreen() {
        Activity details = profile();
        RecyclerView cards = details.findViewById(R.id.recyclerView);
        // Row 0 is Amy's only card; the next line waits up to 2000 for the screen the click
        // starts.
        AdminScreens.row(details, cards, 0).performClick();
        Activity card = Screens.start(Screens.waitForNextStarted(details, 2000));
        // Waits for the course name, then for the non-cancellable loading dialog to close, before
        // any menu is used.
        assertTrue(shows(card, "Piano"));
        School.loaded();
        return card;
    }

    @Test
    public void browsesSearchesAndCallsStudentsByCategory() {
        // Bob gets his own card, stopped from today through six days on, so he falls in the
        // stopped category and Amy does not.
        JsonObject bob = School.student(db, "Bob Li", "13900000002", course, classA);
        JsonObject bobCard = School.cardOf(db, bob);
        bobCard.addProperty("isStop", "1");
        bobCard.addProperty("stopStartDate", LocalDate.now().toString());
        bobCard.addProperty("stopEndDate", LocalDate.now().plusDays(6).toString());
        // Granted so the call button starts a dial intent the test can read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Activity list = Screens.start(new Intent(app, StudentActivity.class));
        assertTrue(shows(list, "Amy Wu"));
        assertTrue(Screens.visibleTexts(list).contains("Bob Li"));
        // Page 5 should list only Bob, the one stopped card.
        RecyclerView stopped = page(list, 5);
        assertTrue(AdminScreens.eventually(() -> stopped.getAdapter().getItemCount() == 1));
        assertEquals("Bob Li", ((TextView) AdminScreens.row(list, stopped, 0).findViewById(R.id.txt_title)).getText().toString());
        RecyclerView all = page(list, 0);
        // Page 0 holds both students.
        assertEquals(2, all.getAdapter().getItemCount());

        Screens.click(list, R.id.cet_search);
        EditText search = list.findViewById(R.id.cet_search);
        search.setText("amy");
        // Lowercase "amy" is expected to find "Amy Wu".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> found.getAdapter().getItemCount() == 1));
        AdminScreens.row(list, found, 0).findViewById(R.id.ll_call).performClick();
        Intent dial = Screens.waitForNextStarted(list, 2000);
        // The dial intent carries Amy's mobile as a tel: URI.
        assertEquals("tel:13900000001", dial.getDataString());
        AdminScreens.row(list, found, 0).performClick();
        Intent details = Screens.waitForNextStarted(list, 2000);
        // A row click opens the profile with the student id under "UserId".
        assertEquals(Db.str(amy, "id"), details.getStringExtra("UserId"));
    }

    @Test
    public void showsAStudentsProfileWithTheCards() {
        Activity details = profile();
        List<String> texts = Screens.visibleTexts(details);
        assertTrue(texts.contains("Amy Wu"));
        assertTrue(texts.contains("13900000001"));
        // Ten lessons on the card and none attended gives a balance of 10.
        assertTrue(texts.contains("Balance: 10 lessons"));
    }

    @Test
    public void editsAStudentThenDeletesThem() {
        Activity edit = Screens.start(editIntent());
        Screens.type(edit, R.id.et_name, "Amy Wang");
        Screens.click(edit, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(edit::isFinishing));
        // Reads amy, the object School.student handed to insert, not a fresh lookup.
        assertEquals("Amy Wang", Db.str(amy, "name"));

        Activity again = Screens.start(editIntent());
        // Delete is offered from the edit screen's menu and passes two dialogs, the delete choice
        // and the confirmation.
        shadowOf(again).clickMenuItem(R.id.action_del);
        AdminScreens.clickInDialog(R.id.tv_delete);
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(again::isFinishing));
        // Deletion marks the student with "deleted" set to "1" and, as the next line checks, drops
        // her class placement.
        assertEquals("1", Db.str(amy, "deleted"));
        assertTrue(db.where("classStudent", p -> Db.str(amy, "id").equals(Db.str(p, "studentId"))).isEmpty());
    }

    /**
     * The edit screen's intent, as Amy's profile's edit menu builds it.
     */
    private Intent editIntent() {
        // Each call reopens the profile, so the second edit in the test starts from a fresh
        // profile screen.
        Activity details = profile();
        shadowOf(details).clickMenuItem(R.id.action_edit);
        return Screens.waitForNextStarted(details, 2000);
    }

    @Test
    public void addsAPackageCardToAStudent() {
        // The only store card seeded, price 1500 for 20 lessons, so the add screen should list
        // exactly one.
        School.card(db, "Summer card", "1500", "20");
        Activity details = profile();
        Screens.click(details, R.id.iv_add_card);
        Activity add = Screens.start(Screens.waitForNextStarted(details, 2000));
        RecyclerView cards = add.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> cards.getAdapter().getItemCount() == 1));
        AdminScreens.row(add, cards, 0).performClick();
        assertTrue(AdminScreens.eventually(add::isFinishing));
        // Her seeded card plus the one just bought.
        assertEquals(2, School.cards(db, amy));
        // The payment row holds the card price with two decimals: 1500 is stored as "1500.00".
        assertNotNull(db.first("payment", p -> "1500.00".equals(Db.str(p, "paid"))));
    }

    @Test
    public void opensTheCustomCardForm() {
        Activity details = profile();
        Screens.click(details, R.id.iv_add_card);
        Activity add = Screens.start(Screens.waitForNextStarted(details, 2000));
        Screens.click(add, R.id.ll_add);
        Activity custom = Screens.start(Screens.waitForNextStarted(add, 2000));
        assertTrue(custom instanceof StudentAddSetmealActivity);
        // In the custom form opened for a new card, the delete area is hidden.
        assertEquals(View.GONE, custom.findViewById(R.id.v_show_del).getVisibility());
    }

    @Test
    public void stopsResumesAndRefundsACard() {
        JsonObject card = School.cardOf(db, amy);
        // Kept to compare after the stop and the resume; School.student sets it to today plus 89
        // days.
        String end = Db.str(card, "endDate");
        Activity screen = cardScreen();
        shadowOf(screen).clickMenuItem(R.id.action_more);
        // Stopping passes through the stop choice and then two confirmation dialogs in turn.
        AdminScreens.clickInDialog(R.id.tv_stop);
        AdminScreens.clickInDialog(R.id.tv_ok);
        AdminScreens.clickInDialog(R.id.tv_ok);
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_card_suspension)));
        assertEquals("1", Db.str(card, "isStop"));
        // After the stop the end date sits one day later: today plus 89 becomes today plus 90.
        assertEquals(LocalDate.parse(end).plusDays(1).toString(), Db.str(card, "endDate"));

        shadowOf(screen).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_cancel_stop);
        AdminScreens.clickInDialog(R.id.tv_ok);
        assertTrue(Screens.waitForToast(app.getString(R.string.Cancel_the_card_successfully)));
        assertEquals("0", Db.str(card, "isStop"));
        // Cancelling the stop restores the original end date.
        assertEquals(end, Db.str(card, "endDate"));

        shadowOf(screen).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_withdraw);
        // Refunds 300 of the 1000 paid.
        refund("300");
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_card_withdrawal)));
        assertEquals("1", Db.str(card, "isClose"));
        // The refund is stored as a negative payment.
        assertNotNull(db.first("payment", p -> "-300.00".equals(Db.str(p, "paid"))));
        // Amy's placement was the only one, so closing the card leaves the table empty.
        assertTrue(db.table("classStudent").isEmpty());
    }

    /**
     * Types an amount into the refund dialog and confirms it.
     */
    private static void refund(String amount) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText(amount);
        // The amount goes into the latest shown dialog, so this must follow the withdraw click
        // that opens it.
        AdminScreens.clickInDialog(R.id.tv_ok);
    }

    @Test
    public void aRefundCannotBeMoreThanWasPaid() {
        Activity screen = cardScreen();
        shadowOf(screen).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_withdraw);
        // 5000 exceeds the 1000.00 that Amy's card records as paid.
        refund("5000");
        assertTrue(Screens.waitForToast("The refund is more than was paid"));
        // School.student never sets isClose, so it stays null when the refund is refused, and no
        // payment row is written either.
        assertNull(Db.str(School.cardOf(db, amy), "isClose"));
        assertTrue(db.table("payment").isEmpty());
    }

    @Test
    public void changingTheClassOfAStudentWithLessonsAheadAsksFirst() {
        JsonObject classB = School.cls(db, course, "Piano B");
        // The only placement, Amy's, is moved to Piano B by hand, and B gets a lesson three days
        // ahead, so a move back to A leaves a lesson pending.
        db.table("classStudent").get(0).addProperty("classId", Db.str(classB, "id"));
        JsonObject lesson = new JsonObject();
        lesson.addProperty("companyId", "c1");
        lesson.addProperty("classId", Db.str(classB, "id"));
        lesson.addProperty("scheduleDate", LocalDate.now().plusDays(3).toString());
        lesson.addProperty("startTime", "10:00");
        db.insert("schedule", lesson);
        Activity screen = cardScreen();
        RecyclerView courses = screen.findViewById(R.id.recyclerView);
        // The replace button opens a class chooser, which tv_ok accepts.
        AdminScreens.row(screen, courses, 0).findViewById(R.id.tv_replace_class).performClick();
        Screens.idle();
        AdminScreens.clickInDialog(R.id.tv_ok);
        // Instead of moving at once, an alert asks first; until it is confirmed the placement must
        // stay in B.
        assertTrue(AdminScreens.eventually(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(Db.str(classB, "id"), Db.str(db.table("classStudent").get(0), "classId"));
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_shift_change)));
        // After confirming, Amy is back in Piano A.
        assertEquals(Db.str(classA, "id"), Db.str(db.table("classStudent").get(0), "classId"));
    }

    @Test
    public void editsACardsTerms() {
        JsonObject card = School.cardOf(db, amy);
        Activity screen = cardScreen();
        shadowOf(screen).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_edit);
        Activity edit = Screens.start(Screens.waitForNextStarted(screen, 2000));
        // Total pay drops from 1000 to 800 and validity becomes 30 days.
        Screens.type(edit, R.id.et_totalPay, "800");
        Screens.type(edit, R.id.et_validDays, "30");
        Screens.click(edit, R.id.rb_type_2);
        Screens.click(edit, R.id.tv_submit);
        assertTrue(AdminScreens.eventually(edit::isFinishing));
        assertEquals("800.00", Db.str(card, "totalPay"));
        // 30 days counted from a start of today ends at today plus 29.
        assertEquals(LocalDate.now().plusDays(29).toString(), Db.str(card, "endDate"));
        // The cut of 200, 800 less 1000, is stored as a negative payment.
        assertNotNull(db.first("payment", p -> "-200.00".equals(Db.str(p, "paid"))));
    }

    @Test
    public void withoutTheEditKeyACardsTermsCannotBeSubmitted() {
        ((JsonObject) db.setting("permissions")).getAsJsonArray("office_admin").remove(new JsonPrimitive("app:discount:edit"));
        // Logs in again after the edit key is removed from the office_admin permissions, since
        // setUp's login came before the change.
        AdminScreens.logInAsAdmin(app);
        Activity screen = cardScreen();
        shadowOf(screen).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.tv_edit);
        Activity edit = Screens.start(Screens.waitForNextStarted(screen, 2000));
        // Without the key the form still opens, but its submit button is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void withNoOtherCourseTheCourseWheelIsEmpty() {
        Activity screen = cardScreen();
        RecyclerView courses = screen.findViewById(R.id.recyclerView);
        // Piano is the only course seeded, so the course chooser's wheel has nothing to select.
        AdminScreens.row(screen, courses, 0).findViewById(R.id.tv_replace_course).performClick();
        Screens.idle();
        assertNull(((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wv1)).getSelectedItem());
    }

    @Test
    public void lessonsDuringAStopAreNotCounted() {
        JsonObject card = School.cardOf(db, amy);
        // The card starts 20 days ago and is stopped from 5 days ago to yesterday.
        card.addProperty("startDate", LocalDate.now().minusDays(20).toString());
        card.addProperty("stopStartDate", LocalDate.now().minusDays(5).toString());
        card.addProperty("stopEndDate", LocalDate.now().minusDays(1).toString());
        // Two lessons in class A, 10 and 3 days ago, each marking Amy attended with "1" under her
        // id.
        for (int daysAgo : new int[] {10, 3}) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("companyId", "c1");
            lesson.addProperty("classId", Db.str(classA, "id"));
            lesson.addProperty("scheduleDate", LocalDate.now().minusDays(daysAgo).toString());
            JsonObject clock = new JsonObject();
            clock.addProperty(Db.str(amy, "id"), "1");
            lesson.add("clock", clock);
            db.insert("schedule", lesson);
        }
        // Opened without the StudentName extra that the list passes.
        Activity details = Screens.start(new Intent(app, StudentDetailsActivity.class).putExtra("UserId", Db.str(amy, "id")));
        // The lesson 3 days ago falls inside the stop and is not counted, so 10 less the one
        // lesson 10 days ago leaves 9.
        assertTrue(shows(details, "Balance: 9 lessons"));
    }

    @Test
    public void movesAndRemovesStudentsOfAClass() {
        JsonObject classB = School.cls(db, course, "Piano B");
        // Bob also joins Piano A, so the roster starts with two rows.
        JsonObject bob = School.student(db, "Bob Li", "13900000002", course, classA);
        Intent intent = new Intent(app, ClassStudentSelectActivity.class);
        intent.putExtra("classId", Db.str(classA, "id"));
        intent.putExtra("className", "Piano A");
        Activity roster = Screens.start(intent);
        ViewPager pager = roster.findViewById(R.id.viewpager);
        Fragment reading = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        RecyclerView rows = reading.getView().findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 2));

        // Operation mode shows the checkboxes; it is entered again before the second action.
        Screens.click(roster, R.id.tv_operation);
        AdminScreens.row(roster, rows, 0).findViewById(R.id.cb_selcect).performClick();
        // Change asks for a target class, Piano B being the only other one, then for confirmation
        // in an alert.
        reading.getView().findViewById(R.id.tv_change).performClick();
        Screens.idle();
        AdminScreens.clickInDialog(R.id.tv_ok);
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_transfer)));
        assertNotNull(db.first("classStudent", p -> Db.str(classB, "id").equals(Db.str(p, "classId"))));
        // The moved student leaves Piano A's roster.
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));

        Screens.click(roster, R.id.tv_operation);
        AdminScreens.row(roster, rows, 0).findViewById(R.id.cb_selcect).performClick();
        // Remove asks only for confirmation.
        reading.getView().findViewById(R.id.tv_move).performClick();
        Screens.idle();
        AdminScreens.confirmAlert();
        assertTrue(Screens.waitForToast(app.getString(R.string.Removed_successfully)));
        assertNull(db.first("classStudent", p -> Db.str(classA, "id").equals(Db.str(p, "classId"))));
        // Only the placement moved to Piano B remains.
        assertEquals(1, db.table("classStudent").size());
        assertNotNull(bob);
    }
}
