package com.torremex.b.app.modules.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Steps the staff screens' tests share: logging in through the log-in screen, a screen's menu, the
 * latest dialog, and a list's rows.
 */
public final class Session {
    public static final String ADMIN = "13800000000";
    public static final String ADMIN_PASSWORD = "admin1234";

    private Session() {
    }

    /**
     * Logs in on the log-in screen, which must then open the main screen; returns that intent.
     */
    public static Intent logIn(String mobile, String password) {
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screens.type(login, R.id.et_login_name, mobile);
        Screens.type(login, R.id.et_user_password, password);
        Screens.click(login, R.id.btn_login);
        Intent next = Screens.waitForNextStarted(login, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Selects an item of the menu the screen builds; false when the screen does not show it.
     */
    public static boolean menu(Activity activity, int itemId) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        if (menu.findItem(itemId) == null) {
            return false;
        }
        activity.onOptionsItemSelected(menu.findItem(itemId));
        Screens.idle();
        return true;
    }

    /**
     * Clicks a view of the dialog shown last.
     */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Waits for a list to show at least the given number of rows, and returns it laid out.
     */
    public static RecyclerView rows(Activity activity, View root, int count) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count, 5000));
        Screens.layout(activity);
        return list;
    }

    /**
     * The text of a view in a list's row.
     */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
