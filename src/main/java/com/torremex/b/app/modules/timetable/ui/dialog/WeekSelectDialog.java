/*
 * Shows a bottom-sheet dialog for picking a calendar week and reports its start and end dates. The
 * left wheel offers last year, this year and next year. The right wheel lists the weeks of the
 * chosen year as "MM/dd-MM/dd" labels. weeks and weekLabels are parallel lists that loadWeeks
 * rebuilds together. The constructor builds this year's weeks, marks the week holding today and
 * fills both wheels. Picking another year rebuilds the weeks and moves the week wheel back to its
 * first entry.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableWeekEntity;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeekSelectDialog {

    private WheelView yearWheel, weekWheel;
    private View contentView;
    private Dialog dialog;
    private List<String> years = new ArrayList<>();
    private List<String> weekLabels = new ArrayList<>();
    private List<TimetableWeekEntity> weeks = new ArrayList<>();
    private OnWeekSelectListener listener;
    /**
     * Written only on the initial load. It stays 0 when no week label matches today's week start.
     */
    int selectedWeekIndex = 0;
    private View cancelView, okView;

    public WeekSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timetable_week_select, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = AppUtils.getScreenWidth(context);  //  宽度
        lp.height = AppUtils.dip2px(context, 250f);  //  dip
        dialogWindow.setAttributes(lp);

        yearWheel = contentView.findViewById(R.id.wv1);
        weekWheel = contentView.findViewById(R.id.wv2);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        okView = contentView.findViewById(R.id.tv_ok);

        initYears();

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The week wheel's position indexes weeks, since weekLabels is built alongside
                    // it.
                    TimetableWeekEntity tw = weeks.get(weekWheel.getSelectedPosition());
                    listener.onWeekSelected(tw.getStartDate(), tw.getEndDate());
                }
            }
        });


        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // isInit is false, so the today marker is not searched again and the week wheel
                // restarts at its first entry.
                loadWeeks(item, false);
                weekWheel.setItems(weekLabels, 0);
            }
        });


        // Index 1 is the current year, the middle of the three entries initYears adds.
        yearWheel.setItems(years, 1);
        weekWheel.setItems(weekLabels, selectedWeekIndex);

    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnWeekSelectListener listener) {
        this.listener = listener;
    }

    private void initYears() {
        years.clear();
        Date date = new Date();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; the list is Y-1,
        // Y, Y+1.
        years.add((date.getYear() + 1900 - 1) + "");
        years.add((date.getYear() + 1900) + "");
        years.add((date.getYear() + 1900 + 1) + "");

        loadWeeks(String.valueOf(date.getYear() + 1900), true);
    }


    /**
     * date stays on 1 January of the year while date2 steps forward a week per pass. The loop
     * stops as soon as date2 reaches another year. Each entry runs from DateUtils.getWeek1 to
     * DateUtils.getWeek7 of date2.
     */
    private void loadWeeks(String year, boolean isInit) {
        weekLabels.clear();
        weeks.clear();
        Date date = new Date(year+"/01/01");
        Date date2 = new Date(year+"/01/01");
        String currentYearWeekStart = null;
        // On the initial load only, today's week start is formatted as "MM/dd" so it can be
        // compared with each week's start label.
        if (isInit) currentYearWeekStart =DateUtils.getString(DateUtils.getWeek1(new Date()),"MM/dd");

        int weekIndex = 0;
        while (date.getYear() == date2.getYear()){

            TimetableWeekEntity weekEntity = new TimetableWeekEntity();
            weekEntity.setStartDate(DateUtils.getWeek1(date2));
            weekEntity.setEndDate(DateUtils.getWeek7(date2));

            String label2 = DateUtils.getString(weekEntity.getStartDate(), "MM/dd");
            String label3 = DateUtils.getString(weekEntity.getEndDate(), "MM/dd");

            weeks.add(weekEntity);
            if (isInit){
                // The comparison uses month and day text only. The match is made while building
                // the current year, so it finds the week that holds today.
                if (currentYearWeekStart.equals(label2)) {
                    selectedWeekIndex = weekIndex;
                }
            }
            // The next pass starts 7 days after this week's start, which keeps date2 on week
            // starts after the first step.
            date2 = DateUtils.addDays(DateUtils.getWeek1(date2), 7);
            weekLabels.add(label2 + "-" + label3);
            weekIndex++;
        }

    }

    public interface OnWeekSelectListener {
        void onWeekSelected(Date start, Date end);
    }


}
