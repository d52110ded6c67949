package com.torremex.b.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertNotNull;

/**
 * Starts the server stand-in and the app as the launcher does, under Robolectric, and follows the
 * screens it opens, printing each screen's title and texts. Run with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity", info);
        Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Set<String> seen = new HashSet<>();
        while (intent != null && seen.add(intent.getComponent().getClassName())) {
            Activity screen = Screens.start(intent);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
            for (String text : Screens.visibleTexts(screen)) {
                System.out.println("   " + text);
            }
            intent = Screens.waitForNextStarted(screen, 3000);
        }
    }
}
