package com.torremex.b.app.utils.videoextract;

import java.io.Serializable;

/**
 * One frame taken from a video: the picture file it was saved to and the time it shows.
 */
public class VideoEditInfo implements Serializable {
    /**
     * Path of the saved frame picture.
     */
    public String path;
    /**
     * Where in the video the frame is, in milliseconds.
     */
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{path='" + path + "', time=" + time + "}";
    }
}
