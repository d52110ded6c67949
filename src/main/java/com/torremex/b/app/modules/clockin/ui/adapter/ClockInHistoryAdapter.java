/*
 * Binds each clock-in history entry to a row of item_clockin_history_list, showing the person's
 * name and a course-and-class line; its rows register no child clicks.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;

import java.util.List;

public class ClockInHistoryAdapter extends BaseQuickAdapter<ClockInHistoryEntity, BaseViewHolder> {

    public ClockInHistoryAdapter(List<ClockInHistoryEntity> data) {
        super(R.layout.item_clockin_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInHistoryEntity item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, ClockInHistoryEntity item){
        helper.setText(R.id.tv_name, item.getName());
        // Joined with one space, so course "Math" and class "A" read "Math A".
        helper.setText(R.id.tv_courseName, item.getCourseName()+ " " + item.getClassName());
    }
}
