/*
 * Stand-in for the Tencent COS (qcloud) upload SDK, which no registry serves. Written for this
 * project from what the app's callers use; not the SDK's own code. Instead of Tencent's cloud it
 * uploads to the project's server stand-in.
 */
package com.tencent.qcloud;

import android.content.Context;

/**
 * One upload's settings: which local file goes up under which object key, and where the storage
 * lives. The storage is {@code <base_url>upload}, where base_url is the app's string resource of
 * that name ({@value #DEFAULT_BASE_URL} when the app has none), so that the file ends up at
 * {@code <base_url>upload<key>}.
 */
public class QServiceCfg {

    static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    final String baseUrl;
    final String key;
    final String localPath;

    private QServiceCfg(String baseUrl, String key, String localPath) {
        this.baseUrl = baseUrl;
        this.key = key;
        this.localPath = localPath;
    }

    /**
     * Settings for uploading the file at {@code localPath} under {@code key}
     * (e.g. {@code /images/<md5>.jpg}).
     */
    public static QServiceCfg instance(Context context, String key, String localPath) {
        return new QServiceCfg(baseUrl(context), key, localPath);
    }

    private static String baseUrl(Context context) {
        if (context != null) {
            try {
                int id = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
                if (id != 0) {
                    String url = context.getString(id);
                    if (url != null && !url.trim().isEmpty()) {
                        return url.trim();
                    }
                }
            } catch (RuntimeException ignored) {
                // Falls back to the default below.
            }
        }
        return DEFAULT_BASE_URL;
    }
}
