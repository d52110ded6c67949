/*
 * Renders one row per class: a checkbox and a label combining course name, class name and student
 * count. Taps on either child are reported through the adapter's child click listener, and the
 * checked and enabled state come from the bean.
 */
package com.torremex.b.app.modules.notice.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;

import java.util.List;

public class NoticeSelectClassAdapter extends BaseQuickAdapter<NoticeSelectIntoEntity.ClassListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NoticeSelectIntoEntity.ClassListBean item) {
        fillClassItem(helper, item);
    }

    public NoticeSelectClassAdapter( List<NoticeSelectIntoEntity.ClassListBean> classListBeans) {
        super(R.layout.item_notice_select_class_list, classListBeans);
    }

    protected void fillClassItem(BaseViewHolder helper, NoticeSelectIntoEntity.ClassListBean item){
        helper.setChecked(R.id.cb_selcect, item.isChecked());
        // For example, course Math, class A and a count of 30 give "Math A （30" plus the localized
        // people word and "）", using full-width brackets.
        helper.setText(R.id.tv_ClassName, item.getCourseName() + " " + item.getName()
                + " （" + item.getStudentCount() + mContext.getResources().getString(R.string.people) +"）");
        helper.addOnClickListener(R.id.tv_ClassName);
        helper.addOnClickListener(R.id.cb_selcect);
        // Disabling stops the checkbox from being toggled; the label stays clickable.
        helper.getView(R.id.cb_selcect).setEnabled(item.isEnabled());
    }
}
