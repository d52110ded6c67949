/*
 * Tests the me tab of the main screen for a logged-in admin: the profile it shows, the screens its
 * rows open, uploading a picked avatar, and switching the current store. Before each test, a
 * second store is added to the admin's office, the admin logs in, the user's name on the server is
 * changed, and then the main screen is started and its me tab selected. The tests check both the
 * tab's text and what the server and the device store afterwards.
 */
package com.torremex.b.app.modules.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.ui.activity.ContactsActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageActivity;
import com.torremex.b.app.modules.user.ui.activity.SetActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.DataHelper;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab of the main screen: my profile and its rows, a new avatar and switching the
 * current store.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {
    /**
     * Each test gets a new server, and the store and name seeded in openTheMeTab apply to that
     * test only.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The main screen opened before each test; text and row read its views and intents.
     */
    private Activity main;

    @Before
    public void openTheMeTab() {
        JsonObject store = new JsonObject();
        store.addProperty("id", "c2");
        store.addProperty("officeId", "o1");
        store.addProperty("companyName", "Harbour Store");
        // A second store, c2 in office o1, is added before logging in, so it appears in the store
        // picker for the switch test.
        server.db().table("company").add(store);
        Intent next = Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        // The name is changed on the server after logging in but before the tab opens. The tab can
        // show it only if it fetches the user when it opens, rather than using what the log-in
        // returned.
        server.db().find("user", "u1").addProperty("name", "Principal Wu");
        main = Screens.start(next);
        Screens.click(main, R.id.tab_user);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row of the tab and returns the screen it opens.
     */
    private Intent row(int id) {
        Screens.click(main, id);
        // Clicks only queue an intent on the main screen, and this returns the latest one without
        // starting it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theMeTabShowsMyProfileAndLeadsToMyScreens() {
        assertTrue(Screens.waitFor(() -> "Principal Wu".equals(text(R.id.user_name)), 5000));
        // The office line joins the institution name and the store name; trim drops the padding
        // around it.
        assertEquals("Sunrise Training School Main Street Store", text(R.id.tv_office).trim());
        assertEquals(ContactsActivity.class.getName(), row(R.id.rl_contacts).getComponent().getClassName());
        assertEquals(SetActivity.class.getName(), row(R.id.rl_set).getComponent().getClassName());
        assertEquals(OfficeManageActivity.class.getName(), row(R.id.rl_office_manage).getComponent().getClassName());
        Intent info = row(R.id.rl_user_info);
        assertEquals(EmployeeDetailsActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("u1", info.getStringExtra("UserId"));
    }

    @Test
    public void aPickedPictureBecomesMyAvatarOnTheServer() throws IOException {
        // The avatar row starts the picker, and its intent is kept to pass back as the request
        // when the result is delivered.
        Intent picker = row(R.id.user_avatar);
        File picture = new File(app.getCacheDir(), "cropped.jpg");
        // A small array of fixed bytes, compared byte for byte after the round trip through the
        // server.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia(picture.getPath(), "image/jpeg", bytes.length);
        // The cut path points at the same file, standing in for the cropped picture the screen
        // uploads.
        media.setCutPath(picture.getPath());
        Intent result = new Intent().putParcelableArrayListExtra("com.luck.picture.lib.standin.RESULT",
                new ArrayList<>(Arrays.asList(media)));
        // Hands the result to the main screen as if the picker had returned OK, which starts the
        // upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);

        JsonObject me = server.db().find("user", "u1");
        // Waits up to 10000 ms for the server's photo path to start with /images/, which marks the
        // upload as stored.
        assertTrue(Screens.waitFor(() -> Db.str(me, "photo").startsWith("/images/"), 10000));
        // A new main screen with its me tab opened refreshes the user saved on the device, so the
        // bean read next carries the new photo URL.
        Screens.click(Screens.start(new Intent(app, MainActivity.class)), R.id.tab_user);
        UserEntity shown = (UserEntity) DataHelper.getDeviceData(app, "KEY_USER_BEAN");
        try (InputStream in = new URL(shown.getPhoto()).openStream()) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            // Reads the served photo one byte at a time until read returns -1, so the stored copy
            // can be compared with the bytes written.
            for (int b = in.read(); b >= 0; b = in.read()) {
                stored.write(b);
            }
            assertArrayEquals(bytes, stored.toByteArray());
        }
    }

    @Test
    public void switchToAnotherStoreOfTheInstitution() {
        assertTrue(Screens.waitFor(() -> "Principal Wu".equals(text(R.id.user_name)), 5000));
        Screens.click(main, R.id.tv_office);
        WheelView stores = ShadowDialog.getLatestDialog().findViewById(R.id.wv2);
        // Fills the store wheel with both stores and selects index 1, the second one, before
        // confirming.
        stores.setItems(Arrays.asList("Main Street Store", "Harbour Store"), 1);
        Session.clickInDialog(R.id.tv_ok);
        assertEquals("c2", DataHelper.getStringSF(app, "COMPANY_ID"));
        assertEquals("Sunrise Training School Harbour Store", text(R.id.tv_office).trim());
        // After the switch, the admin's permissions, such as adding a store, are still granted.
        assertTrue(AuthenticationUtils.hasPermission("app:company:add"));
    }
}
