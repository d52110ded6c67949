/*
 * Tests the main activity under Robolectric: the scan button driving a web-console log-in against
 * the server's consoleLogin table, and the bottom tabs switching the shown fragment. scan() plays
 * both sides of a scan: it clicks tv_scan, starts the CaptureActivity intent itself, fills the
 * scanner's first EditText and clicks its button, then hands the scanner's result code and intent
 * back to the main screen. shownPage() finds the current page by asking the fragment manager which
 * fragment is visible.
 */
package com.torremex.b.app.modules.welcome;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.firstlogin.ui.activity.ClassroomAddSuccessActivity;
import com.torremex.b.app.modules.home.ui.fragment.HomeFragment;
import com.torremex.b.app.modules.message.ui.fragment.MessageFragment;
import com.torremex.b.app.modules.user.Session;
import com.torremex.b.app.modules.user.ui.fragment.UserFragment;
import com.torremex.b.app.modules.workbench.ui.fragment.WorkbenchFragment;
import com.torremex.b.app.widget.MainBottomLayout;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import qrcodelib.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its four tabs, the tab the first-setup screens choose, and the scan button that
 * logs the web console in with the code it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Scans a code from the main screen: the scanner stand-in is given the text and hands it back.
     */
    private void scan(Activity main, String code) {
        Screens.click(main, R.id.tv_scan);
        // The scan is started for a result, so the same intent is used again to route the answer
        // back.
        ShadowActivity.IntentForResult scanIntent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanIntent.intent.getComponent().getClassName());
        Activity scanner = Screens.start(scanIntent.intent);
        // The scanner's content view must hold a form whose first child is the text field and
        // second the submit button; any other layout breaks these casts.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        ((Button) form.getChildAt(1)).performClick();
        // The test delivers the scanner's result code and intent to the main screen itself;
        // Screens.idle then runs the main screen's handling.
        shadowOf(main).receiveResult(scanIntent.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Screens.idle();
    }

    @Test
    public void scanningTheConsoleCodeLogsTheConsoleInOnceAsThisUser() {
        JsonObject console = new JsonObject();
        console.addProperty("code", "WEB-7F3A");
        console.addProperty("status", "pending");
        // A pending console code that the first scan should claim.
        server.db().insert("consoleLogin", console);
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        scan(main, "WEB-7F3A");
        assertTrue(Screens.waitForToast("Scan code successfully registered"));
        // console is the object inserted above, read again after the scan; it must now hold status
        // loggedIn and the logged-in admin's id u1.
        assertEquals("loggedIn", Db.str(console, "status"));
        assertEquals("u1", Db.str(console, "userId"));

        // A second scan of the same code must be refused as already used, and an unknown code gets
        // its own toast.
        scan(main, "WEB-7F3A");
        assertTrue(Screens.waitForToast("This QR code was used already; refresh it on the web console"));
        scan(main, "not-a-console-code");
        assertTrue(Screens.waitForToast("This QR code is not a web console log-in"));
    }

    /**
     * The page the main screen shows.
     */
    private static Class<?> shownPage(Activity main) {
        // Returns the class of the first visible fragment in the manager's list, or null when none
        // is visible; the cast requires main to be a FragmentActivity.
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                return page.getClass();
            }
        }
        return null;
    }

    @Test
    public void setupSuccessOpensTheWorkbenchTabAndEachTabShowsItsPage() {
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        Activity success = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ClassroomAddSuccessActivity.class));
        // Cancelling on the setup-success screen must open the main screen with the workbench tab
        // selected.
        Screens.click(success, R.id.ll_cancel);
        Activity main = Screens.start(Screens.waitForNextStarted(success, 5000));
        assertEquals(MainBottomLayout.TAB_WORKBENCH, ((MainBottomLayout) main.findViewById(R.id.majorLayout)).getSelectedTab());
        assertEquals(WorkbenchFragment.class, shownPage(main));
        // tabs and pages are parallel arrays: the tab id at index i must show the fragment class
        // at the same index.
        int[] tabs = {R.id.tab_message, R.id.tab_user, R.id.tab_home};
        Class<?>[] pages = {MessageFragment.class, UserFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.click(main, tabs[i]);
            assertEquals(pages[i], shownPage(main));
        }
    }
}
