/*
 * Binds each CourseEntity to a checkbox row of item_teacher_course_list, showing its name and its
 * selected flag. Taps on the checkbox go to the adapter's child-click listener, and the row's
 * adapter position is stored as the checkbox tag for that listener to read.
 */
package com.torremex.b.app.modules.teacher.ui.course;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    private Context context;

    public CourseListAdapter(Context context, @Nullable List<CourseEntity> data) {
        super(R.layout.item_teacher_course_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder helper, CourseEntity course) {
        helper.setText(R.id.cb_title, course.getName());
        helper.setChecked(R.id.cb_title, course.isSelected());
        helper.addOnClickListener(R.id.cb_title);
        // The tag is set again on every bind, so it follows the row's current position.
        helper.setTag(R.id.cb_title, Integer.valueOf(helper.getPosition()));
    }

}
