/*
 * Stand-in for the zyyoona7 wheel picker library, which no registry serves. Written for this
 * project from what the app's callers use; not the library's own code.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Locale;

/**
 * A wheel of days of the month (DatePickerView keeps the range to the days of the selected month).
 */
public class DayWheelView extends NumberWheelView {

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 31, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected String format(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
