/*
 * Binds course options into the classroom row layout and fills only tv_title, so tv_num keeps
 * whatever the layout gives it.
 */
package com.torremex.b.app.modules.timetable.ui.adapter.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;

import java.util.List;

public class CourseSelectAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    public CourseSelectAdapter(List data) {
        super(R.layout.item_class_select_classroom_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CourseEntity item) {
        bindCourseOption(viewHolder, item);
    }

    protected void bindCourseOption(BaseViewHolder viewHolder, CourseEntity item) {
        viewHolder.setText(R.id.tv_title, item.getName());
    }
}
