/*
 * Binds each entry of today's clock-in list to a row of item_clockin_today_list with name and
 * course situation. Only the call icon is registered for child clicks, so the screen's item-child
 * listener sees taps on that view alone.
 */
package com.torremex.b.app.modules.clockin.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;

import java.util.List;

public class ClockInTodayAdapter extends BaseQuickAdapter<ClockInTodayEntity.DakaListBean, BaseViewHolder> {

    public ClockInTodayAdapter(List<ClockInTodayEntity.DakaListBean> data) {
        super(R.layout.item_clockin_today_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInTodayEntity.DakaListBean item) {
        bindToday(helper, item);
    }

    protected void bindToday(BaseViewHolder helper, ClockInTodayEntity.DakaListBean item){
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_courseSituation, item.getCourseSituation());
        helper.addOnClickListener(R.id.image_call);
    }
}
