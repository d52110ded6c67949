/*
 * Places a student who has no class yet, driven from the student list's third tab. The test seeds
 * a course, a class and a student through the student module's School helpers, then logs in as
 * admin. From there it goes to the divide screen for the chosen row, then the class picker, then
 * the confirm menu item. It ends by checking the classStudent row the server wrote, which must
 * link the seeded class and student.
 */
package com.torremex.b.app.modules.divide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.student.School;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Placing students who have no class yet, from the student list's unplaced tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DivideJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void placesAnUnplacedStudentInAClass() {
        Db db = server.db();
        JsonObject course = School.course(db, "Piano");
        JsonObject cls = School.cls(db, course, "Piano A");
        // The student is created with null as the last argument and is then expected to appear in
        // the unplaced tab.
        JsonObject amy = School.student(db, "Amy Wu", "13900000001", course, null);
        AdminScreens.logInAsAdmin(app);

        Activity list = Screens.start(new Intent(app, StudentActivity.class));
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Page 2 is the unplaced tab. It is selected and the looper idled so its fragment has a
        // view before its list is read.
        pager.setCurrentItem(2);
        Screens.idle();
        RecyclerView unplaced = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(2).getView().findViewById(R.id.recyclerView);
        // The tab must show two rows before row 0's placement button is used.
        assertTrue(AdminScreens.eventually(() -> unplaced.getAdapter().getItemCount() == 2));
        AdminScreens.row(list, unplaced, 0).findViewById(R.id.tv_divide).performClick();
        Activity divide = Screens.start(Screens.waitForNextStarted(list, 2000));
        RecyclerView rows = divide.findViewById(R.id.recyclerView);
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));

        // Row 0's checkbox selects the student, the class picker's OK takes the single seeded
        // class, and the confirm menu item sends the placement.
        AdminScreens.row(divide, rows, 0).findViewById(R.id.cb_selcect).performClick();
        Screens.click(divide, R.id.tv_class_name);
        AdminScreens.clickInDialog(R.id.tv_ok);
        shadowOf(divide).clickMenuItem(R.id.action_confirm);
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_placement)));
        // The first classStudent row must join the seeded class and the seeded student.
        JsonObject place = db.table("classStudent").get(0);
        assertEquals(Db.str(cls, "id"), Db.str(place, "classId"));
        assertEquals(Db.str(amy, "id"), Db.str(place, "studentId"));
    }
}
