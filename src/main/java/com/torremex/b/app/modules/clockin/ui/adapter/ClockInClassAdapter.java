/*
 * Binds each course-class entry to a row of item_clockin_class_list with a selection checkbox and
 * a label. It registers clicks on both so the owning screen's item-child click listener receives
 * them.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;

import java.util.List;

public class ClockInClassAdapter extends BaseQuickAdapter<ClockInCourseEntity, BaseViewHolder> {

    public ClockInClassAdapter(List<ClockInCourseEntity> data) {
        super(R.layout.item_clockin_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInCourseEntity item) {
        bindClass(helper, item);
    }

    protected void bindClass(BaseViewHolder helper, ClockInCourseEntity item){

        helper.setChecked(R.id.cb_selcect, item.isSelected());
        // Example: course "Math", class "A" and 30 students give "Math A (30" followed by the
        // people string and ")", with no space before that string.
        helper.setText(R.id.tv_ClassName, item.getCourseName()+ " " + item.getClassName() + " ("+item.getClassStudentCount()+ mContext.getString(R.string.people) +")");
        helper.addOnClickListener(R.id.tv_ClassName);
        helper.addOnClickListener(R.id.cb_selcect);
        // Checked and enabled are both set on every bind because rows are recycled and would
        // otherwise keep another item's state.
        helper.getView(R.id.cb_selcect).setEnabled(item.isEnabled());
    }
}
