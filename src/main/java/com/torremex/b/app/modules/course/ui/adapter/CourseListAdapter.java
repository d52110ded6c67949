/*
 * Binds courses to a plain list layout and fills each row's title with the course name. It sets up
 * no click handling of its own.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    public CourseListAdapter(List<CourseEntity> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        bindCourse(helper,item);
    }

    protected void bindCourse(BaseViewHolder helper, CourseEntity user) {
        helper.setText(R.id.tv_title, user.getName());
    }

}
