/*
 * Shows a bottom, full-width sheet with one date wheel and hands the chosen date to a listener
 * when OK is tapped. The wheel starts at today and spans the previous to the next year. Its
 * selection callback overwrites a single field, which the OK handler reads. Unlike the range
 * dialog there is no check: OK notifies any listener and then closes. Call setTitle and the
 * listener setter before show.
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

public class SingleDatePickerDialog {

    private Dialog dialog;
    private View contentView;
    private TextView cancelButton, okButton, titleView;

    /**
     * Holds the wheel's latest value and is seeded to today in the constructor.
     */
    private Date selectedDate;
    private OnSingleDateSelectedListener listener;

    public SingleDatePickerDialog(final Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_date_single_select, null);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the full screen width from AppUtils, which together with bottom gravity
        // gives an action-sheet layout.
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
                // A missing listener still lets OK dismiss the dialog.
                if (listener != null) {
                    listener.onSingleDateSelected(selectedDate);
                }
                dialog.dismiss();
            }
        });

        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so adding one gives 1 to 12.
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerView picker1 = (DatePickerView) contentView.findViewById(R.id.dpv_custom_1);
        picker1.setTextSize(16, true);
        picker1.setTextBoundaryMargin(0, true);
        picker1.setLineSpacing(30f);
        picker1.setYearRange(currYear - 1, currYear + 1);
        picker1.setSelectedYear(currYear);
        picker1.setSelectedMonth(currMonth);
        picker1.setSelectedDay(currDay);
        picker1.setLabelTextColor(Color.parseColor("#333333"));
        picker1.setSelectedItemTextColor(Color.parseColor("#333333"));
        picker1.setNormalItemTextColor(Color.parseColor("#bbbbbb"));
        // Seeds selectedDate so an untouched wheel reports today. The parts are joined unpadded
        // and parsed with the yyyy-MM-dd pattern.
        selectedDate = DateUtils.getDate(currYear + "-" + currMonth + "-" + currDay, "yyyy-MM-dd");
        YearWheelView yearWheelView = picker1.getYearWv();
        picker1.getMonthWv();
        DayWheelView dayWheelView = picker1.getDayWv();
        yearWheelView.setCurvedArcDirectionFactor(0.65f);
        dayWheelView.setCurvedArcDirectionFactor(0.65f);

        picker1.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                // Each settle of the wheel replaces the value that OK will report.
                selectedDate = date;
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void setOnSingleDateSelectedListener(OnSingleDateSelectedListener singleDateSelectedListener) {
        listener = singleDateSelectedListener;
    }

    public interface OnSingleDateSelectedListener {

        void onSingleDateSelected(Date date);

    }
}
