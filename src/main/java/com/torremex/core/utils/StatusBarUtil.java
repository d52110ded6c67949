package com.torremex.core.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The look of the status bar.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Dark status bar icons, for light screens.
     */
    public static void setStatusBarBlackFont(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
