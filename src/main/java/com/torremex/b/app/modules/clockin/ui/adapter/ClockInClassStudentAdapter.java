/*
 * Binds each class student to a row of item_clockin_class_student_list showing name and mobile,
 * plus a checkbox whose clicks reach the screen's item-child click listener.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInClassStudentEntity;

import java.util.List;

public class ClockInClassStudentAdapter extends BaseQuickAdapter<ClockInClassStudentEntity, BaseViewHolder> {

    public ClockInClassStudentAdapter(List<ClockInClassStudentEntity> data) {
        super(R.layout.item_clockin_class_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInClassStudentEntity item) {
        bindClassStudent(helper, item);
    }

    protected void bindClassStudent(BaseViewHolder helper, ClockInClassStudentEntity item){
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        // Both checked and enabled states come from the item on each bind, so recycled rows never
        // keep a previous student's checkbox state.
        helper.setChecked(R.id.checkbox, item.isSelected());
        helper.getView(R.id.checkbox).setEnabled(item.isEnabled());
        helper.addOnClickListener(R.id.checkbox);
    }
}
