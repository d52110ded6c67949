/*
 * Shows one non-cancelable dialog with a spinner and a loading label, kept in a static field so
 * the next show or an explicit close can dismiss it.
 */
package com.torremex.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torremex.b.app.R;

/**
 * The one modal "loading" dialog of the app; a new one closes the last.
 */
public final class LoadingDialog {
    private static Dialog sDialog;

    private LoadingDialog() {
    }

    public static synchronized void showWaittingDialog(Context context) {
        closeWaittingDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels, truncated by the cast: density 2.75 gives 66.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.loading);
        layout.addView(text);
        sDialog = new Dialog(context);
        // Back presses and outside touches cannot dismiss it, so closeWaittingDialog must be
        // called to end it.
        sDialog.setCancelable(false);
        sDialog.setContentView(layout);
        sDialog.show();
    }

    public static synchronized void closeWaittingDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the screen that showed it is already gone
            }
        }
        // Cleared even when the dialog was not showing, so a closed or hidden dialog is not kept.
        sDialog = null;
    }
}
