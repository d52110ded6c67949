/*
 * Tests the settings screen and the screens its rows open, for the admin logged in before each
 * test: changing the password by SMS, feature switches, feedback, language, the cache, about us
 * and logging out. The open helper clicks a row, asserts which screen it queues and starts that
 * screen. chooseLanguage also starts the restarted main screen and reopens the settings, so the
 * settings field always holds a screen built in the chosen language. Results are checked on the
 * server's tables, on values saved on the device and on the screens' text.
 */
package com.torremex.b.app.modules.user;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.ui.activity.AboutusActivity;
import com.torremex.b.app.modules.user.ui.activity.FunctionSwitchActivity;
import com.torremex.b.app.modules.user.ui.activity.LanguageSettingsActivity;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.user.ui.activity.SetActivity;
import com.torremex.b.app.modules.user.ui.activity.UpdateUserPwdActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.b.app.utils.UserPushUtils;
import com.torremex.b.app.widget.CommonWebActivity;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.LanguageUtils;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs, each from the settings screen the me tab opens: change my password,
 * turn features on or off, feedback, language, clear the cache, about us
 * and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Each test gets a new server, so a changed password or switched flag starts from the seeded
     * data again.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The settings screen under test. chooseLanguage replaces it with a fresh one after every
     * change of language.
     */
    private Activity settings;

    @Before
    public void openTheSettings() {
        Session.logIn(Session.ADMIN, Session.ADMIN_PASSWORD);
        // Starts the settings directly, as the me tab would.
        settings = Screens.start(new Intent(app, SetActivity.class));
    }

    /**
     * Clicks a settings row and starts the screen it opens.
     */
    private Activity open(int row, Class<?> expected) {
        Screens.click(settings, row);
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Fails fast when the row queues any screen other than the expected one.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    @Test
    public void changeMyPasswordWithTheCodeTextedToMe() {
        assertEquals(Session.ADMIN, ((TextView) settings.findViewById(R.id.tv_user_phone)).getText().toString());
        Activity change = open(R.id.lly_replace_pwd, UpdateUserPwdActivity.class);
        // The code goes to the logged-in user's number, which is why no phone number is typed on
        // this screen.
        Screens.click(change, R.id.tv_send_code);
        assertTrue(Screens.waitFor(() -> server.smsCode(Session.ADMIN) != null, 5000));
        Screens.type(change, R.id.edtxt_code, server.smsCode(Session.ADMIN));
        Screens.type(change, R.id.edtxt_pwd, "spring2026");
        Screens.type(change, R.id.edtxt_confirm_pwd, "spring2026");
        Screens.click(change, R.id.tv_submit);
        assertTrue(Screens.waitFor(change::isFinishing, 5000));
        // Session.logIn asserts that the new password reaches the main screen.
        Session.logIn(Session.ADMIN, "spring2026");
    }

    @Test
    public void turnOnlineCoursesOnForTheInstitution() {
        Activity switches = open(R.id.ll_FunctionSwitch, FunctionSwitchActivity.class);
        Switch online = switches.findViewById(R.id.switch_7);
        // The test waits for the first switch to show checked, which means the office's config has
        // loaded, before reading the online-courses switch.
        assertTrue(Screens.waitFor(() -> ((Switch) switches.findViewById(R.id.switch_1)).isChecked(), 5000));
        assertFalse(online.isChecked());
        online.performClick();
        // Reads the office's stored globalConfig, which the switch is expected to update on the
        // server.
        JsonObject config = server.db().find("office", "o1").getAsJsonObject("globalConfig");
        assertTrue(Screens.waitFor(() -> "1".equals(Db.str(config, "onlineCourseFlag")), 5000));
        // The homework flag stays at 1, so turning one feature on keeps the other flags.
        assertEquals("1", Db.str(config, "homeWorkFlag"));
        // The office bean saved on the device must also pick up the new flag, and the test waits
        // for it.
        assertTrue(Screens.waitFor(() -> "1".equals(((UserEntity.UserOfficeListBean) DataHelper.getDeviceData(app,
                "OFFICE_BEAN")).getGlobalConfigVO().getOnlineCourseFlag()), 5000));
    }

    @Test
    public void sendFeedbackButNotAnEmptyOne() {
        Activity feedback = open(R.id.ll_feedback, com.torremex.b.app.modules.user.ui.activity.FeedbackActivity.class);
        Screens.type(feedback, R.id.et_content, "   ");
        // Content made only of spaces is refused with a toast and nothing is sent.
        Screens.click(feedback, R.id.tv_submit);
        assertTrue(Screens.waitForToast(app.getString(R.string.Please_write_down_your_valuable_suggestions_and_comments)));
        Screens.type(feedback, R.id.et_content, " Please add a dark theme ");
        Screens.click(feedback, R.id.tv_submit);
        assertTrue(Screens.waitFor(() -> !server.db().table("feedback").isEmpty(), 5000));
        // Text padded with spaces is stored trimmed, and the field is emptied once the send
        // succeeds.
        assertEquals("Please add a dark theme", Db.str(server.db().table("feedback").get(0), "content"));
        assertTrue(Screens.waitFor(() -> "".contentEquals(((TextView) feedback.findViewById(R.id.et_content)).getText()), 5000));
    }

    /**
     * Picks a row of the language screen that the settings open, and starts the main screen it
     * restarts; returns that screen's home tab text.
     */
    private String chooseLanguage(int row) {
        Activity languages = open(R.id.ll_language_settings, LanguageSettingsActivity.class);
        Screens.click(languages, row);
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String home = ((TextView) Screens.start(next).findViewById(R.id.tab_home)).getText().toString();
        // A new settings screen is started so that its rows are drawn in the language just chosen.
        settings = Screens.start(new Intent(app, SetActivity.class));
        return home;
    }

    private String languageRow() {
        return ((TextView) settings.findViewById(R.id.tv_language_settings)).getText().toString();
    }

    @Test
    public void changeTheLanguageAndTheAppRestartsInIt() {
        // Row ll_4 selects simplified Chinese. The restarted main screen's home tab, the stored
        // language and the settings texts all switch to it.
        assertEquals("首页", chooseLanguage(R.id.ll_4));
        assertEquals(Locale.CHINA, LanguageUtils.getLanguageType(app));
        assertEquals("简体中文", languageRow());
        assertEquals("设置", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());

        // A fresh start: the app's resources in the device's language, the choice kept.
        Configuration device = new Configuration(app.getResources().getConfiguration());
        // The device is set to US English, yet the restarted tab stays in Chinese, so the saved
        // choice outweighs the device locale.
        device.setLocale(Locale.US);
        app.getResources().updateConfiguration(device, app.getResources().getDisplayMetrics());
        Activity restarted = Screens.start(new Intent(app, MainActivity.class));
        assertEquals("我的", ((TextView) restarted.findViewById(R.id.tab_user)).getText().toString());

        assertEquals("ホーム", chooseLanguage(R.id.ll_2));
        assertEquals("日本語", languageRow());
        // Row ll_3 gives English. Row ll_1 clears the stored choice, so the app follows the
        // device, which is still US English, and Home stays.
        assertEquals("Home", chooseLanguage(R.id.ll_3));
        assertEquals("Home", chooseLanguage(R.id.ll_1));
        assertNull(LanguageUtils.getLanguageType(app));
        assertEquals("Default (follow the system)", languageRow());
    }

    @Test
    public void clearTheCachedFiles() throws IOException {
        File cached = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 2048 bytes, which the screen shows as 2048 / 1024 = 2.00KB.
            out.write(new byte[2048]);
        }
        // A new settings screen measures the cache after the file exists, so it shows the file's
        // size.
        Activity fresh = Screens.start(new Intent(app, SetActivity.class));
        assertEquals("2.00KB", ((TextView) fresh.findViewById(R.id.tv_cache)).getText().toString());
        Screens.click(fresh, R.id.ll_clean_cache);
        // The clean row deletes the file, and the size line drops to 0.00B.
        assertFalse(cached.exists());
        assertEquals("0.00B", ((TextView) fresh.findViewById(R.id.tv_cache)).getText().toString());
    }

    @Test
    public void aboutUsOpensTheWebsiteCopiesTheMailboxAndDialsTheHotline() {
        Activity about = open(R.id.ll_about_us, AboutusActivity.class);
        Screens.click(about, R.id.ll_officialwebsite);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/", web.getStringExtra("url"));
        Screens.click(about, R.id.lly_OfficialMailbox);
        // The mailbox row copies the address to the clipboard instead of opening another screen.
        assertEquals("info@mailbox.example", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // CALL_PHONE is granted before the hotline row is clicked, so the row's dial intent gets
        // queued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(about, R.id.ll_ReportPhone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void logOutForgetsTheUserAndOpensTheLogInScreen() {
        Screens.click(settings, R.id.txt_logout);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out removes the log-in state, the saved user and the company id from the device,
        // and unbinds push.
        assertNull(DataHelper.getStringSF(app, "LOGIN_STATE"));
        assertNull(DataHelper.getDeviceData(app, "KEY_USER_BEAN"));
        assertNull(DataHelper.getStringSF(app, "COMPANY_ID"));
        assertFalse(UserPushUtils.isBound());
    }
}
