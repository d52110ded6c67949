/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * File chores around the picker.
 */
public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Deletes the cropped and compressed copies earlier picks left in the picker's cache folder
     * ({@code <cache dir>/picture_stand_in}, the folder PictureFolderPickerActivity writes to).
     */
    public static void deleteCacheDirFile(Context context) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "picture_stand_in");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
