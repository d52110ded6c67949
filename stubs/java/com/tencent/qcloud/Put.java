/*
 * Stand-in for the Tencent COS (qcloud) upload SDK, which no registry serves. Written for this
 * project from what the app's callers use; not the SDK's own code. Instead of Tencent's cloud it
 * uploads to the project's server stand-in.
 */
package com.tencent.qcloud;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Uploads one file, as set up by a {@link QServiceCfg}, with an HTTP PUT of its bytes. Blocking:
 * callers run it off the main thread.
 */
public class Put {

    private static final String TAG = "QcloudPut";

    private final QServiceCfg mCfg;

    public Put(QServiceCfg cfg) {
        mCfg = cfg;
    }

    /**
     * Sends the file and returns the URL it can now be fetched from, or null when the file is
     * missing or the upload failed.
     */
    public String start() {
        if (mCfg == null || mCfg.key == null || mCfg.localPath == null) {
            return null;
        }
        File file = new File(mCfg.localPath);
        if (!file.isFile()) {
            Log.w(TAG, "No file to upload: " + mCfg.localPath);
            return null;
        }
        String base = mCfg.baseUrl.endsWith("/") ? mCfg.baseUrl.substring(0, mCfg.baseUrl.length() - 1) : mCfg.baseUrl;
        String url = base + "/upload" + (mCfg.key.startsWith("/") ? mCfg.key : "/" + mCfg.key);
        // A kept-alive connection the server has closed meanwhile fails once; the second try opens
        // a fresh one.
        for (int attempt = 1; ; attempt++) {
            try {
                return upload(file, url);
            } catch (IOException e) {
                Log.w(TAG, "Upload of " + file + " to " + url + " failed", e);
                if (attempt == 2) {
                    return null;
                }
            }
        }
    }

    /**
     * One PUT of the file; the URL on success, null when the server refused it.
     */
    private String upload(File file, String url) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType(file.getName()));
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                Log.w(TAG, "Upload of " + file + " to " + url + " answered " + code);
                return null;
            }
            return url;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
