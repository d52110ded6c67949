package com.torremex.b.app.modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the tests of the workbench's management screens share: logging in as the seeded admin,
 * reaching a list row, its long-press menu and the dialogs a screen opens.
 */
public final class AdminScreens {

    private AdminScreens() {
    }

    /**
     * Logs in through the log-in screen as the seeded institution admin (store c1).
     */
    public static void logInAsAdmin(Context app) {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, "13800000000");
        Screens.type(login, R.id.et_user_password, "admin1234");
        Screens.click(login, R.id.btn_login);
        assertNotNull(Screens.waitForNextStarted(login, 5000));
    }

    /**
     * The row at a position of a list of the screen, once laid out.
     */
    public static View row(Activity activity, RecyclerView list, int position) {
        Screens.layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Long-presses a row and picks the item with this title from its menu.
     */
    public static void pickFromRowMenu(Activity activity, View row, String title) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        row.createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /**
     * Clicks a view of the dialog shown last.
     */
    public static void clickInDialog(int id) {
        assertTrue("no dialog with that view", eventually(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Answers the question dialog shown last with its positive button.
     */
    public static void confirmAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Screens.idle();
    }

    /**
     * Waits up to 5 s for the server stand-in (or the screen) to reach a state.
     */
    public static boolean eventually(java.util.function.BooleanSupplier condition) {
        return Screens.waitFor(condition, 10000);
    }
}
