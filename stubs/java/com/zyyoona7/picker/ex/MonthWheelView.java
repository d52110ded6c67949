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
 * A wheel of months, 1 (January) to 12.
 */
public class MonthWheelView extends NumberWheelView {

    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 12, Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    protected String format(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
