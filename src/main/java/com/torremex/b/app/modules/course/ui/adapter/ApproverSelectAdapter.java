/*
 * Shows approvers as rows with a checkable name, checked only when status is exactly "1", plus
 * their role names. Taps on the name go to the adapter's child-click listener.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;

import java.util.List;

public class ApproverSelectAdapter extends BaseQuickAdapter<SelectApproverEntity, BaseViewHolder> {
    public ApproverSelectAdapter(List<SelectApproverEntity> data) {
        super(R.layout.item_class_select_approver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectApproverEntity item) {
        bindApprover(helper,item);
    }

    protected void bindApprover(BaseViewHolder helper, SelectApproverEntity usr) {
        helper.setText(R.id.cb_title,"      "+usr.getName());
        // A null status or any value other than "1" leaves the box unchecked.
        helper.setChecked(R.id.cb_title,"1".equals(usr.getStatus()));
        helper.setText(R.id.tv_info, usr.getRoleCnNames());
        helper.addOnClickListener(R.id.cb_title);
    }
}
