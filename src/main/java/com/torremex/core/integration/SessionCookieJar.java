/*
 * Stores the cookies a server sets in private preferences under a host-and-name key, and hands
 * back the unexpired ones for the same host on later requests, so they survive restarts.
 */
package com.torremex.core.integration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's session cookies across calls and restarts, so the server knows who calls
 * after log-in.
 */
public class SessionCookieJar implements CookieJar {
    private final SharedPreferences mPreferences;

    public SessionCookieJar(Context context) {
        mPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Cookie cookie : cookies) {
            // The key is the host, a bar, then the cookie name, so a later cookie with the same
            // name from the same host replaces the earlier one; the value is the cookie's header
            // form, which Cookie.parse reads back.
            editor.putString(url.host() + "|" + cookie.name(), cookie.toString());
        }
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String key : mPreferences.getAll().keySet()) {
            if (key.startsWith(url.host() + "|")) {
                Cookie cookie = Cookie.parse(url, mPreferences.getString(key, ""));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
