/*
 * Stand-in for the zyyoona7 wheel picker library, which no registry serves. Written for this
 * project from what the app's callers use; not the library's own code.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.NumberWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date with three wheels side by side: year, month (1-12) and day, with "-" labels
 * between them. The day wheel always offers just the days of the selected month. Starts on
 * today, years 1900 to 2100. Declared in layouts by class name, with no custom attributes.
 */
public class DatePickerView extends LinearLayout {

    /**
     * Told the whole date whenever a wheel's selection changes.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date);
    }

    private final YearWheelView mYearWv;
    private final MonthWheelView mMonthWv;
    private final DayWheelView mDayWv;
    private final TextView[] mLabels = new TextView[2];
    private OnDateSelectedListener mListener;
    /** Set while one change moves several wheels, so the listener hears it once. */
    private boolean mUpdating;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWv = new YearWheelView(context);
        mMonthWv = new MonthWheelView(context);
        mDayWv = new DayWheelView(context);
        addWheel(mYearWv);
        mLabels[0] = addLabel(context);
        addWheel(mMonthWv);
        mLabels[1] = addLabel(context);
        addWheel(mDayWv);
        updateDayRange();

        NumberWheelView.OnValueSelectedListener relay = new NumberWheelView.OnValueSelectedListener() {
            @Override
            public void onValueSelected(NumberWheelView wheel, int value) {
                if (mUpdating) {
                    return;
                }
                mUpdating = true;
                try {
                    if (wheel != mDayWv) {
                        updateDayRange();
                    }
                } finally {
                    mUpdating = false;
                }
                dispatchDate();
            }
        };
        mYearWv.setOnValueSelectedListener(relay);
        mMonthWv.setOnValueSelectedListener(relay);
        mDayWv.setOnValueSelectedListener(relay);
    }

    private void addWheel(NumberWheelView wheel) {
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private TextView addLabel(Context context) {
        TextView label = new TextView(context);
        label.setText("-");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearWv.getSelectedValue(), mMonthWv.getSelectedValue() - 1, 1);
        mDayWv.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void dispatchDate() {
        if (mListener == null) {
            return;
        }
        int year = mYearWv.getSelectedValue();
        int month = mMonthWv.getSelectedValue();
        int day = mDayWv.getSelectedValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        mListener.onDateSelected(this, year, month, day, calendar.getTime());
    }

    private float toPx(float value, boolean scaled, int unit) {
        return scaled ? TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()) : value;
    }

    /**
     * Text size of the wheels and labels, in sp when {@code isSp}, else in pixels.
     */
    public void setTextSize(float textSize, boolean isSp) {
        float px = toPx(textSize, isSp, TypedValue.COMPLEX_UNIT_SP);
        mYearWv.setTextSizePx(px);
        mMonthWv.setTextSizePx(px);
        mDayWv.setTextSizePx(px);
        for (TextView label : mLabels) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    /**
     * Space between a wheel's text and its sides, in dp when {@code isDp}, else in pixels.
     */
    public void setTextBoundaryMargin(float margin, boolean isDp) {
        float px = toPx(margin, isDp, TypedValue.COMPLEX_UNIT_DIP);
        mYearWv.setTextBoundaryMarginPx(px);
        mMonthWv.setTextBoundaryMarginPx(px);
        mDayWv.setTextBoundaryMarginPx(px);
    }

    /**
     * Space between the rows of the wheels, in pixels.
     */
    public void setLineSpacing(float lineSpacing) {
        mYearWv.setLineSpacingPx(lineSpacing);
        mMonthWv.setLineSpacingPx(lineSpacing);
        mDayWv.setLineSpacingPx(lineSpacing);
    }

    /**
     * The years offered, both ends included.
     */
    public void setYearRange(int startYear, int endYear) {
        mYearWv.setRange(startYear, endYear);
    }

    /**
     * Selects a year (kept inside the year range).
     */
    public void setSelectedYear(int year) {
        mYearWv.setSelectedValue(year);
    }

    /**
     * Selects a month, 1 (January) to 12.
     */
    public void setSelectedMonth(int month) {
        mMonthWv.setSelectedValue(month);
    }

    /**
     * Selects a day of the selected month (kept inside that month).
     */
    public void setSelectedDay(int day) {
        mDayWv.setSelectedValue(day);
    }

    public void setLabelTextColor(int color) {
        for (TextView label : mLabels) {
            label.setTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        mYearWv.setSelectedItemTextColor(color);
        mMonthWv.setSelectedItemTextColor(color);
        mDayWv.setSelectedItemTextColor(color);
    }

    public void setNormalItemTextColor(int color) {
        mYearWv.setNormalItemTextColor(color);
        mMonthWv.setNormalItemTextColor(color);
        mDayWv.setNormalItemTextColor(color);
    }

    public YearWheelView getYearWv() {
        return mYearWv;
    }

    public MonthWheelView getMonthWv() {
        return mMonthWv;
    }

    public DayWheelView getDayWv() {
        return mDayWv;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }
}
