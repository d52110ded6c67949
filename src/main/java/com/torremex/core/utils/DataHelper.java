package com.torremex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * What the app keeps on the device: strings and numbers in SharedPreferences, and whole objects
 * (such as the logged-in user) as JSON files, so both outlive a restart.
 */
public final class DataHelper {
    private static final String SP_NAME = "config";
    private static final String DEVICE_DIR = "device_data";
    private static final Gson GSON = new Gson();

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored string, or null when there is none.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The stored number, or null when there is none.
     */
    public static Integer getIntergerSF(Context context, String key) {
        SharedPreferences sp = sp(context);
        return sp.contains(key) ? sp.getInt(key, 0) : null;
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Forgets a stored string or number, and an object kept under the same key (the app removes
     * the user, office and store objects this way).
     */
    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
        deviceFile(context, key).delete();
    }

    private static File deviceFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), DEVICE_DIR);
        dir.mkdirs();
        return new File(dir, key);
    }

    /**
     * Keeps an object under a key, as its class name and its JSON; null forgets it.
     */
    public static void saveDeviceData(Context context, String key, Object data) {
        File file = deviceFile(context, key);
        if (data == null) {
            file.delete();
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(data.getClass().getName());
            out.write('\n');
            GSON.toJson(data, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + key, e);
        }
    }

    /**
     * The object kept under a key, or null when there is none or it no longer reads.
     */
    public static Object getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Class<?> type = Class.forName(in.readLine());
            return GSON.fromJson(in, type);
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
