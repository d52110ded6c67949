/*
 * Checks the employee screens against rows the test writes into the server's user, member,
 * teacher, class and schedule tables. employeeList logs in as the admin before opening the list,
 * while the permission test logs in as a staff member instead. From the list, rows lead to the
 * details screen, then its edit menu, then the edit form's delete. Results are read back from the
 * server tables, the texts on screen and the intents started, including a login with a password
 * the server wrote into its message table.
 */
package com.torremex.b.app.modules.employee;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeActivity;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeAddActivity;
import com.torremex.b.app.modules.clockin.TodayLesson;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.user.Session;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The employee jobs against the server stand-in: browse and call, add and delete, and
 * an employee's or one's own details, from the employee list the workbench opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A staff member of the seeded store, as the server keeps one.
     */
    private void addStaff(String id, String name, String mobile) {
        // The user row is added with its explicit id, and the member row's userId points at it.
        // The member row ties the person to office o1 and store c1 with the staff role, a basic
        // salary of 3000 and no password.
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("mobile", mobile);
        server.db().table("user").add(user);
        JsonObject member = new JsonObject();
        member.addProperty("userId", id);
        member.addProperty("officeId", "o1");
        member.addProperty("companyId", "c1");
        member.addProperty("role", "staff");
        member.addProperty("basicSalary", "3000");
        member.addProperty("createDate", "2026-01-05 09:00:00");
        server.db().insert("member", member);
    }

    private Activity employeeList() {
        // Logging in here rather than in a @Before method lets the permission test log in as
        // someone else.
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        return Screens.start(new Intent(app, EmployeeActivity.class));
    }

    @Test
    public void browseTheStoresEmployeesAndCallOne() {
        addStaff("u5", "Grace", "13700000005");
        Activity list = employeeList();
        // The last argument is the number of rows expected: the one staff member added. The stored
        // role "staff" must show as "Staff".
        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 1);
        assertEquals("Grace", Session.text(rows, 0, R.id.tv_name));
        assertEquals("Staff", Session.text(rows, 0, R.id.tv_roleCnNames));

        // CALL_PHONE is granted before the tap so the call button can go on to start its intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Session.row(rows, 0).findViewById(R.id.image_call).performClick();
        // The button starts ACTION_DIAL with a tel: URI built from the member's mobile.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000005", dial.getDataString());
    }

    @Test
    public void addAnEmployeeWhoLogsInWithTheTextedPasswordAndDeleteAnother() {
        addStaff("u5", "Grace", "13700000005");
        Activity list = employeeList();
        assertTrue(Session.menu(list, R.id.action_add));
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(add, R.id.et_name, "Henry");
        Screens.type(add, R.id.et_mobile, "13700000006");
        Screens.click(add, R.id.rb_sex_1);
        Screens.type(add, R.id.et_basic_salary, "4200");
        // A birthday picker opened and cancelled leaves the birthday unset.
        Screens.click(add, R.id.tv_birthday);
        ShadowDialog.getLatestDialog().cancel();
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Added successfully"));
        assertTrue(add.isFinishing());
        JsonObject henry = server.db().first("user", u -> "13700000006".equals(Db.str(u, "mobile")));
        JsonObject henrysMember = server.db().first("member", m -> Db.str(henry, "id").equals(Db.str(m, "userId")));
        assertEquals("4200", Db.str(henrysMember, "basicSalary"));
        // The member row has no birthday value, so Db.str gives null for it.
        assertNull(Db.str(henrysMember, "birthday"));

        // The list now has two rows, with the earlier staff member at row 0. That member is then
        // deleted through details, edit and two dialog clicks.
        RecyclerView rows = Session.rows(list, list.getWindow().getDecorView(), 2);
        Session.row(rows, 0).performClick();
        Activity details = Screens.start(shadowOf(list).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> "Grace".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()), 5000));
        assertTrue(Session.menu(details, R.id.action_edit));
        Activity edit = Screens.start(shadowOf(details).getNextStartedActivity());
        assertTrue(Session.menu(edit, R.id.action_del));
        Session.clickInDialog(R.id.tv_delete);
        Session.clickInDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        assertNull(server.db().first("member", m -> "u5".equals(Db.str(m, "userId"))));

        // The server recorded a text to the new mobile. The password is its last word, everything
        // after the final space, so a text ending " k7q2" gives k7q2, and logging in with it must
        // succeed.
        String text = Db.str(server.db().first("message", m -> "13700000006".equals(Db.str(m, "mobile"))), "text");
        Session.logIn("13700000006", text.substring(text.lastIndexOf(' ') + 1));
    }

    @Test
    public void addingSomeoneWithAnAccountAsksToConfirmTheirPhone() {
        Activity list = employeeList();
        assertTrue(Session.menu(list, R.id.action_add));
        Activity add = Screens.start(shadowOf(list).getNextStartedActivity());
        Screens.type(add, R.id.et_name, "Boss");
        // The admin's own mobile already belongs to an account.
        Screens.type(add, R.id.et_mobile, Session.ADMIN);
        Screens.click(add, R.id.rb_sex_0);
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_getVerificationCode) != null, 5000));
        // The form stays open, and the admin's mobile is still tied to exactly one member row; the
        // lookup maps each member's userId to that user's mobile.
        assertFalse(add.isFinishing());
        assertEquals(1, server.db().where("member", m -> Session.ADMIN.equals(Db.str(server.db().find("user", Db.str(m, "userId")), "mobile"))).size());
    }

    @Test
    public void staffWithoutTheKeysCannotManageEmployees() {
        addStaff("u5", "Grace", "13700000005");
        // addStaff sets no password, so one is added here to log in as that staff member.
        server.db().find("user", "u5").addProperty("password", "grace2026");
        Session.logIn("13700000005", "grace2026");
        Activity list = Screens.start(new Intent(app, EmployeeActivity.class));
        // Opening the list as staff brings a no-permission toast, and Session.menu reports false
        // for the add item.
        assertTrue(Screens.waitForToast("You have no permission for this"));
        assertFalse(Session.menu(list, R.id.action_add));
    }

    @Test
    public void seeAnEmployeesDetailsAndMyOwn() {
        addStaff("u5", "Grace", "13700000005");
        Activity list = employeeList();
        Session.row(Session.rows(list, list.getWindow().getDecorView(), 1), 0).performClick();
        Activity details = Screens.start(shadowOf(list).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> "13700000005".equals(((TextView) details.findViewById(R.id.tv_contact)).getText().toString()), 5000));
        // The basic salary of 3000 is shown with a currency sign and two decimals.
        assertEquals("¥3000.00", ((TextView) details.findViewById(R.id.tv_nowMonthDX)).getText().toString());
        assertEquals("Staff", ((TextView) details.findViewById(R.id.tv_zw)).getText().toString());

        // u1 is the admin's own user id. Opening one's own details shows the admin's title and
        // offers no edit item.
        Activity me = Screens.start(new Intent(app, EmployeeDetailsActivity.class).putExtra("UserId", "u1"));
        assertTrue(Screens.waitFor(() -> "Admin".equals(((TextView) me.findViewById(R.id.tv_name)).getText().toString()), 5000));
        assertEquals("Institution admin", ((TextView) me.findViewById(R.id.tv_zw)).getText().toString());
        assertFalse(Session.menu(me, R.id.action_edit));
    }

    @Test
    public void anEmployeeWhoTeachesIsPaidTheClassFeesOfTheirLessons() {
        addStaff("u5", "Grace", "13700000005");
        Db db = server.db();
        JsonObject piano = TodayLesson.put(db, "course", "name", "Piano");
        JsonObject group = TodayLesson.put(db, "class", "name", "Piano A", "courseId", TodayLesson.id(piano));
        JsonObject grace = TodayLesson.put(db, "teacher", "userId", "u5", "name", "Grace", "hourPrice", "80",
                "royaltyRatePercent", "10", "createDate", "2026-01-05 09:00:00");
        // The lesson runs 09:00–12:00, with useClock "3" and isStop "0", taught by the added
        // teacher with an hourPrice of 80 and a royalty rate of 10 percent.
        JsonObject lesson = TodayLesson.put(db, "schedule", "classId", TodayLesson.id(group), "teacherId",
                TodayLesson.id(grace), "scheduleDate", LocalDate.now().toString(), "startTime", "09:00",
                "endTime", "12:00", "useClock", "3", "isStop", "0");
        JsonObject present = new JsonObject();
        present.addProperty("type", "1");
        JsonObject roll = new JsonObject();
        roll.add("s1", present);
        // The clock map marks one student under type "1" for this lesson.
        lesson.add("clock", roll);

        Activity list = employeeList();
        Session.row(Session.rows(list, list.getWindow().getDecorView(), 1), 0).performClick();
        Activity details = Screens.start(shadowOf(list).getNextStartedActivity());
        TextView fees = details.findViewById(R.id.tv_finance_0);
        // The expected figures fit 3 hours × 80 = 240 in fees, and 10% of 240 = 24 in royalty.
        assertTrue(Screens.waitFor(() -> "¥ 240.00".equals(fees.getText().toString()), 5000));
        assertEquals("¥ 24.00", ((TextView) details.findViewById(R.id.tv_finance_1)).getText().toString());
        // The third figure is 3000 basic salary + 240 + 24 = 3264.
        assertEquals("¥ 3264.00", ((TextView) details.findViewById(R.id.tv_finance_2)).getText().toString());
    }
}
