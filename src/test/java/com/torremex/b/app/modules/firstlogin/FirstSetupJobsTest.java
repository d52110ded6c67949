/*
 * Logs in as a user with no setup yet and checks that the first screen depends on the user's
 * member record. An institution admin without a store is sent to create a store, and a store
 * manager is sent to create a classroom. addUser writes the user and member records, and logInTo
 * drives the log-in screen and asserts which screen comes next. Each test then submits the form
 * and checks the new record, the COMPANY_ID preference and the follow-on screen.
 */
package com.torremex.b.app.modules.firstlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import com.torremex.b.app.modules.firstlogin.ui.activity.ClassroomAddSuccessActivity;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddSuccessActivity;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.utils.DataHelper;
import com.torremex.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The first setup after a first log-in: an institution's admin creates the first store, a
 * store's manager creates the first classroom.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstSetupJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    private void addUser(String id, String mobile, String password, String officeId, String companyId, String role) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "User " + id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        // The user is appended to the user table as built, with the given id, while the member
        // record goes through insert.
        server.db().table("user").add(user);
        JsonObject member = new JsonObject();
        member.addProperty("userId", id);
        member.addProperty("officeId", officeId);
        member.addProperty("companyId", companyId);
        member.addProperty("role", role);
        server.db().insert("member", member);
    }

    private Activity logInTo(String mobile, String password, Class<?> expected) {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, mobile);
        Screens.type(login, R.id.et_user_password, password);
        Screens.click(login, R.id.btn_login);
        Intent next = Screens.waitForNextStarted(login, 5000);
        // Fails the test at once if the log-in leads anywhere other than the expected screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    @Test
    public void newAdminCreatesTheFirstStoreAndReachesTheMainScreen() {
        JsonObject office = new JsonObject();
        office.addProperty("id", "o2");
        office.addProperty("officeName", "Moonlight Arts");
        server.db().table("office").add(office);
        // The member has an office but a null company, and the asserts expect this admin to be
        // sent to the store form.
        addUser("u2", "13900000009", "start2026", "o2", null, "office_admin");

        Activity add = logInTo("13900000009", "start2026", OfficeManageAddActivity.class);
        Screens.type(add, R.id.et_companyName, "Harbour Store");
        Screens.type(add, R.id.et_userName, "Lin");
        Screens.type(add, R.id.et_userMobile, "13700000003");
        Screens.click(add, R.id.tv_submit);
        Intent next = Screens.waitForNextStarted(add, 5000);
        assertEquals(OfficeManageAddSuccessActivity.class.getName(), next.getComponent().getClassName());

        // The new store belongs to the admin's office, a user is created for the manager's mobile,
        // and the new store's id becomes the saved COMPANY_ID.
        JsonObject store = server.db().first("company", c -> "Harbour Store".equals(Db.str(c, "companyName")));
        assertEquals("o2", Db.str(store, "officeId"));
        assertNotNull(server.db().first("user", u -> "13700000003".equals(Db.str(u, "mobile"))));
        assertEquals(Db.str(store, "id"), DataHelper.getStringSF(app, "COMPANY_ID"));

        Activity success = Screens.start(next);
        Screens.click(success, R.id.ll_cancel);
        Intent main = Screens.waitForNextStarted(success, 2000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Leaving the success screen opens the main screen on page 1; with -1 as the default, a
        // missing extra fails the check.
        assertEquals(1, main.getIntExtra("selPage", -1));
    }

    @Test
    public void shopManagerCreatesTheFirstClassroomOfTheStore() {
        addUser("u3", "13900000010", "manage2026", "o1", "c1", "shop_manager");

        Activity add = logInTo("13900000010", "manage2026", ClassroomAddActivity.class);
        Screens.type(add, R.id.et_name, "Room 101");
        Screens.type(add, R.id.et_num, "24");
        Screens.click(add, R.id.tv_submit);
        Intent next = Screens.waitForNextStarted(add, 5000);
        assertEquals(ClassroomAddSuccessActivity.class.getName(), next.getComponent().getClassName());

        JsonObject room = server.db().first("classroom", r -> "Room 101".equals(Db.str(r, "name")));
        assertEquals("c1", Db.str(room, "companyId"));
        // The capacity typed as text is stored as a number, and the COMPANY_ID preference holds
        // the manager's store.
        assertEquals(24, room.get("maxNumber").getAsInt());
        assertTrue(DataHelper.getStringSF(app, "COMPANY_ID").equals("c1"));
    }
}
