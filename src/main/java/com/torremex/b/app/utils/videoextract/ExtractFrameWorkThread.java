/*
 * run opens the video with MediaMetadataRetriever and steps from the start time toward the end
 * time in equal steps. Each frame is scaled to the given size, written as a JPEG under a cache
 * subfolder, and posted to the handler, so the handler's thread receives frames one at a time in
 * order of time. stopExtract may be called from another thread, and the loop checks its flag
 * before each frame.
 */
package com.torremex.b.app.utils.videoextract;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes a number of evenly spaced frames between two times of a local video, saves each as a
 * small JPEG in the app's cache, and hands each to the handler as it is ready
 * ({@code what} {@value #MSG_SAVE_SUCCESS}, {@code obj} a {@link VideoEditInfo}).
 */
public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;

    private final int mWidth;
    private final int mHeight;
    private final Handler mHandler;
    private final String mVideoPath;
    private final File mOutDir;
    private final long mStartTime;
    private final long mEndTime;
    private final int mCount;
    /**
     * It is volatile so that a stop set on another thread is seen by the loop.
     */
    private volatile boolean mStopped;

    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, Context context,
                                  long startTime, long endTime, int count) {
        this.mWidth = width;
        this.mHeight = height;
        this.mHandler = handler;
        this.mVideoPath = videoPath;
        this.mOutDir = new File(context.getCacheDir(), "video_frames");
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mCount = count;
    }

    /**
     * Stops after the frame being taken.
     */
    public void stopExtract() {
        mStopped = true;
    }

    @Override
    public void run() {
        // A count of zero or less would divide by zero below, and without the folder no frame
        // could be saved.
        if (mCount <= 0 || (!mOutDir.isDirectory() && !mOutDir.mkdirs())) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // The step is an integer quotient, so frames run from the start up to, but not
            // including, the end. For example, start 0, end 10000 and count 4 give a step of 2500
            // and frames at 0, 2500, 5000 and 7500.
            long step = (mEndTime - mStartTime) / mCount;
            for (int i = 0; i < mCount && !mStopped; i++) {
                long time = mStartTime + i * step;
                // getFrameAtTime takes microseconds, hence the times 1000. OPTION_CLOSEST_SYNC
                // picks the nearest key frame, so the picture may come from a slightly different
                // moment than the requested time, which is still what info.time records.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                // Math.max(1, …) keeps a zero or negative size from making createScaledBitmap
                // throw. The aspect ratio is not kept.
                Bitmap small = Bitmap.createScaledBitmap(frame, Math.max(1, mWidth), Math.max(1, mHeight), false);
                // The millisecond prefix keeps these names from clashing with files that earlier
                // runs left in the same folder.
                File out = new File(mOutDir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    small.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                } catch (IOException e) {
                    // A frame that cannot be written is not posted, so the handler may receive
                    // fewer than mCount messages.
                    continue;
                }
                VideoEditInfo info = new VideoEditInfo();
                info.path = out.getAbsolutePath();
                info.time = time;
                Message msg = mHandler.obtainMessage(MSG_SAVE_SUCCESS, info);
                mHandler.sendMessage(msg);
            }
        } catch (RuntimeException e) {
            // An unreadable video gives no frames.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }
}
