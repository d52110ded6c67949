/*
 * Exercises the video screens under Robolectric, with the admin logged in before each test.
 * Helpers seed the server's video and schedule tables and build media-picker results: file()
 * writes bytes to the app cache, and picked() wraps that file as a one-item LocalMedia list under
 * the PICKED key. Tests feed that intent back through the shadow's receiveResult as if the picker
 * had returned. The upload test chains two screens by hand: the cover screen's own result is
 * captured and delivered to the add screen with result code 12.
 */
package com.torremex.b.app.modules.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.video.ui.activity.CoverDiyActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoAddActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoSelectTimetableActivity;
import com.torremex.b.app.modules.video.ui.activity.VideoTypeActivity;
import com.torremex.b.app.modules.video.ui.activity.player.MediaPlayActivity;
import com.torremex.b.app.widget.VideoPlayer;
import com.torremex.server.Db;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Videos: browse a type's videos and delete one, play one, asking first on mobile data,
 * upload a classroom video of a lesson with a cover, and pick the lesson from the week's
 * timetable.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Extra key under which picked() stores the media list, so the picked result is read back from
     * this key.
     */
    private static final String PICKED = "com.luck.picture.lib.standin.RESULT";
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        AdminScreens.logInAsAdmin(app);
    }

    /**
     * Seeds one video row of company c1; the status string decides whether the list shows it, and
     * in listsTheClassroomVideosAndDeletesOne only the row with "3" is listed.
     */
    private void addVideo(String name, String status) {
        JsonObject video = new JsonObject();
        video.addProperty("companyId", "c1");
        video.addProperty("name", name);
        video.addProperty("url", "/videos/" + name + ".mp4");
        video.addProperty("status", status);
        video.addProperty("createBy", "Lin");
        video.addProperty("createByUserId", "u9");
        video.addProperty("createDate", "2024-05-01 10:00:00");
        server.db().insert("video", video);
    }

    /**
     * Seeds a lesson dated today, so both the week timetable and today's upload can find it; it
     * returns the stored row so the test can read the id the server assigned.
     */
    private JsonObject addLesson(String course) {
        JsonObject lesson = new JsonObject();
        lesson.addProperty("companyId", "c1");
        lesson.addProperty("scheduleDate", LocalDate.now().toString());
        lesson.addProperty("startTime", "09:00");
        lesson.addProperty("endTime", "10:00");
        lesson.addProperty("courseName", course);
        lesson.addProperty("className", "Class A");
        return server.db().insert("schedule", lesson);
    }

    /**
     * The compress path is set to the same file, so a screen that reads the compressed path
     * instead of the original still gets a real file.
     */
    private Intent picked(File file) {
        LocalMedia media = new LocalMedia(file.getPath(), "video/mp4", file.length());
        media.setCompressPath(file.getPath());
        return new Intent().putParcelableArrayListExtra(PICKED, new ArrayList<>(Arrays.asList(media)));
    }

    /**
     * Files.write replaces any earlier file of the same name, so file.length() in picked() matches
     * exactly these bytes.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void listsTheClassroomVideosAndDeletesOne() {
        addVideo("Ballet lesson", "3");
        addVideo("Open day", "1");
        Activity videos = Screens.start(new Intent(app, VideoActivity.class));
        assertTrue(AdminScreens.eventually(() -> Screens.visibleTexts(videos).contains("Ballet lesson")));
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        // Two videos were seeded, but only the status "3" one is counted.
        assertEquals(1, list.getAdapter().getItemCount());

        AdminScreens.row(videos, list, 0).findViewById(R.id.iv_del).performClick();
        // Lets the confirm dialog appear before clickInDialog looks for its button.
        Screens.idle();
        AdminScreens.clickInDialog(R.id.tv_confirm);
        // Deletion goes through the server, so the test polls until no video with that name is
        // left.
        assertTrue(AdminScreens.eventually(() -> server.db().first("video", v -> "Ballet lesson".equals(Db.str(v, "name"))) == null));
        // Exactly one video, the other seeded one, remains.
        assertEquals(1, server.db().table("video").size());
    }

    @Test
    public void playsAVideoAfterAskingOnMobileData() {
        String url = "http://127.0.0.1:18080/upload/videos/class.mp4";
        // The URL goes in the videoUrl extra and must reach the player's data source unchanged.
        Activity player = Screens.start(new Intent(app, MediaPlayActivity.class).putExtra("videoUrl", url));
        VideoPlayer view = player.findViewById(R.id.detail_player);
        assertEquals(url, view.jzDataSource.getCurrentUrl());
        // A shown dialog is taken as the mobile-data prompt; after it is confirmed, the player
        // must not be in the paused state.
        assertTrue(AdminScreens.eventually(() -> ShadowDialog.getLatestDialog() != null));
        AdminScreens.confirmAlert();
        assertTrue(view.state != Jzvd.STATE_PAUSE);
    }

    @Test
    public void uploadsAClassroomVideoOfTodaysLessonWithACover() throws Exception {
        JsonObject lesson = addLesson("Ballet");
        // Both files are written to the cache so that the pick results point at real files with a
        // non-zero length.
        File video = file("lesson.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        File cover = file("cover.jpg", new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        // The lesson id passed as ScheduleId is what the stored video later carries as scheduleId.
        Activity add = Screens.start(new Intent(app, VideoAddActivity.class)
                .putExtra("ScheduleId", Db.str(lesson, "id"))
                .putExtra("CourseName", "Ballet Class A")
                .putExtra("ScheduDate", LocalDate.now().toString()));
        Screens.click(add, R.id.tv_video);
        // Answers the intent that the tv_video tap started for a result with the picked video, as
        // the picker would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(video));

        Screens.click(add, R.id.iv_cover);
        // The cover tap starts CoverDiyActivity for a result; the intent is kept so the cover
        // screen's answer can be routed back to the add screen.
        Intent coverIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CoverDiyActivity.class.getName(), coverIntent.getComponent().getClassName());
        Activity coverScreen = Screens.start(coverIntent);
        Screens.click(coverScreen, R.id.cv_album);
        shadowOf(coverScreen).receiveResult(shadowOf(coverScreen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked(cover));
        // The cover screen ends with result code 12 rather than RESULT_OK, and the add screen is
        // handed that same code.
        assertEquals(12, shadowOf(coverScreen).getResultCode());
        // The test itself delivers the cover screen's result intent to the add screen, pairing it
        // with the intent that started that screen.
        shadowOf(add).receiveResult(coverIntent, 12, shadowOf(coverScreen).getResultIntent());

        Screens.type(add, R.id.et_name, "Ballet, week 3");
        Screens.click(add, R.id.tv_submit);
        // The upload goes through the server, so the test polls until a video row exists.
        assertTrue(AdminScreens.eventually(() -> !server.db().table("video").isEmpty()));
        JsonObject stored = server.db().table("video").get(0);
        // A classroom video is stored with status "3", the same status the list test shows.
        assertEquals("3", Db.str(stored, "status"));
        assertEquals(Db.str(lesson, "id"), Db.str(stored, "scheduleId"));
        // createBy comes from the logged-in admin, not from anything typed on the screen.
        assertEquals("Admin", Db.str(stored, "createBy"));
        // The uploaded video and cover are stored under the /videos/ and /images/ path prefixes.
        assertTrue(Db.str(stored, "url").startsWith("/videos/"));
        assertTrue(Db.str(stored, "image").startsWith("/images/"));
        // After a successful upload the add screen closes itself.
        assertTrue(AdminScreens.eventually(add::isFinishing));
    }

    @Test
    public void picksTheLessonOfAClassroomVideoFromTheWeek() {
        addLesson("Piano");
        Activity type = Screens.start(new Intent(app, VideoTypeActivity.class));
        // The course type opens the add screen with no video picked yet, so the first submit must
        // be refused with the choose-a-video toast.
        Screens.click(type, R.id.ll_type_course);
        Activity add = Screens.start(shadowOf(type).getNextStartedActivity());
        Screens.click(add, R.id.tv_submit);
        // The expected toast is read from the string resource, so the check follows the app's own
        // text.
        assertTrue(Screens.waitForToast(app.getString(R.string.Please_choose_a_video)));

        Screens.click(add, R.id.ll_timetable);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(VideoSelectTimetableActivity.class.getName(), pick.getComponent().getClassName());
        Activity week = Screens.start(pick);
        RecyclerView days = week.findViewById(R.id.recyclerView);
        // The week screen lists days, each with a nested recyclerView of lessons; with one lesson
        // seeded for today there is exactly one day row.
        assertTrue(AdminScreens.eventually(() -> days.getAdapter().getItemCount() == 1));
        RecyclerView lessons = AdminScreens.row(week, days, 0).findViewById(R.id.recyclerView);
        // Picking the lesson must close the week screen and put course and class name, joined by a
        // space, into the add screen's tv_course, with no result delivered by the test.
        AdminScreens.row(week, lessons, 0).performClick();
        Screens.idle();
        assertTrue(week.isFinishing());
        assertEquals("Piano Class A", ((TextView) add.findViewById(R.id.tv_course)).getText().toString());
    }
}
