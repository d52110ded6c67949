/*
 * Lists the several lessons that share one time slot as checkboxes, each labelled with course,
 * class, teacher and classroom names separated by spaces. The checked state mirrors the bean's
 * selected flag, and checkbox clicks go to the child-click listener.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;

import java.util.List;

/**
 * <p>同一时段多节课程选择列表Adapter</p>
 */

public class SelectMoreAdapter extends BaseQuickAdapter {

    public SelectMoreAdapter(@Nullable List data) {
        super(R.layout.item_dialog_select_more_list, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean item) {
        helper.setText(R.id.cb_selcect, item.getCourseName() + " " + item.getClassName() + " " + item.getTeacherName() + " " + item.getClassRoomName());

        helper.addOnClickListener(R.id.cb_selcect);
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        // The stop marker is visible only when isStop is "1"; any other value, including null,
        // removes it from the layout.
        helper.setGone(R.id.tv_stop, "1".equals(item.getIsStop()));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean) o);
    }
}
