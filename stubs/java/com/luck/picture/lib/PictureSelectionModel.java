/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * The picker's options, chained by the caller and ended with {@link #forResult}. Selection mode,
 * file kind, cropping (with its aspect ratio and quality), compression (with its minimum size)
 * and sync/async processing take effect in the stand-in picker; the purely visual options are
 * accepted and kept.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final Intent mOptions = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_MIME_TYPE, mimeType);
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_SELECTION_MODE, PictureConfig.SINGLE);
    }

    /**
     * {@link PictureConfig#SINGLE} returns the first tapped file; any other value lets several be
     * ticked and handed back with the Done button.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /**
     * Accepted: the stand-in draws no zoom animation.
     */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mOptions.putExtra("zoomAnim", zoomAnim);
        return this;
    }

    /**
     * Makes a cropped copy of each chosen picture, read by {@code LocalMedia.getCutPath()}.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_CROP, enableCrop);
        return this;
    }

    /**
     * Makes a compressed copy of each chosen picture, read by {@code LocalMedia.getCompressPath()}.
     */
    public PictureSelectionModel compress(boolean compress) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /**
     * The crop keeps the centre of the picture at this width to height ratio.
     */
    public PictureSelectionModel withAspectRatio(int ratioX, int ratioY) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_RATIO_X, ratioX);
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_RATIO_Y, ratioY);
        return this;
    }

    /**
     * true: the picture is cropped and compressed before the picker closes; false: on a worker
     * thread, the picker closing once it is done.
     */
    public PictureSelectionModel synOrAsy(boolean synchronous) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_SYNCHRONOUS, synchronous);
        return this;
    }

    /**
     * Accepted: the stand-in's list shows file names, not thumbnails.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        mOptions.putExtra("glideOverrideWidth", width);
        mOptions.putExtra("glideOverrideHeight", height);
        return this;
    }

    /**
     * Accepted: the stand-in has no crop screen to show controls on.
     */
    public PictureSelectionModel hideBottomControls(boolean hide) {
        mOptions.putExtra("hideBottomControls", hide);
        return this;
    }

    /**
     * Accepted: with no crop screen there is no frame to drag, so the crop always keeps the ratio
     * given by {@link #withAspectRatio} (the whole picture when none was given).
     */
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        mOptions.putExtra("freeStyleCrop", freeStyle);
        return this;
    }

    /**
     * Accepted: the stand-in has no crop screen to dim.
     */
    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        mOptions.putExtra("circleDimmedLayer", circle);
        return this;
    }

    /**
     * Accepted: the stand-in has no preview screen.
     */
    public PictureSelectionModel previewEggs(boolean previewEggs) {
        mOptions.putExtra("previewEggs", previewEggs);
        return this;
    }

    /**
     * JPEG quality (0-100) of the cropped copy.
     */
    public PictureSelectionModel cropCompressQuality(int quality) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_CROP_QUALITY, quality);
        return this;
    }

    /**
     * Files up to this many kilobytes are not compressed: their compressed path is the file
     * itself.
     */
    public PictureSelectionModel minimumCompressSize(int kilobytes) {
        mOptions.putExtra(PictureFolderPickerActivity.EXTRA_MIN_COMPRESS_KB, kilobytes);
        return this;
    }

    /**
     * Opens the picker; its result reaches the activity or fragment given to
     * {@code PictureSelector.create} with this request code.
     */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureFolderPickerActivity.class);
        intent.putExtras(mOptions);
        if (mSelector.getFragment() != null) {
            mSelector.getFragment().startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
