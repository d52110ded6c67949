/*
 * Tests the app's start-up routing under Robolectric. routeOf() writes a saved log-in into
 * DataHelper storage (a success flag, an office bean carrying the admin flag, and optionally a
 * store bean), then starts the welcome screen and returns the class name of the next activity it
 * starts within 5000 ms. The update test starts the log-in screen twice, before and after giving
 * the server a newer appVersion setting, and looks for a showing AlertDialog.
 */
package com.torremex.b.app.modules.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.welcome.ui.activity.WelcomeActivity;

import com.google.gson.JsonObject;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.utils.DataHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher opens the welcome screen, which routes by the saved log-in;
 * the log-in screen offers an update when the server has a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * The screen the welcome screen opens with the given saved log-in.
     */
    private String routeOf(boolean officeAdmin, boolean storeSaved) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // LOGIN_STATE set to Successful marks a saved log-in; launcherWithoutLoginOpensLoginScreen
        // sets nothing and is routed to the log-in screen instead.
        DataHelper.setStringSF(app, "LOGIN_STATE", "Successful");
        UserEntity.UserOfficeListBean office = new UserEntity.UserOfficeListBean();
        office.setOfficeAdmin(officeAdmin);
        DataHelper.saveDeviceData(app, "OFFICE_BEAN", office);
        // The store bean is written only when storeSaved is true; without it, an admin is routed
        // to OfficeManageAddActivity instead of MainActivity.
        if (storeSaved) {
            DataHelper.saveDeviceData(app, "COMPANY_BEAN", new UserEntity.UserOfficeListBean.CompanyListBean());
        }
        Activity welcome = Screens.start(new Intent(app, WelcomeActivity.class));
        return Screens.waitForNextStarted(welcome, 5000).getComponent().getClassName();
    }

    @Test
    public void savedLoginWithAStoreGoesToTheMainScreen() {
        assertEquals(MainActivity.class.getName(), routeOf(true, true));
    }

    @Test
    public void savedLoginOfAnAdminWithoutStoreGoesToStoreSetup() {
        assertEquals(OfficeManageAddActivity.class.getName(), routeOf(true, false));
    }

    @Test
    public void loginScreenOffersAnUpdateOnlyWhenTheServerHasANewerVersion() {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // With no appVersion setting, no prompt may appear; this check only passes on timeout, so
        // it always waits the full 1000 ms.
        assertFalse(Screens.waitFor(WelcomeActivityTest::updatePromptShown, 1000));

        JsonObject newer = new JsonObject();
        newer.addProperty("appVersionCode", "2");
        newer.addProperty("appVersionName", "2.0");
        // The setting is written before the second start so that the new log-in screen sees
        // version code 2.
        server.db().setSetting("appVersion", newer);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(Screens.waitFor(WelcomeActivityTest::updatePromptShown, 5000));
    }

    /**
     * Any showing AlertDialog counts as the update prompt, so another AlertDialog on the log-in
     * screen would also pass this check.
     */
    private static boolean updatePromptShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherWithoutLoginOpensLoginScreen() {
        // The launcher intent is limited to this package, so the manifest's MAIN and LAUNCHER
        // entry must resolve to WelcomeActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        // Starts the resolved activity by class name, keeping the launcher action and category on
        // the intent.
        Activity welcome = Screens.start(new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        Intent next = Screens.waitForNextStarted(welcome, 5000);
        assertNotNull("the welcome screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen must finish itself after routing to the log-in screen.
        assertTrue(welcome.isFinishing());

        Activity login = Screens.start(next);
        assertNotNull(login.findViewById(R.id.btn_login));
        assertTrue(login.findViewById(R.id.et_login_name) instanceof EditText);
    }
}
