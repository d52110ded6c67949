/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib.config;

/**
 * The kinds of file the picker can offer. The stand-in picker reads the code as: 0 any file,
 * 1 pictures, 2 videos, 3 audio.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * Offers pictures only (jpg, jpeg, png, gif, webp, bmp).
     */
    public static int ofImage() {
        return 1;
    }
}
