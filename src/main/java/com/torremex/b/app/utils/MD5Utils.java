package com.torremex.b.app.utils;

import com.torremex.core.utils.AppUtils;

/**
 * MD5 digests, as the server sends them for SMS codes.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The hex MD5 of a text.
     */
    public static String getMD5(String text) {
        return AppUtils.encodeToMD5(text);
    }
}
