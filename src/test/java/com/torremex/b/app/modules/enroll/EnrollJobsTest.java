/*
 * Enrols and renews students through the student list's add panel as the store admin. It then
 * checks the student, stuCard, payment and classStudent records, and in the discount case also the
 * commission shown on the employee screen. setUp seeds one course, one class and one card plan. In
 * every test fromAddPanel opens a form and choose fills its pickers, in that order, around the
 * typing and the submit. The cls field keeps the seeded class for the class-link assertion.
 */
package com.torremex.b.app.modules.enroll;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.enroll.ui.activity.EnrollSuccessActivity;
import com.torremex.b.app.modules.student.School;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enrolling a new student and taking a payment for one the store has, from the student
 * list's add panel, as the seeded admin of store c1.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private JsonObject cls;

    @Before
    public void setUp() {
        // Seeds a course, one of its classes and a ten-lesson card for 1000; choose() later picks
        // these from the form's dialogs.
        JsonObject course = School.course(server.db(), "Piano");
        cls = School.cls(server.db(), course, "Piano A");
        School.card(server.db(), "Ten lessons", "1000", "10");
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * Opens the add panel of the student list, picks one of its choices and returns that form.
     */
    private Activity fromAddPanel(int choice) {
        Activity list = Screens.start(new Intent(app, StudentActivity.class));
        shadowOf(list).clickMenuItem(R.id.action_add);
        Screens.click(list, choice);
        // The panel choice starts the form as a new activity; waitForNextStarted returns its
        // intent within 2000 ms, and Screens.start launches it.
        Activity form = Screens.start(Screens.waitForNextStarted(list, 2000));
        School.loaded();
        return form;
    }

    /**
     * Chooses the course, its class, the card and today as the start, as a user does.
     */
    private void choose(Activity form) {
        // Each picker opens a dialog, and clicking the dialog's tv_ok confirms its current choice
        // before the next picker opens.
        Screens.click(form, R.id.tv_course);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(form, R.id.tv_class_name);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(form, R.id.tv_card_list);
        AdminScreens.clickInDialog(R.id.tv_ok);
        Screens.click(form, R.id.tv_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void enrolsANewStudentWithADiscount() {
        // An active discount of type "1" worth 100 for store c1, plus a 10 percent royalty on
        // member m1, both set before the form opens.
        JsonObject spring = new JsonObject();
        spring.addProperty("companyId", "c1");
        spring.addProperty("name", "Spring");
        spring.addProperty("type", "1");
        spring.addProperty("discountValue", "100");
        spring.addProperty("isOn", "1");
        server.db().insert("discount", spring);
        server.db().find("member", "m1").addProperty("royaltyRatePercent", "10");
        Activity form = fromAddPanel(R.id.tv_add_enroll);
        Screens.type(form, R.id.et_name, "Lily Chen");
        Screens.type(form, R.id.et_phone, "13911112222");
        choose(form);
        Screens.click(form, R.id.tv_discountList);
        Activity discounts = Screens.start(Screens.waitForNextStarted(form, 2000));
        RecyclerView rows = discounts.findViewById(R.id.recyclerView);
        // The discount list loads asynchronously; row 1 is the second of its two rows, and picking
        // it takes the total from 1000 down to 900.00.
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 2));
        AdminScreens.row(discounts, rows, 1).performClick();
        Screens.idle();
        assertEquals("900.00", ((EditText) form.findViewById(R.id.et_totalPay)).getText().toString());

        Screens.click(form, R.id.tv_submit);
        Intent done = Screens.waitForNextStarted(form, 5000);
        assertEquals(EnrollSuccessActivity.class.getName(), done.getComponent().getClassName());
        Db db = server.db();
        JsonObject lily = db.first("student", s -> "Lily Chen".equals(Db.str(s, "name")));
        JsonObject card = School.cardOf(db, lily);
        // The stored card and the payment both hold 900.00, and the payment is linked to the card
        // through stuGroupId.
        assertEquals("900.00", Db.str(card, "totalPay"));
        // The card's end date is expected to be 89 days after today, which is the start date
        // accepted in choose().
        assertEquals(LocalDate.now().plusDays(89).toString(), Db.str(card, "endDate"));
        assertEquals("900.00", Db.str(db.first("payment", p -> Db.str(card, "id").equals(Db.str(p, "stuGroupId"))), "paid"));
        assertNotNull(db.first("classStudent", p -> Db.str(cls, "id").equals(Db.str(p, "classId"))
                && Db.str(lily, "id").equals(Db.str(p, "studentId"))));

        // User u1's screen should show 10 percent of the 900.00 paid, that is ¥ 90.00, following
        // the royalty rate set on member m1.
        Activity me = Screens.start(new Intent(app, EmployeeDetailsActivity.class).putExtra("UserId", "u1"));
        TextView commission = me.findViewById(R.id.tv_finance_1);
        assertTrue("the commission on the payment I took", Screens.waitFor(() -> "¥ 90.00".equals(commission.getText().toString()), 5000));
    }

    @Test
    public void enrolsARegisteredCustomerImportedIntoTheForm() {
        JsonObject ann = new JsonObject();
        ann.addProperty("companyId", "c1");
        ann.addProperty("name", "Ann Lee");
        ann.addProperty("mobile", "13900000009");
        // A registered customer of store c1 who is not yet a student; the import list is expected
        // to show just this one.
        server.db().insert("newuser", ann);
        Activity form = fromAddPanel(R.id.tv_add_enroll);
        Screens.click(form, R.id.rl_import_student);
        Activity customers = Screens.start(Screens.waitForNextStarted(form, 2000));
        RecyclerView rows = customers.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        AdminScreens.row(customers, rows, 0).performClick();
        Screens.idle();
        // Picking the customer fills in the form, which is checked here through the phone field.
        assertEquals("13900000009", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        choose(form);
        Screens.click(form, R.id.tv_submit);
        assertNotNull(Screens.waitForNextStarted(form, 5000));
        // setUp adds no student, so the test expects the new student to be the first record in the
        // table, pointing back to the customer through customerId.
        JsonObject student = server.db().table("student").get(0);
        assertEquals("Ann Lee", Db.str(student, "name"));
        assertEquals(Db.str(ann, "id"), Db.str(student, "customerId"));
    }

    @Test
    public void renewsAStudentOfTheSamePhoneOnceTheSmsCodeConfirmsIt() {
        // An existing student with the same phone and one card; submitting the collection form
        // with this phone leads to an SMS check before any card is added.
        JsonObject amy = School.student(server.db(), "Amy Wu", "13900000001", School.course(server.db(), "Drums"), null);
        Activity form = fromAddPanel(R.id.tv_add_collection);
        Screens.type(form, R.id.et_name, "Amy Wu");
        Screens.type(form, R.id.et_phone, "13900000001");
        Screens.click(form, R.id.rb_sex_0);
        choose(form);
        Screens.type(form, R.id.et_clockCount, "2");
        Screens.click(form, R.id.tv_submit);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_getVerificationCode) != null, 5000));
        // While the check dialog waits, no second card exists yet.
        assertEquals(1, School.cards(server.db(), amy));

        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_getVerificationCode).performClick();
        // Once the code is sent, it is read from the server by phone number and typed into the
        // dialog, as a user would.
        assertTrue(Screens.waitFor(() -> server.smsCode("13900000001") != null, 5000));
        School.loaded();
        ((EditText) confirm.findViewById(R.id.tv_VerificationCode)).setText(server.smsCode("13900000001"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(Screens.waitForNextStarted(form, 5000));
        // Confirming adds a second card to the same student instead of creating a new student, and
        // that card, the second in stuCard, keeps the clock count of 2 typed on the form.
        assertEquals(2, School.cards(server.db(), amy));
        assertEquals(1, server.db().table("student").size());
        assertEquals("2", Db.str(server.db().table("stuCard").get(1), "clockCount"));
    }
}
