/*
 * Renders each of a teacher's course classes as a row with the course and class name, a colored
 * "see details" link, and the hour counts for this month, last month and the year. The link view
 * is registered as a child click target, so taps on it go to the owning screen's child click
 * listener with the row position.
 */
package com.torremex.b.app.modules.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;

import java.util.List;

public class TeacherDetailsCourseAdapter extends BaseQuickAdapter<TeacherListEntity.CourseClassListBean, BaseViewHolder> {
    public TeacherDetailsCourseAdapter(Context context, @Nullable List<TeacherListEntity.CourseClassListBean> data) {
        super(R.layout.item_teacher_details_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListEntity.CourseClassListBean item) {
        // String.valueOf turns the counts into text; passing a number directly could be taken as a
        // string resource id.
        helper.setText(R.id.tv_course_1, item.getCourseName() + " " + item.getClassName()).addOnClickListener(R.id.tv_course_hourPrice)
        .setText(R.id.tv_course_hourPrice, mContext.getString(R.string.see_details))
        .setTextColor(R.id.tv_course_hourPrice, mContext.getResources().getColor(R.color.color_579FFB))
        .setText(R.id.tv_course_2, String.valueOf(item.getCourseMonthHour()))
        .setText(R.id.tv_course_last_month, String.valueOf(item.getLastCourseMonthHour()))
        .setText(R.id.tv_course_3, String.valueOf(item.getCourseYearHour()));

    }
}
