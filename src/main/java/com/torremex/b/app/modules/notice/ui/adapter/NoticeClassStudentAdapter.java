/*
 * Renders one row per student with name, mobile number and a checkbox. The checkbox's checked and
 * enabled state come from the entity. Checkbox taps are reported through the adapter's child click
 * listener, which leaves updating the entity and redrawing to the owner.
 */
package com.torremex.b.app.modules.notice.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;

import java.util.List;

public class NoticeClassStudentAdapter extends BaseQuickAdapter<NoticeClassStudentEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NoticeClassStudentEntity item) {
        fillStudentItem(helper, item);
    }

    public NoticeClassStudentAdapter( List<NoticeClassStudentEntity> noticeClassStudentEntities) {
        super(R.layout.item_clockin_class_student_list, noticeClassStudentEntities);
    }

    protected void fillStudentItem(BaseViewHolder helper, NoticeClassStudentEntity item){
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setChecked(R.id.checkbox, item.isChecked());
        // A disabled checkbox still shows its checked state but cannot be toggled by the user.
        helper.getView(R.id.checkbox).setEnabled(item.isEnabled());
        helper.addOnClickListener(R.id.checkbox);
    }
}
