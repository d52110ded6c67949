/*
 * Binds classroom options with the classroom name and its capacity followed by the "people"
 * string; for example, 30 shows as 30 plus that text.
 */
package com.torremex.b.app.modules.timetable.ui.adapter.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;

import java.util.List;

public class ClassroomSelectAdapter extends BaseQuickAdapter<ClassroomEntity, BaseViewHolder> {

    public ClassroomSelectAdapter(List data) {
        super(R.layout.item_class_select_classroom_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClassroomEntity item) {
        bindClassroom(viewHolder, item);
    }

    protected void bindClassroom(BaseViewHolder viewHolder, ClassroomEntity item) {
        viewHolder.setText(R.id.tv_title, item.getName());
        viewHolder.setText(R.id.tv_num, item.getMaxNumber() + mContext.getString(R.string.people));
    }
}
