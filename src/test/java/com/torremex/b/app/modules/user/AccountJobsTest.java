/*
 * Drives the log-in screen's three account flows through real screens against the server that
 * ServerRule sets up for each test. The screens are started with Screens, fields are typed and
 * buttons are clicked, and each test waits for the server's answer before checking the screen that
 * opens next. The tests also check what is saved on the device. SMS codes are read back from the
 * server through server.smsCode, so the registration and reset flows depend on the code being sent
 * before it is typed. logIn builds a fresh log-in screen on every call, so one test can try
 * several passwords in a row.
 */
package com.torremex.b.app.modules.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.b.app.modules.user.ui.activity.RegisterActivity;
import com.torremex.b.app.modules.user.ui.activity.UpdatePwdActivity;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.utils.DataHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs against the server stand-in: log in, register an institution and
 * reset a forgotten password, each from the log-in screen the welcome screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Gives each test its own server and data, so a password changed or an institution registered
     * in one test does not carry over to the others.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Starts a new log-in screen each time, so a caller never reuses field text left by an earlier
     * attempt.
     */
    private Activity loginScreen() {
        return Screens.start(new Intent(app, LoginActivity.class));
    }

    /**
     * Logs in on a fresh log-in screen and returns the screen it opens, or null.
     */
    private Intent logIn(String mobile, String password) {
        Activity login = loginScreen();
        Screens.type(login, R.id.et_login_name, mobile);
        Screens.type(login, R.id.et_user_password, password);
        Screens.click(login, R.id.btn_login);
        // Waits up to 5000 ms for the next screen and returns null if none starts; the reset test
        // relies on that null to prove that an old password is refused.
        return Screens.waitForNextStarted(login, 5000);
    }

    @Test
    public void logInRefusesAWrongPasswordThenSavesTheUserAndOpensTheMainScreen() {
        Activity login = loginScreen();
        Screens.click(login, R.id.tv_protocol);
        // The terms link only queues an intent on the log-in screen, so that intent is started by
        // hand to check the opened screen's title.
        Activity terms = Screens.start(shadowOf(login).getNextStartedActivity());
        assertEquals(app.getString(R.string.user_privacy_agreement), terms.getTitle().toString());

        Screens.type(login, R.id.et_login_name, "13800000000");
        Screens.type(login, R.id.et_user_password, "wrong1234");
        Screens.click(login, R.id.btn_login);
        assertTrue(Screens.waitForToast("Wrong phone number or password"));
        // A refused log-in must neither start a screen nor record a log-in state on the device.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(DataHelper.getStringSF(app, "LOGIN_STATE"));

        // Only the password is retyped; the number typed earlier is still in its field.
        Screens.type(login, R.id.et_user_password, "admin1234");
        Screens.click(login, R.id.btn_login);
        Intent next = Screens.waitForNextStarted(login, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Successful", DataHelper.getStringSF(app, "LOGIN_STATE"));
        assertEquals("c1", DataHelper.getStringSF(app, "COMPANY_ID"));
        assertEquals("13800000000", DataHelper.getStringSF(app, "KEY_USER_LAST_PHONE"));
        // A successful log-in also stores the current office bean, which later screens read from
        // the device.
        assertNotNull(DataHelper.getDeviceData(app, "OFFICE_BEAN"));
    }

    @Test
    public void registerAnInstitutionThenItsAdminLogsInToCreateTheFirstStore() {
        Activity login = loginScreen();
        Screens.click(login, R.id.tv_register);
        Activity register = Screens.start(shadowOf(login).getNextStartedActivity());
        assertTrue(register instanceof RegisterActivity);
        Screens.click(register, R.id.ll_sms_country);
        Activity countries = Screens.start(shadowOf(register).getNextStartedActivity());
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // The country list fills after a load, so the test waits for at least one item and then
        // lays the screen out, because findViewHolderForAdapterPosition returns null for rows that
        // have not been laid out.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        Screens.layout(countries);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.idle();
        // Picking the third country closes the country screen and writes that row's prefix into
        // the register screen's country field.
        assertTrue(countries.isFinishing());
        assertEquals("+61 ", ((TextView) register.findViewById(R.id.tv_sms_country)).getText().toString());

        Screens.type(register, R.id.edt_phone, "13900000001");
        Screens.click(register, R.id.txt_send_code);
        assertTrue(Screens.waitFor(() -> server.smsCode("13900000001") != null, 5000));
        // Types a code that must differ from the one the server sent: if the server sent 000000
        // the test types 111111, and otherwise it types 000000, so the submit is always refused.
        Screens.type(register, R.id.edtxt_code, "000000".equals(server.smsCode("13900000001")) ? "111111" : "000000");
        Screens.type(register, R.id.et_invitationCode, "FRIEND-7");
        Screens.click(register, R.id.txt_submit);
        assertTrue(Screens.waitForToast("The verification code is wrong"));

        Screens.type(register, R.id.edtxt_code, server.smsCode("13900000001"));
        Screens.click(register, R.id.txt_submit);
        // Once the code is accepted, the screen reveals its second step (ll_2), where the password
        // is set.
        assertTrue(Screens.waitFor(() -> register.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE, 5000));
        Screens.type(register, R.id.edtxt_pwd, "school2026");
        Screens.type(register, R.id.et_confirm_pwd, "school2026");
        Screens.click(register, R.id.txt_confim);
        assertTrue(Screens.waitFor(register::isFinishing, 5000));

        Intent next = logIn("13900000001", "school2026");
        // The admin of a freshly registered institution is sent to the add-store screen instead of
        // the main screen.
        assertEquals(OfficeManageAddActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPasswordBySmsThenOnlyTheNewOneLogsIn() {
        Activity login = loginScreen();
        Screens.click(login, R.id.txt_forgot_password);
        Activity reset = Screens.start(shadowOf(login).getNextStartedActivity());
        assertTrue(reset instanceof UpdatePwdActivity);

        Screens.type(reset, R.id.edt_phone, "13800000000");
        Screens.click(reset, R.id.txt_send_code);
        assertTrue(Screens.waitFor(() -> server.smsCode("13800000000") != null, 5000));
        Screens.type(reset, R.id.edtxt_code, server.smsCode("13800000000"));
        Screens.click(reset, R.id.txt_submit);
        // Each accepted step reveals the next panel: ll_2 after the code is accepted, and ll_3
        // once the new password is saved.
        assertTrue(Screens.waitFor(() -> reset.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE, 5000));
        Screens.type(reset, R.id.edtxt_pwd, "renewed2026");
        Screens.click(reset, R.id.txt_confim);
        assertTrue(Screens.waitFor(() -> reset.findViewById(R.id.ll_3).getVisibility() == View.VISIBLE, 5000));

        // The old password now opens no screen, and only the new one reaches the main screen.
        assertNull(logIn("13800000000", "admin1234"));
        assertEquals(MainActivity.class.getName(), logIn("13800000000", "renewed2026").getComponent().getClassName());
    }
}
