/*
 * Registers a face and clocks students in by face, with FaceCamera fed a picture file through
 * showFace. TodayLesson is built in the @Before method on server.db() and gives the students and
 * today's lesson; its clockedBy reads how each student was clocked in. Registration stores an
 * image on the student record. The clock-in screen, reached from the lesson list, matches the
 * picture against the registered faces. The @After method clears the picture, so no test sees
 * another test's picture.
 */
package com.torremex.b.app.modules.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.ServerRule;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.b.app.modules.clockin.TodayLesson;
import com.torremex.b.app.modules.clockin.ui.activity.FaceClockInActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import com.torremex.server.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import arcsoft.FaceCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Faces: registering a student's face and clocking students in to a lesson by face,
 * through the camera stand-in, which is shown a picture file.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private TodayLesson school;

    @Before
    public void logIn() {
        school = new TodayLesson(server.db());
        // The camera permission is granted before any screen starts, so the face screens can open
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AdminScreens.logInAsAdmin(app);
    }

    @After
    public void takeAwayThePicture() {
        FaceCamera.show(null);
    }

    /**
     * Puts a picture (PNG bytes, told apart by its text) in front of the camera.
     */
    private void showFace(String who) throws IOException {
        // The file holds the fixed header bytes followed by the name in UTF-8, so each name gives
        // a different picture and the same name gives the same picture.
        File picture = File.createTempFile("face", ".png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        byte[] name = who.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[png.length + name.length];
        System.arraycopy(png, 0, bytes, 0, png.length);
        System.arraycopy(name, 0, bytes, png.length, name.length);
        Files.write(picture.toPath(), bytes);
        FaceCamera.show(picture);
    }

    private Activity faceScreenOfTheLesson() {
        Activity lessons = Screens.start(new Intent(app, FaceClockInActivity.class));
        RecyclerView list = lessons.findViewById(R.id.recyclerView);
        // The list loads asynchronously and must show exactly one lesson, today's, before its row
        // is clicked.
        assertTrue(AdminScreens.eventually(() -> list.getAdapter().getItemCount() == 1));
        AdminScreens.row(lessons, list, 0).performClick();
        Intent next = Screens.waitForNextStarted(lessons, 2000);
        // The scan screen receives the lesson through the scheduleId extra.
        assertEquals(TodayLesson.id(school.lesson), next.getStringExtra("scheduleId"));
        return Screens.start(next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void registerAStudentsFace() throws IOException {
        Activity reg = Screens.start(new Intent(app, FaceRegDetecterActivity.class).putExtra("userId", TodayLesson.id(school.tom)));
        Screens.click(reg, R.id.tv_take_picture);
        // With no picture shown, taking a picture reports that no face was detected.
        assertEquals("No face detected, please face the camera", text(reg, R.id.tv_tips));

        showFace("Tom");
        Screens.click(reg, R.id.tv_take_picture);
        assertTrue(Screens.waitForToast("Face saved"));
        assertTrue(reg.isFinishing());
        // The saved face is a PNG data URI stored in the student's facebaidu field.
        assertTrue(Db.str(school.tom, "facebaidu").startsWith("data:image/png;base64,"));
    }

    @Test
    public void clockInToALessonByFace() throws IOException {
        showFace("Tom");
        // Registers the first student's face, and the same picture stays in front of the camera
        // for the scan that follows.
        Screens.click(Screens.start(new Intent(app, FaceRegDetecterActivity.class).putExtra("userId", TodayLesson.id(school.tom))), R.id.tv_take_picture);
        assertTrue(Screens.waitForToast("Face saved"));

        Activity scan = faceScreenOfTheLesson();
        // The lesson has two students and none has clocked in yet; one scan clocks the registered
        // student in, moves the count to 1 of 2 and records "face" as the way.
        assertTrue(AdminScreens.eventually(() -> "Clocked in: 0 of 2".equals(text(scan, R.id.tv_clock_count))));
        Screens.click(scan, R.id.tv_scan);
        assertTrue(AdminScreens.eventually(() -> "Tom clocked in".equals(text(scan, R.id.tv_result))));
        assertTrue(AdminScreens.eventually(() -> "Clocked in: 1 of 2".equals(text(scan, R.id.tv_clock_count))));
        assertEquals("face", school.clockedBy(school.tom));

        // A second scan of the same face reports the student as clocked in already.
        Screens.click(scan, R.id.tv_scan);
        assertTrue(AdminScreens.eventually(() -> "Tom has clocked in already".equals(text(scan, R.id.tv_result))));
    }

    @Test
    public void aFaceNobodyRegisteredClocksNobodyIn() throws IOException {
        // A face that was never registered: the scan reports it as not recognised and leaves both
        // students not clocked in.
        showFace("Stranger");
        Activity scan = faceScreenOfTheLesson();
        Screens.click(scan, R.id.tv_scan);
        assertTrue(AdminScreens.eventually(() -> "The face is not recognised".equals(text(scan, R.id.tv_result))));
        assertNull(school.clockedBy(school.tom));
        assertNull(school.clockedBy(school.amy));
    }
}
