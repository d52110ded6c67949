/*
 * Stand-in for the face detection engine of the ArcSoft face SDK (not served by any registry).
 * Written for this project: a picture holds a face when it is an image (JPEG or PNG), and the
 * face found is the whole picture. Telling faces apart is left to the server, which compares a
 * scanned face with the faces saved there.
 */
package arcsoft;

/**
 * Finds the face in a picture.
 */
public final class FaceEngine {
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8};
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    private FaceEngine() {
    }

    /**
     * The face in a picture.
     *
     * @param picture a picture from {@link FaceCamera#takePicture()}, or null
     * @return the face image, or null when the picture holds no face
     */
    public static byte[] detectFace(byte[] picture) {
        if (picture == null || !(startsWith(picture, JPEG) || startsWith(picture, PNG))) {
            return null;
        }
        return picture;
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
