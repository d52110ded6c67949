/*
 * Checks whether the app may post notifications and, only when it may not, asks the user in a
 * dialog whether to open the app's system details page, where they can be switched on. Nothing is
 * stored, so each call checks afresh.
 */
package com.torremex.b.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

import com.torremex.b.app.R;

/**
 * The notification setting of the app.
 */
public final class NotificationsUtils {

    private NotificationsUtils() {
    }

    /**
     * When notifications are off, offers to open the app's settings to turn them on.
     */
    public static void requestPermission(final Activity activity) {
        // When notifications are on, it returns before any dialog is built, so callers can run
        // this on every start without bothering those users.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.notification_permission_tips)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI opens this app's own details page rather than the
                        // general settings list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
