/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the picker: {@code create(...)} names who receives the result,
 * {@code openGallery(...)} starts the option chain, and {@link #obtainMultipleResult} reads the
 * files out of the result Intent.
 */
public final class PictureSelector {

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    /**
     * The picker's result goes to this activity's onActivityResult.
     */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /**
     * The picker's result goes to this fragment's onActivityResult.
     */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * Starts choosing files of one kind (see {@link com.luck.picture.lib.config.PictureMimeType}).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The files the picker handed back, in the order they were chosen; empty when there are none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result =
                    data.getParcelableArrayListExtra(PictureFolderPickerActivity.EXTRA_RESULT);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }
}
