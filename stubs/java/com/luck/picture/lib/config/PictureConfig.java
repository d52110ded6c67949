/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib.config;

/**
 * Constants the picker's callers pass and compare against.
 */
public final class PictureConfig {

    /**
     * Selection mode: one file, handed back as soon as it is tapped.
     */
    public static final int SINGLE = 1;

    /**
     * The request code callers use for the picker.
     */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
