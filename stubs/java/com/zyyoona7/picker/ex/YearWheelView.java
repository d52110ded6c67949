/*
 * Stand-in for the zyyoona7 wheel picker library, which no registry serves. Written for this
 * project from what the app's callers use; not the library's own code.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * A wheel of years.
 */
public class YearWheelView extends NumberWheelView {

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 1900, 2100, Calendar.getInstance().get(Calendar.YEAR));
    }
}
