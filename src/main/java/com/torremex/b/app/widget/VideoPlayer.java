package com.torremex.b.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The full-screen video player of the video screens: jzvd's standard player, which can also be
 * paused from outside (while the user decides whether to play over mobile data).
 */
public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pauses the video if it is playing; it goes on with {@link #startVideo()}.
     */
    public void pauseVideo() {
        if (state == Jzvd.STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }
}
