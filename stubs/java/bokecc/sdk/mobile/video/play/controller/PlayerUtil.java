/*
 * Stand-in for the bokecc (CC video) player SDK, which no registry serves. Written for this
 * project from what the app's callers use (its toasts only); not the SDK's own code.
 */
package bokecc.sdk.mobile.video.play.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Small player helpers.
 */
public final class PlayerUtil {

    private PlayerUtil() {
    }

    /**
     * Shows a short toast. Safe from any thread: the toast is shown on the main thread.
     */
    public static void toastInfo(final Context context, final String message) {
        if (context == null || message == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
