/*
 * Tests the workbench tab under Robolectric, once for the admin and once for a staff member.
 * workbench() opens the main screen, taps the workbench tab, selects the second SmartTabLayout tab
 * and lays the screen out, so grid items have view holders. titles() reads tv_title at each
 * adapter position, and opens() taps an entry and checks the started screen's class and that it
 * does not finish at once. Before logging in, the staff test seeds a user, a membership with role
 * staff and that role's permission keys, and the entries it checks follow those keys.
 */
package com.torremex.b.app.modules.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.classroom.ui.activity.ClassroomActivity;
import com.torremex.b.app.modules.clockin.ui.activity.FaceClockInActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseActivity;
import com.torremex.b.app.modules.cterminal.ui.activity.CTerminalActivity;
import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeActivity;
import com.torremex.b.app.modules.enroll.ui.activity.EnrollActivity;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadActivity;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialActivity;
import com.torremex.b.app.modules.setmeal.ui.activity.SetmealActivity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import com.torremex.b.app.modules.user.Session;
import com.torremex.b.app.modules.video.ui.activity.VideoActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The workbench tab from the log-in screen on: its Jobs rows and Management grids, shown by
 * permission key and laid out by role, and the screen each entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The main screen with the workbench tab tapped and its Management page chosen.
     */
    private Activity workbench() {
        Activity main = Screens.start(new Intent(app, MainActivity.class));
        // Screens.layout after each switch gives the pager and its RecyclerViews a layout pass, so
        // views exist before the next step; tab index 1 is the Management page.
        Screens.click(main, R.id.tab_workbench);
        Screens.layout(main);
        ((SmartTabLayout) main.findViewById(R.id.viewpager_tab)).getTabAt(1).performClick();
        Screens.layout(main);
        return main;
    }

    private static List<String> titles(Activity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a position without a laid-out
            // holder, so this works only while every item has been laid out.
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Taps a view and checks that the screen it opens is the expected one and shows.
     */
    private static void opens(Activity main, View entry, Class<?> screen) {
        entry.performClick();
        // Waits up to 5000 ms for the intent that the tap started.
        Intent next = Screens.waitForNextStarted(main, 5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started screen must still be open after starting, which catches screens that finish
        // during creation.
        assertFalse(Screens.start(next).isFinishing());
    }

    @Test
    public void adminGetsTheOfficeAndStoreGridsAndEveryEntryOpensItsScreen() {
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        Activity main = workbench();
        // The admin sees four office entries in recyclerView1 and six store entries in
        // recyclerView2, in this order.
        assertEquals(Arrays.asList("Schedule lessons", "Finance", "Teacher", "Employees"), titles(main, R.id.recyclerView1));
        assertEquals(Arrays.asList("Course", "Package card", "Discounts", "Classroom", "Student app", "Video warehouse"),
                titles(main, R.id.recyclerView2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_base_config).getVisibility());
        // Parallel to the titles above: index i of each class array is the screen the i-th grid
        // entry opens.
        Class<?>[] office = {TimetableAddActivity.class, FinanceActivity.class, TeacherActivity.class, EmployeeActivity.class};
        Class<?>[] store = {CourseActivity.class, SetmealActivity.class, PreferentialActivity.class, ClassroomActivity.class,
                CTerminalActivity.class, VideoActivity.class};
        RecyclerView grid1 = main.findViewById(R.id.recyclerView1);
        for (int i = 0; i < office.length; i++) {
            opens(main, grid1.findViewHolderForAdapterPosition(i).itemView, office[i]);
        }
        RecyclerView grid2 = main.findViewById(R.id.recyclerView2);
        for (int i = 0; i < store.length; i++) {
            opens(main, grid2.findViewHolderForAdapterPosition(i).itemView, store[i]);
        }
        // ll_1 to ll_4 are the Jobs rows; each one must open the class at the same index in jobs.
        int[] rows = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};
        Class<?>[] jobs = {AddCustomerActivity.class, EnrollActivity.class, NotepadActivity.class, FaceClockInActivity.class};
        for (int i = 0; i < rows.length; i++) {
            opens(main, main.findViewById(rows[i]), jobs[i]);
        }
    }

    @Test
    public void staffSeeOneGridAndOnlyTheRowsTheirKeysAllow() {
        JsonObject ming = new JsonObject();
        ming.addProperty("id", "u8");
        ming.addProperty("name", "Ming");
        ming.addProperty("mobile", "13900000012");
        ming.addProperty("password", "staff2026");
        ming.addProperty("loggedInBefore", true);
        server.db().table("user").add(ming);
        // The member row puts the user in office o1 and store c1 with role staff, whose permission
        // keys are set next.
        JsonObject member = new JsonObject();
        member.addProperty("userId", "u8");
        member.addProperty("officeId", "o1");
        member.addProperty("companyId", "c1");
        member.addProperty("role", "staff");
        server.db().insert("member", member);
        JsonArray keys = new JsonArray();
        for (String key : new String[] {"app:course:view", "app:video:view", "app:record:view"}) {
            keys.add(key);
        }
        ((JsonObject) server.db().setting("permissions")).add("staff", keys);

        Session.logIn("13900000012", "staff2026");
        Activity main = workbench();
        // For staff, all entries land in recyclerView1, while recyclerView2 and the base-config
        // title are hidden.
        assertEquals(Arrays.asList("Course", "Video warehouse"), titles(main, R.id.recyclerView1));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_base_config).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_4).getVisibility());
        // Position 1 of the staff grid is Video warehouse, so the tap must open VideoActivity.
        opens(main, ((RecyclerView) main.findViewById(R.id.recyclerView1)).findViewHolderForAdapterPosition(1).itemView, VideoActivity.class);
    }
}
