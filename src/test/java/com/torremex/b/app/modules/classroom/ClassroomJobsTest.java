/*
 * Drives the classroom settings screen under Robolectric, logged in as the seeded admin before
 * each test, and checks every action twice: in the records of the ServerRule's database and in
 * what the screen shows. Tests either seed rooms straight into the "classroom" table through
 * addRoom or create them through the screen, open a fresh screen with open(), then act through its
 * add button, a row click, a row's switch and a row's long-press menu. The screen reaches the
 * server asynchronously, so stored and shown state is polled through AdminScreens.eventually
 * rather than read once.
 */
package com.torremex.b.app.modules.classroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The classroom settings screen: add and rename a classroom, switch one off and delete it,
 * and the rule that a classroom classes use stays on.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own ServerRule,
     * which room() and addRoom() read and write through.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each test begins after logging in through the log-in screen; logInAsAdmin fails the test if
     * no next screen starts.
     */
    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * Finds a room by its stored name rather than its id, so the rename test can look the same
     * room up under its new name; a null result means no room of that name.
     */
    private JsonObject room(String name) {
        return server.db().first("classroom", r -> name.equals(Db.str(r, "name")));
    }

    /**
     * Seeds a room of store c1 with capacity 20 and upOrDown "0"; the switch test shows "0" is the
     * on state, since the row's switch starts checked and pressing it stores "1".
     */
    private JsonObject addRoom(String name) {
        JsonObject room = new JsonObject();
        room.addProperty("companyId", "c1");
        room.addProperty("name", name);
        room.addProperty("maxNumber", 20);
        room.addProperty("upOrDown", "0");
        return server.db().insert("classroom", room);
    }

    private Activity open() {
        return Screens.start(new Intent(app, ClassroomActivity.class));
    }

    @Test
    public void addsAClassroomSeesItListedAndRenamesIt() {
        Activity screen = open();
        // The add button opens a dialog whose name and capacity fields are filled directly before
        // its OK view is clicked.
        Screens.click(screen, R.id.tv_add);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("Room 7");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("30");
        AdminScreens.clickInDialog(R.id.tv_ok);
        assertTrue(AdminScreens.eventually(() -> room("Room 7") != null));
        // A stored maxNumber of 30 shows that the text typed into et_num reaches the server as a
        // number.
        assertEquals(30, room("Room 7").get("maxNumber").getAsInt());
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(screen).contains("Room 7")));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 0 is taken to be the new room, as this test seeds no other classroom; clicking the
        // row itself opens the same name dialog for editing.
        AdminScreens.row(screen, list, 0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("Room 7A");
        AdminScreens.clickInDialog(R.id.tv_ok);
        assertTrue(AdminScreens.eventually(() -> room("Room 7A") != null));
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(screen).contains("Room 7A")));
    }

    @Test
    public void switchesAClassroomOffAndDeletesIt() {
        addRoom("Hall");
        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() == 1));
        Switch onOff = AdminScreens.row(screen, list, 0).findViewById(R.id.switch1);
        assertTrue(onOff.isChecked());
        // One press of the checked switch must store upOrDown "1" for Hall.
        onOff.performClick();
        assertTrue(AdminScreens.eventually(() -> "1".equals(Db.str(room("Hall"), "upOrDown"))));

        // Delete is reached through the row's long-press menu and then confirmed through
        // tv_confirm in a second dialog.
        AdminScreens.pickFromRowMenu(screen, AdminScreens.row(screen, list, 0), app.getString(R.string.delete));
        AdminScreens.clickInDialog(R.id.tv_confirm);
        assertTrue(AdminScreens.eventually(() -> room("Hall") == null));
        assertTrue(Screens.waitForToast(app.getString(R.string.successfully_deleted)));
    }

    @Test
    public void aClassroomThatClassesUseCannotBeSwitchedOff() {
        // The class record refers to Studio only through classroomId, which is what makes the room
        // count as in use.
        JsonObject hall = addRoom("Studio");
        JsonObject group = new JsonObject();
        group.addProperty("companyId", "c1");
        group.addProperty("classroomId", Db.str(hall, "id"));
        server.db().insert("class", group);
        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() == 1));
        Switch onOff = AdminScreens.row(screen, list, 0).findViewById(R.id.switch1);
        onOff.performClick();
        // Lets pending work finish before the switch is read, so an uncheck that arrives late
        // would still fail the assertion.
        Screens.idle();
        assertTrue(onOff.isChecked());
        assertTrue(Screens.waitForToast(app.getString(R.string.There_are_classes_in_the_current_classroom_and_cannot_be_deactivated)));
        // The refused press must leave the stored upOrDown at "0", not only the switch checked.
        assertEquals("0", Db.str(room("Studio"), "upOrDown"));
    }
}
