/*
 * Fills one row of R.layout.item_teacher_course_hour_list per TeacherCourseHourEntity, showing a
 * title with weekday, time span and hour count, the fee, the schedule date and a student count.
 */
package com.torremex.b.app.modules.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;

import java.util.List;

public class TeacherCourseHourAdapter extends BaseQuickAdapter<TeacherCourseHourEntity, BaseViewHolder> {
    public TeacherCourseHourAdapter(Context context, @Nullable List<TeacherCourseHourEntity> data) {
        super(R.layout.item_teacher_course_hour_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseHourEntity item) {
        // The weekday and start time are joined with no separator; e.g. "Mon", "08:00", "09:00"
        // and hour 1 give "Mon08:00-09:00 (1" plus the class-hour text and ")". The fee is
        // prefixed with the currency symbol, and the count reads clocked/all, such as "12/15".
        helper.setText(R.id.tv_title, item.getWeekDay() + item.getStartTime() + "-" + item.getEndTime() + " (" + item.getHour() + mContext.getString(R.string.Class_hour) + ")")
                .setText(R.id.tv_money, mContext.getString(R.string.currency_symbol) + item.getTotalFee())
                .setText(R.id.tv_date, item.getScheduleDate())
                .setText(R.id.tv_num, item.getClockStuCount() + "/" + item.getAllStuCount());
    }
}
