/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file the picker handed back: the original path, and the paths of the cropped and the
 * compressed copies when the caller asked for those.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String cutPath;
    private String compressPath;
    private String mimeType;
    private long size;

    /**
     * Made by the stand-in picker for a chosen file.
     */
    public LocalMedia(String path, String mimeType, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        mimeType = in.readString();
        size = in.readLong();
    }

    /**
     * The chosen file as it is on disk.
     */
    public String getPath() {
        return path;
    }

    /**
     * The cropped copy, or null when cropping was not asked for.
     */
    public String getCutPath() {
        return cutPath;
    }

    /**
     * Set by the stand-in picker once it has cropped the file.
     */
    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /**
     * The compressed copy (the cropped one when both were asked for), or null when compression
     * was not asked for. A file below the caller's minimum size is handed back as it was.
     */
    public String getCompressPath() {
        return compressPath;
    }

    /**
     * Set by the stand-in picker once it has compressed the file.
     */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(mimeType);
        dest.writeLong(size);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
