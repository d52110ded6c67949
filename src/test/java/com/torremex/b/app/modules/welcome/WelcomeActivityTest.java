package com.torremex.b.app.modules.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.welcome.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher opens the welcome screen, which sends a user with no saved log-in
 * to the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherWithoutLoginOpensLoginScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        Activity welcome = Screens.start(new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        Intent next = Screens.waitForNextStarted(welcome, 5000);
        assertNotNull("the welcome screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        Activity login = Screens.start(next);
        assertNotNull(login.findViewById(R.id.btn_login));
        assertTrue(login.findViewById(R.id.et_login_name) instanceof EditText);
    }
}
