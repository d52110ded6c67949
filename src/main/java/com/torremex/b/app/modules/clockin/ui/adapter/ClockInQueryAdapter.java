/*
 * Binds each schedule entry from a clock-in query result to a row of item_clockin_query_list. Each
 * row shows course, class and time, and has a selectable checkbox whose clicks go to the
 * item-child click listener.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInQueryEntity;

import java.util.List;

public class ClockInQueryAdapter extends BaseQuickAdapter<ClockInQueryEntity.ScheduleListBean, BaseViewHolder> {

    public ClockInQueryAdapter(List<ClockInQueryEntity.ScheduleListBean> data) {
        super(R.layout.item_clockin_query_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInQueryEntity.ScheduleListBean item) {
        bindQuery(helper, item);
    }

    protected void bindQuery(BaseViewHolder helper, ClockInQueryEntity.ScheduleListBean item){

        helper.setText(R.id.tv_ClassName, item.getCourseName()+ " " + item.getClassName());
        // Example: weekDay "W", start "08:00" and end "09:30" read "W 08:00-09:30".
        helper.setText(R.id.tv_date, item.getWeekDay() + " " + item.getStudyStartTime() + "-" + item.getStudyEndTime());
        helper.addOnClickListener(R.id.cb_selcect);
        // Checked state is set from the item on every bind so a recycled row shows this schedule's
        // selection.
        helper.setChecked(R.id.cb_selcect, item.isSelected());
    }
}
