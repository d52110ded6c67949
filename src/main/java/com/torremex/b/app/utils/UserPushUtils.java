package com.torremex.b.app.utils;

import android.content.Context;

/**
 * A stand-in for the push-notification service (the original app bound the signed-in user to a
 * Baidu push channel). Nothing is sent anywhere: the calls the app makes only keep the binding
 * state in memory, so the rest of the app runs as if push were there.
 */
public class UserPushUtils {
    private static boolean sBound = true;

    private UserPushUtils() {
    }

    /**
     * Unbinds this device from the user's push channel, as done at log-out.
     */
    public static void unbind(Context context) {
        sBound = false;
    }

    /**
     * Whether the device counts as bound; false after unbind.
     */
    public static boolean isBound() {
        return sBound;
    }
}
