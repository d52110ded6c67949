package com.torremex.b.app.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A sheet at the bottom of the screen for picking a date, or a date and time, between a start
 * and an end ("yyyy-MM-dd HH:mm"). Wheels for year, month and day (and hour and minute with
 * showSpecificTime) offer only values inside that range; OK hands the choice to the ResultHandler
 * as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without the time wheels.
 */
public class CustomDatePicker {
    private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    private final Dialog mDialog;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private final WheelView mWvYear;
    private final WheelView mWvMonth;
    private final WheelView mWvDay;
    private final WheelView mWvHour;
    private final WheelView mWvMinute;
    private final View mTimeLayout;
    /** The first value each wheel offers, so a wheel position maps back to a value. */
    private int mMinMonth;
    private int mMinDay;
    private int mMinHour;
    private int mMinMinute;
    private boolean mShowSpecificTime = false;
    private boolean mLoop = false;

    /**
     * Told the date (and time) the user picked.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * @param startDate the earliest choice, "yyyy-MM-dd HH:mm"
     * @param endDate   the latest choice, "yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, String title, ResultHandler handler,
                            String startDate, String endDate) {
        this.mHandler = handler;
        mStart.setTime(parse(startDate, new Date()));
        mEnd.setTime(parse(endDate, mStart.getTime()));
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }
        mStart.set(Calendar.SECOND, 0);
        mStart.set(Calendar.MILLISECOND, 0);
        mEnd.set(Calendar.SECOND, 0);
        mEnd.set(Calendar.MILLISECOND, 0);

        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_date_picker, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        mWvYear = view.findViewById(R.id.wv_year);
        mWvMonth = view.findViewById(R.id.wv_month);
        mWvDay = view.findViewById(R.id.wv_day);
        mWvHour = view.findViewById(R.id.wv_hour);
        mWvMinute = view.findViewById(R.id.wv_minute);
        mTimeLayout = view.findViewById(R.id.ll_time);
        mTimeLayout.setVisibility(View.GONE);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readWheels();
                mDialog.dismiss();
                if (mHandler != null) {
                    String pattern = mShowSpecificTime ? PATTERN_TIME : PATTERN_DATE;
                    mHandler.handle(new SimpleDateFormat(pattern, Locale.getDefault())
                            .format(mSelected.getTime()));
                }
            }
        });

        WheelView.OnItemSelectedListener refresher = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // A change on any wheel can change what the wheels after it may offer.
                readWheels();
                refreshWheels();
            }
        };
        mWvYear.setOnItemSelectedListener(refresher);
        mWvMonth.setOnItemSelectedListener(refresher);
        mWvDay.setOnItemSelectedListener(refresher);
        mWvHour.setOnItemSelectedListener(refresher);
        mWvMinute.setOnItemSelectedListener(refresher);

        mSelected.setTime(mStart.getTime());
        refreshWheels();
    }

    /**
     * Whether the hour and minute wheels are shown (and the result carries the time).
     */
    public void showSpecificTime(boolean show) {
        mShowSpecificTime = show;
        mTimeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Records whether the wheels should wrap around; these wheels stop at their first and last
     * values either way.
     */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    /**
     * Opens the picker at the given "yyyy-MM-dd HH:mm" time, kept inside the range; unparsable
     * text opens it at the start of the range.
     */
    public void show(String time) {
        mSelected.setTime(parse(time, mStart.getTime()));
        refreshWheels();
        mDialog.show();
    }

    private static Date parse(String text, Date fallback) {
        if (text != null) {
            for (String pattern : new String[]{PATTERN_TIME, PATTERN_DATE}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
        }
        return fallback;
    }

    /**
     * Builds mSelected from the wheels, keeping the day inside the chosen month.
     */
    private void readWheels() {
        int year = mStart.get(Calendar.YEAR) + mWvYear.getSelectedPosition();
        int month = mMinMonth + mWvMonth.getSelectedPosition();
        int day = mMinDay + mWvDay.getSelectedPosition();
        int hour = mShowSpecificTime ? mMinHour + mWvHour.getSelectedPosition() : 0;
        int minute = mShowSpecificTime ? mMinMinute + mWvMinute.getSelectedPosition() : 0;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        day = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(year, month - 1, day, hour, minute, 0);
        mSelected.setTime(calendar.getTime());
    }

    /**
     * Clamps mSelected into the range and refills every wheel with the values allowed around it.
     */
    private void refreshWheels() {
        if (mSelected.before(mStart)) {
            mSelected.setTime(mStart.getTime());
        }
        if (mSelected.after(mEnd)) {
            mSelected.setTime(mEnd.getTime());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);
        int minute = mSelected.get(Calendar.MINUTE);

        int startYear = mStart.get(Calendar.YEAR);
        mWvYear.setItems(numbers(startYear, mEnd.get(Calendar.YEAR), "%04d"), year - startYear);

        boolean startYearSel = year == startYear;
        boolean endYearSel = year == mEnd.get(Calendar.YEAR);
        mMinMonth = startYearSel ? mStart.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = endYearSel ? mEnd.get(Calendar.MONTH) + 1 : 12;
        mWvMonth.setItems(numbers(mMinMonth, maxMonth, "%02d"), month - mMinMonth);

        boolean startMonthSel = startYearSel && month == mStart.get(Calendar.MONTH) + 1;
        boolean endMonthSel = endYearSel && month == mEnd.get(Calendar.MONTH) + 1;
        mMinDay = startMonthSel ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = endMonthSel ? mEnd.get(Calendar.DAY_OF_MONTH)
                : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWvDay.setItems(numbers(mMinDay, maxDay, "%02d"), day - mMinDay);

        boolean startDaySel = startMonthSel && day == mStart.get(Calendar.DAY_OF_MONTH);
        boolean endDaySel = endMonthSel && day == mEnd.get(Calendar.DAY_OF_MONTH);
        mMinHour = startDaySel ? mStart.get(Calendar.HOUR_OF_DAY) : 0;
        int maxHour = endDaySel ? mEnd.get(Calendar.HOUR_OF_DAY) : 23;
        mWvHour.setItems(numbers(mMinHour, maxHour, "%02d"), hour - mMinHour);

        boolean startHourSel = startDaySel && hour == mStart.get(Calendar.HOUR_OF_DAY);
        boolean endHourSel = endDaySel && hour == mEnd.get(Calendar.HOUR_OF_DAY);
        mMinMinute = startHourSel ? mStart.get(Calendar.MINUTE) : 0;
        int maxMinute = endHourSel ? mEnd.get(Calendar.MINUTE) : 59;
        mWvMinute.setItems(numbers(mMinMinute, maxMinute, "%02d"), minute - mMinMinute);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }
}
