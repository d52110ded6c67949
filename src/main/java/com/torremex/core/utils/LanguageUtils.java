package com.torremex.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the app; null means the device's own.
 */
public final class LanguageUtils {
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    private LanguageUtils() {
    }

    /**
     * The chosen locale, or null when the app follows the device.
     */
    public static Locale getLanguageType(Context context) {
        String tag = DataHelper.getStringSF(context, KEY_LANGUAGE);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    /**
     * The context in the chosen language, for a screen to attach; the context itself when the app
     * follows the device.
     */
    public static Context wrap(Context context) {
        Locale locale = getLanguageType(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Keeps the chosen locale (null for the device's) and applies it to the app's resources.
     */
    public static void setLocale(Context context, Locale locale) {
        if (locale == null) {
            DataHelper.removeSF(context, KEY_LANGUAGE);
        } else {
            DataHelper.setStringSF(context, KEY_LANGUAGE, locale.toLanguageTag());
        }
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale == null ? Locale.getDefault() : locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Closes every screen and opens the main screen again, so it shows in the new language.
     */
    public static void toRestartMainActvity(Activity activity, Class<?> mainActivity) {
        Intent intent = new Intent(activity, mainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppUtils.killAll();
        activity.startActivity(intent);
    }
}
