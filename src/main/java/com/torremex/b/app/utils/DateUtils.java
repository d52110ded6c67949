package com.torremex.b.app.utils;

import android.content.Context;

import com.torremex.b.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers: formatting and parsing with the patterns callers pass (such as "yyyy-MM-dd" or
 * "MM/dd"), day arithmetic, and the Monday-to-Sunday week the timetables show.
 */
public class DateUtils {
    /** Weekday names for callers without a Context, Monday first. */
    private static final String[] WEEK_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final int[] WEEK_NAME_RES = {R.string.week_monday, R.string.week_tuesday,
            R.string.week_wednesday, R.string.week_thursday, R.string.week_friday,
            R.string.week_saturday, R.string.week_sunday};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    /**
     * Formats a date with the given pattern; a null date gives an empty string.
     */
    public static String getString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses text with the given pattern; null or unparsable text gives null.
     */
    public static Date getDate(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats a time in milliseconds since the epoch with the given pattern.
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The date the given number of days later (earlier when negative), at the same time of day.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Calendar days from start to end, ignoring the time of day: 1 for today to tomorrow, 0 for
     * the same day, negative when end comes first.
     */
    public static int getDays(Date start, Date end) {
        return (int) (dayNumber(end) - dayNumber(start));
    }

    /**
     * The Monday of the week holding the date, at the same time of day.
     */
    public static Date getWeek1(Date date) {
        return addDays(date, 1 - getIntWeek(date));
    }

    /**
     * The Sunday of the week holding the date, at the same time of day.
     */
    public static Date getWeek7(Date date) {
        return addDays(date, 7 - getIntWeek(date));
    }

    /**
     * The weekday number of the date: 1 for Monday up to 7 for Sunday.
     */
    public static int getIntWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * The weekday name of the date, from the app's strings.
     */
    public static String getStrWeek(Context context, Date date) {
        return getStrWeek(context, getIntWeek(date));
    }

    /**
     * The weekday name of a weekday number (1 Monday to 7 Sunday), from the app's strings; other
     * numbers give an empty string.
     */
    public static String getStrWeek(Context context, int dayNumber) {
        if (dayNumber < 1 || dayNumber > 7) {
            return "";
        }
        return context.getString(WEEK_NAME_RES[dayNumber - 1]);
    }

    /**
     * The short English weekday name of the date, for callers without a Context.
     */
    public static String getStrWeek(Date date) {
        return WEEK_NAMES[getIntWeek(date) - 1];
    }

    /**
     * Days since the epoch of the date's local calendar day.
     */
    private static long dayNumber(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / DAY_MILLIS;
    }
}
