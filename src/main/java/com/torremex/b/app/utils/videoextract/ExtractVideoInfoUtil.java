package com.torremex.b.app.utils.videoextract;

import android.media.MediaMetadataRetriever;

/**
 * Reads facts about a local video file.
 */
public class ExtractVideoInfoUtil {
    private final String mVideoPath;

    public ExtractVideoInfoUtil(String videoPath) {
        if (videoPath == null || videoPath.isEmpty()) {
            throw new IllegalArgumentException("No video path");
        }
        this.mVideoPath = videoPath;
    }

    /**
     * The video's length in milliseconds, as text; "0" when it cannot be read.
     */
    public String getVideoLength() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return length == null || length.isEmpty() ? "0" : length;
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }
}
