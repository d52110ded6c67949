/*
 * Exercises the customer screens end to end. Each test seeds rows in the server's newuser and
 * related tables, starts a screen by class name and drives it through Robolectric. It then checks
 * the rows the server holds, or the texts, toasts and intents the screen produces. A login through
 * the real login screen runs before every test, so requests carry the admin's session. The helpers
 * poll because screen contents arrive only after requests complete.
 */
package com.torremex.b.app.modules.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer jobs against the server stand-in, as the seeded admin of store c1: register,
 * browse and call, details, edit, delete and search.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A screen of the customer module, by name: the tests compile, and are skipped, while the
     * build still leaves the module out.
     */
    private Intent screen(String name) {
        return new Intent().setClassName(app, "com.torremex.b.app.modules.customer.ui.activity." + name);
    }

    @Before
    public void logIn() {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.type(login, R.id.et_login_name, "13800000000");
        Screens.type(login, R.id.et_user_password, "admin1234");
        Screens.click(login, R.id.btn_login);
        // Waiting for the next started screen blocks until the login succeeds and the app moves
        // on, so no test begins before the session exists.
        Screens.waitForNextStarted(login, 5000);
    }

    /**
     * A customer of store c1, as a registration stores it.
     */
    private JsonObject customer(String name, String mobile) {
        // The sex, dataFrom, remarks and createDate set here are what the details and edit tests
        // later expect to see. insert returns the stored row, whose id the tests read.
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "c1");
        c.addProperty("name", name);
        c.addProperty("mobile", mobile);
        c.addProperty("sex", "Female");
        c.addProperty("dataFrom", "2");
        c.addProperty("remarks", "Likes " + name);
        c.addProperty("createDate", "2026-03-01");
        return server.db().insert("newuser", c);
    }

    private static void clickInLatestDialog(int id) {
        // Clicks inside whichever dialog opened last, so the screen must just have shown the
        // dialog that holds this id. Idling lets the click's effects run before the next step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Screens.idle();
    }

    private static boolean shows(Activity activity, String text) {
        // Lays the screen out again on each poll before reading its texts. It returns false after
        // five seconds, and callers assert on that result.
        return Screens.waitFor(() -> {
            Screens.layout(activity);
            return Screens.visibleTexts(activity).contains(text);
        }, 5000);
    }

    @Test
    public void registersACustomerWithSourceAndIntendedCourse() {
        JsonObject course = new JsonObject();
        course.addProperty("companyId", "c1");
        course.addProperty("name", "Piano for beginners");
        server.db().insert("course", course);

        Activity add = Screens.start(screen("AddCustomerActivity"));
        Screens.type(add, R.id.et_name, "Mia Chen");
        Screens.type(add, R.id.et_mobile, "13911112222");
        Screens.click(add, R.id.rb_sex_1);
        Screens.type(add, R.id.et_age, "9");
        // OK is clicked in each picker without choosing a row. The saved record below shows what
        // that leaves: dataFrom "1" and the only course in the store.
        Screens.click(add, R.id.tv_source);
        clickInLatestDialog(R.id.tv_ok);
        Screens.click(add, R.id.tv_course);
        clickInLatestDialog(R.id.tv_ok);
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Successful registration"));

        JsonObject saved = server.db().first("newuser", c -> "Mia Chen".equals(Db.str(c, "name")));
        assertEquals("c1", Db.str(saved, "companyId"));
        assertEquals("13911112222", Db.str(saved, "mobile"));
        // Choosing rb_sex_1 is expected to be saved as Male.
        assertEquals("Male", Db.str(saved, "sex"));
        assertEquals("1", Db.str(saved, "dataFrom"));
        assertEquals(Db.str(course, "id"), Db.str(saved, "intentCourseId"));
        // After a successful registration the name field is emptied, ready for the next entry.
        assertEquals("", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void listsTheStoresCustomersAndDialsOne() {
        customer("Ann Lee", "13900000001");
        customer("Bob Wu", "13900000002");
        // CALL_PHONE is granted before the tap so the call button can go on to start its intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Activity list = Screens.start(screen("CustomerActivity"));
        assertTrue(shows(list, "Ann Lee"));
        assertTrue(Screens.visibleTexts(list).contains("Bob Wu"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 holds the later of the two inserts, as the dialled number below shows. The button
        // starts ACTION_DIAL with a tel: URI rather than placing the call.
        rows.getChildAt(0).findViewById(R.id.image_call).performClick();
        Intent dial = Screens.waitForNextStarted(list, 2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void showsACustomersDetailsWithTheFollowUpNotes() {
        String id = Db.str(customer("Ann Lee", "13900000001"), "id");
        JsonObject note = new JsonObject();
        note.addProperty("companyId", "c1");
        note.addProperty("userId", id);
        note.addProperty("contactWay", "2");
        note.addProperty("remarks", "Came to a trial lesson");
        note.addProperty("createDate", "2026-03-02 10:00");
        server.db().insert("record", note);

        Activity list = Screens.start(screen("CustomerActivity"));
        assertTrue(shows(list, "Ann Lee"));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = Screens.waitForNextStarted(list, 2000);
        // The list passes the customer's id to the details screen under USER_ID.
        assertEquals(id, next.getStringExtra("USER_ID"));

        Activity details = Screens.start(next);
        // The mobile is masked: the first three and last four digits stay, so 13900000001 is shown
        // as 139****0001.
        assertTrue(shows(details, "139****0001"));
        List<String> texts = Screens.visibleTexts(details);
        assertTrue(texts.contains("Female"));
        // Source, registration and follow-up notes appear as composed lines. The note line, for
        // example, joins its createDate, a label for its contactWay and its remarks.
        assertTrue(texts.contains("Data source 2"));
        assertTrue(texts.contains("2026-03-01 Registration information"));
        assertTrue(texts.contains("2026-03-02 10:00 Interview: Came to a trial lesson"));
    }

    @Test
    public void editsACustomerFromTheDetails() {
        String id = Db.str(customer("Ann Lee", "13900000001"), "id");
        Intent open = screen("CustomerDetailsActivity").putExtra("USER_ID", id).putExtra("USER_NAME", "Ann Lee");
        Activity details = Screens.start(open);
        assertTrue(shows(details, "Ann Lee"));
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Intent edit = Screens.waitForNextStarted(details, 2000);

        Activity form = Screens.start(edit);
        assertEquals("Ann Lee", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        Screens.type(form, R.id.et_name, "Ann Lee-Wang");
        Screens.type(form, R.id.et_remarks, "Wants weekend lessons");
        Screens.click(form, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Successfully modified"));
        assertTrue(form.isFinishing());

        JsonObject saved = server.db().find("newuser", id);
        assertEquals("Ann Lee-Wang", Db.str(saved, "name"));
        assertEquals("Wants weekend lessons", Db.str(saved, "remarks"));
        assertEquals("the source the form left as it was", "2", Db.str(saved, "dataFrom"));
        // The table still has one row, so the edit updated the customer in place rather than
        // inserting a new one.
        assertEquals(1, server.db().table("newuser").size());
        // The new name shows on the details screen that is still open, so that screen reloads
        // after the edit.
        assertTrue(shows(details, "Ann Lee-Wang"));
    }

    @Test
    public void deletesACustomerAfterTwoConfirmations() {
        String id = Db.str(customer("Ann Lee", "13900000001"), "id");
        // Only USER_ID is passed here; the name shown must come from the server.
        Activity details = Screens.start(screen("CustomerDetailsActivity").putExtra("USER_ID", id));
        assertTrue(shows(details, "Ann Lee"));
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Activity form = Screens.start(Screens.waitForNextStarted(details, 2000));

        // Deleting needs the menu item, the dialog's delete and then a second confirmation.
        // Afterwards the row is gone and the details screen is closing too.
        shadowOf(form).clickMenuItem(R.id.action_del);
        clickInLatestDialog(R.id.tv_delete);
        clickInLatestDialog(R.id.tv_confirm);
        assertTrue(Screens.waitForToast("Successfully deleted"));
        assertNull(server.db().find("newuser", id));
        assertTrue(details.isFinishing());
    }

    @Test
    public void searchesCustomersByName() {
        customer("Ann Lee", "13900000001");
        customer("Bob Wu", "13900000002");
        Activity list = Screens.start(screen("CustomerActivity"));
        shadowOf(list).clickMenuItem(R.id.action_query);
        Activity query = Screens.start(Screens.waitForNextStarted(list, 2000));

        EditText name = query.findViewById(R.id.et_name);
        name.setText("bob");
        // The search runs from the keyboard's search action, and the lower-case query is still
        // expected to find the mixed-case name.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(query, "Bob Wu"));
        assertFalse(Screens.visibleTexts(query).contains("Ann Lee"));
    }

    @Test
    public void aPhoneNumberTheStoreHasAlreadyAsksForConfirmationAndStoresNothing() {
        customer("Ann Lee", "13900000001");
        Activity add = Screens.start(screen("AddCustomerActivity"));
        Screens.type(add, R.id.et_name, "Ann Li");
        Screens.type(add, R.id.et_mobile, "13900000001");
        Screens.click(add, R.id.rb_sex_0);
        Screens.click(add, R.id.tv_submit);

        // A mobile the store already has brings up a dialog with a verification-code button
        // instead of a save, and the table keeps its single row.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_getVerificationCode) != null, 5000));
        assertEquals(1, server.db().table("newuser").size());
    }

    @Test
    public void aShortOrNonNumericPhoneIsRefusedBeforeSending() {
        Activity add = Screens.start(screen("AddCustomerActivity"));
        Screens.type(add, R.id.et_name, "Ann Li");
        // 13900x is too short and not all digits. The form answers with a toast and nothing is
        // stored.
        Screens.type(add, R.id.et_mobile, "13900x");
        Screens.click(add, R.id.rb_sex_0);
        Screens.click(add, R.id.tv_submit);
        assertTrue(Screens.waitForToast("Please enter the correct mobile number"));
        assertTrue(server.db().table("newuser").isEmpty());
    }
}
