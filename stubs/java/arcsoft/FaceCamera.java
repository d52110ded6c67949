/*
 * Stand-in for the camera of the face screens (the ArcSoft face SDK is not served by any registry,
 * and this machine has no camera). Written for this project: the camera "sees" a picture file it
 * is given, and taking a picture hands back that file's bytes, as a shot of the face in front of
 * it would.
 */
package arcsoft;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The camera in front of which a face is held.
 */
public final class FaceCamera {
    private static volatile File sPicture;

    private FaceCamera() {
    }

    /**
     * Puts a picture in front of the camera; null takes it away.
     */
    public static void show(File picture) {
        sPicture = picture;
    }

    /**
     * Takes a picture of what is in front of the camera.
     *
     * @return the picture's bytes, or null when nothing is in front of it or it cannot be read
     */
    public static byte[] takePicture() {
        File picture = sPicture;
        if (picture == null || !picture.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(picture.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
