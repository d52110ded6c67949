/*
 * Shows a bottom-anchored, full-width sheet with two date wheels, one for the start of a range and
 * one for its end, and reports the pair to a listener on OK. Both ends begin at today and live in
 * fields that each wheel's selection callback overwrites, so the OK handler reads whatever was
 * last scrolled to. OK checks in order: the start is not before the optional minimum date, then
 * the start is not after the end. A failed check shows a toast and leaves the dialog open. Callers
 * construct it, optionally set a title and listener, then call show.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.utils.AppUtils;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;
import java.util.Date;

public class DateRangePickerDialog {

    private Dialog dialog;
    private View contentView;
    private TextView cancelButton, okButton, titleView;

    /**
     * startDate and endDate always hold the current wheel values. minDate stays null unless the
     * two-argument constructor gets a non-null string, and while it is null the minimum check on
     * OK is skipped.
     */
    private Date startDate, endDate, minDate = null;
    private OnDateRangeSelectedListener listener;

    public DateRangePickerDialog(final Context context) {
        initView(context);
    }

    /**
     * The string is parsed with the yyyy-MM-dd pattern before initView runs. Passing null gives
     * the same dialog as the one-argument constructor.
     */
    public DateRangePickerDialog(final Context context, String startDate) {
        if (startDate != null) {
            minDate = DateUtils.getDate(startDate, "yyyy-MM-dd");
        }
        initView(context);
    }

    private void initView(final Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_date_select, null);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils.getScreenWidth(context);
        window.setAttributes(attributes);

        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minimum check runs first, so a start that is both too early and after the
                // end reports only the minimum error. It compares epoch milliseconds, so a start
                // equal to minDate passes.
                if (minDate != null && startDate.getTime() < minDate.getTime()) {
                    AppUtils.makeText(context, context.getString(R.string.Start_time_must_be_greater_than)
                            + DateUtils.getString(minDate, "yyyy-MM-dd"));
                } else if (startDate.getTime() > endDate.getTime()) {
                    AppUtils.makeText(context, R.string.Start_time_must_be_less_than_end_time);
                } else {
                    // With no listener set, a valid choice still closes the dialog.
                    if (listener != null) {
                        listener.onDateRangeSelected(startDate, endDate);
                    }
                    dialog.dismiss();
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 month that the picker
        // setters and the date string use.
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerView picker1 = (DatePickerView) contentView.findViewById(R.id.dpv_custom_1);
        picker1.setTextSize(16, true);
        picker1.setTextBoundaryMargin(0, true);
        picker1.setLineSpacing(30f);
        // The wheels span only the previous, current and next year.
        picker1.setYearRange(currYear - 1, currYear + 1);
        picker1.setSelectedYear(currYear);
        picker1.setSelectedMonth(currMonth);
        picker1.setSelectedDay(currDay);
        picker1.setLabelTextColor(Color.parseColor("#333333"));
        picker1.setSelectedItemTextColor(Color.parseColor("#333333"));
        picker1.setNormalItemTextColor(Color.parseColor("#bbbbbb"));
        // Seeds startDate to today so OK works before the wheel is touched. Month and day are
        // joined without zero padding, so month 3 and day 5 give "-3-5".
        startDate = DateUtils.getDate(currYear + "-" + currMonth + "-" + currDay, "yyyy-MM-dd");
        YearWheelView yearWheelView = picker1.getYearWv();
        picker1.getMonthWv();
        DayWheelView dayWheelView = picker1.getDayWv();
        yearWheelView.setCurvedArcDirectionFactor(0.65f);
        dayWheelView.setCurvedArcDirectionFactor(0.65f);

        picker1.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                // Each settle of the start wheel replaces startDate with the picker's date for the
                // chosen year, month and day.
                startDate = date;
            }
        });

        DatePickerView picker2 = (DatePickerView) contentView.findViewById(R.id.dpv_custom_2);
        picker2.setTextSize(16, true);
        picker2.setTextBoundaryMargin(0, true);
        picker2.setLineSpacing(30f);
        picker2.setYearRange(currYear - 1, currYear + 1);
        picker2.setSelectedYear(currYear);
        picker2.setSelectedMonth(currMonth);
        picker2.setSelectedDay(currDay);
        // Seeds endDate to today as well, so an untouched dialog yields a same-day range.
        endDate = DateUtils.getDate(currYear + "-" + currMonth + "-" + currDay, "yyyy-MM-dd");
        picker2.setLabelTextColor(Color.parseColor("#333333"));
        picker2.setSelectedItemTextColor(Color.parseColor("#333333"));
        picker2.setNormalItemTextColor(Color.parseColor("#bbbbbb"));

        picker2.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                endDate = date;
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void setOnDateRangeSelectedListener(OnDateRangeSelectedListener dateRangeSelectedListener) {
        listener = dateRangeSelectedListener;
    }

    /**
     * Called only for a range that passed both checks. Its arguments are the field values at the
     * moment OK is tapped.
     */
    public interface OnDateRangeSelectedListener {

        void onDateRangeSelected(Date startDate, Date endDate);

    }
}
