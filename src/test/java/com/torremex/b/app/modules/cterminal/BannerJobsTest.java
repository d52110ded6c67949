/*
 * Drives the header-banner screens as the admin. Rows are written straight into the server's
 * banner table, the screens are started through Robolectric, and each test then checks the table
 * or the served file. bannerList enters through the home screen's link, so the route from that
 * screen is tested too. The add test hands the gallery picker's result back by hand, then fetches
 * the stored picture over HTTP.
 */
package com.torremex.b.app.modules.cterminal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.cterminal.ui.activity.BannerAddActivity;
import com.torremex.b.app.modules.cterminal.ui.activity.BannerListActivity;
import com.torremex.b.app.modules.cterminal.ui.activity.CTerminalActivity;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The students' app headers: browse and delete, add one with a picture from the gallery
 * that the storage then serves, copy a store's headers to every store.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest {
    /**
     * server.db() is the data the app's requests read and write; tests seed it and check it
     * directly.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * Inserts a banner row for the given store with an empty link. The url is stored exactly as
     * given, whether it is a full address or an /images/ path.
     */
    private void addBanner(String companyId, String url) {
        JsonObject banner = new JsonObject();
        banner.addProperty("companyId", companyId);
        banner.addProperty("url", url);
        banner.addProperty("hrefUrl", "");
        server.db().insert("banner", banner);
    }

    private Activity bannerList() {
        Activity home = Screens.start(new Intent(app, CTerminalActivity.class));
        Screens.click(home, R.id.ll_banerList);
        // getNextStartedActivity only returns the recorded intent. The list screen is started
        // explicitly, after its target class has been checked.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerListActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    @Test
    public void browsesTheHeadersAndDeletesOne() {
        addBanner("c1", "http://pictures.invalid/a.jpg");
        Activity list = bannerList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter fills only after the request returns, so the count is polled rather than
        // read once.
        assertTrue(AdminScreens.eventually(() -> rows.getAdapter().getItemCount() == 1));
        // Deleting takes the row's button, then the dialog's OK, then an alert's confirmation. The
        // table is expected to empty only after all three.
        AdminScreens.row(list, rows, 0).findViewById(R.id.tv_disable).performClick();
        Screens.idle();
        AdminScreens.clickInDialog(R.id.img_ok);
        AdminScreens.confirmAlert();
        assertTrue(AdminScreens.eventually(() -> server.db().table("banner").isEmpty()));
    }

    @Test
    public void addsAHeaderWithAPictureFromTheGalleryThatTheStorageServes() throws Exception {
        // The picture is a small file in the app's cache. Its bytes are kept so they can be
        // compared with what the upload URL serves later.
        File picture = new File(app.getCacheDir(), "header.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        Activity add = Screens.start(new Intent(app, BannerAddActivity.class));
        RecyclerView tiles = add.findViewById(R.id.recyclerView);
        // Tile 0 starts the gallery picker for a result. Its request is captured so the result can
        // be answered to that same request.
        AdminScreens.row(add, tiles, 0).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        LocalMedia chosen = new LocalMedia(picture.getPath(), "image/png", bytes.length);
        chosen.setCompressPath(picture.getPath());
        Intent result = new Intent().putParcelableArrayListExtra("com.luck.picture.lib.standin.RESULT",
                new ArrayList<>(Arrays.asList(chosen)));
        // Delivers RESULT_OK with the chosen media list under the extra key the picker result
        // uses; the screen is then expected to upload the file.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
        Screens.type(add, R.id.et_hrefUrl, "https://school.example/summer");
        shadowOf(add).clickMenuItem(R.id.action_confirm);

        assertTrue(AdminScreens.eventually(() -> !server.db().table("banner").isEmpty()));
        JsonObject banner = server.db().table("banner").get(0);
        // No store is entered on the form, yet the row must carry c1, the admin's store.
        assertEquals("c1", Db.str(banner, "companyId"));
        assertEquals("https://school.example/summer", Db.str(banner, "hrefUrl"));
        assertTrue(Db.str(banner, "url").startsWith("/images/"));
        // The stored url is a path under /images/. Appending it to the local upload endpoint must
        // return exactly the bytes written above.
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:18080/upload" + Db.str(banner, "url")).openConnection();
        try (InputStream in = get.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // The add screen is expected to close once the save has gone through.
        assertTrue(AdminScreens.eventually(add::isFinishing));
    }

    @Test
    public void copiesTheStoreHeadersToEveryStoreOfTheInstitution() {
        // A second store in the same office o1 gives the copy a target besides c1.
        JsonObject second = new JsonObject();
        second.addProperty("id", "c2");
        second.addProperty("officeId", "o1");
        second.addProperty("companyName", "Harbour Store");
        server.db().table("company").add(second);
        addBanner("c1", "/images/one.jpg");
        // c2 starts with a header of its own, so the check can show that the copy replaces it
        // rather than adding to it.
        addBanner("c2", "/images/old.jpg");
        Activity list = bannerList();
        shadowOf(list).clickMenuItem(R.id.action_more);
        AdminScreens.clickInDialog(R.id.img_ok);
        AdminScreens.confirmAlert();
        // After the sync, c2 must hold c1's picture path and only that one row, so its old header
        // is gone.
        assertTrue(AdminScreens.eventually(() -> server.db().first("banner", b -> "c2".equals(Db.str(b, "companyId"))
                && "/images/one.jpg".equals(Db.str(b, "url"))) != null));
        assertEquals(1, server.db().where("banner", b -> "c2".equals(Db.str(b, "companyId"))).size());
        assertTrue(Screens.waitForToast(app.getString(R.string.Successful_synchronization)));
    }
}
