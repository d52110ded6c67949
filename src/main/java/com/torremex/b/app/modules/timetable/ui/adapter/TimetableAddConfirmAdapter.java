/*
 * Shows the schedule entries about to be added, for confirmation. Each row has a numbered,
 * checkable title, class hours and repeat rule, teacher and classroom, a date range, and a nested
 * two-column grid of its weekly time slots. The inner TimeSlotAdapter renders each slot as weekday
 * and time range and aligns it toward its column. A row's nested RecyclerView keeps its layout
 * manager and adapter when recycled; binding only swaps in the new slot list.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.utils.DateUtils;

import java.util.List;

/**
 * <p>排课功能添加确认信息列表Adapter</p>
 */

public class TimetableAddConfirmAdapter extends BaseQuickAdapter {
    /**
     * Holds the inner adapter of the row bound most recently; each bind overwrites it.
     */
    private TimeSlotAdapter timeSlotAdapter;
    public TimetableAddConfirmAdapter(List data) {
        super(R.layout.item_timetable_add_confirm_list, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableAddQo.AddListBean item) {
        // The number is the row position plus one, so position 0 shows "1."; the three leading
        // spaces are part of the title text.
        helper.setText(R.id.cb_title, "   " + (helper.getPosition() + 1) + "." + item.getCourseName() + " " + item.getClassName());
        String text = "";

        // Hours appear only when present, followed by a comma. A repeat type of "0", "1" or "2"
        // then appends its label, and any other value appends nothing. For example, "4" hours
        // repeating weekly reads as 4, the hours label, a comma, then the weekly label.
        if (!TextUtils.isEmpty(item.getTotalClock())) text = item.getTotalClock() + mContext.getString(R.string.Class_hour) + ",";
        if("0".equals(item.getRepeatType())) {
            text += mContext.getString(R.string.Not_repeating);
        }else if("1".equals(item.getRepeatType())) {
            text += mContext.getString(R.string.Repeat_weekly);
        }else if("2".equals(item.getRepeatType())) {
            text += mContext.getString(R.string.Repeat_every_other_week);
        }
        helper.setText(R.id.tv_0_2, text);
        helper.setText(R.id.tv_1_1, item.getTeacherName() + ", " + item.getClassroomName());
        helper.setText(R.id.tv_2_1,mContext.getString(R.string.Start_time) + " " + item.getStartDate());
        helper.setText(R.id.tv_2_2,mContext.getString(R.string.End_time) + " " + item.getEndDate());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Only a freshly inflated view lacks a layout manager; a recycled one keeps its two-column
        // grid.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // A recycled row reuses its attached adapter through setNewData instead of building a new
        // adapter on each bind.
        if(recyclerView.getAdapter() != null) {
            timeSlotAdapter = (TimeSlotAdapter) recyclerView.getAdapter();
            timeSlotAdapter.setNewData(item.getTimeList());
        }else{
            timeSlotAdapter = new TimeSlotAdapter(item.getTimeList());
            recyclerView.setAdapter(timeSlotAdapter);
        }

        helper.setChecked(R.id.cb_title, item.isSelected());
        helper.addOnClickListener(R.id.cb_title);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableAddQo.AddListBean) o);
    }

    class TimeSlotAdapter extends BaseQuickAdapter {
        public TimeSlotAdapter(@Nullable List<TimetableAddQo.AddListBean.TimeListBean> data) {
            super(R.layout.item_timetable_add_confirm_list_item, data);
        }

        protected void bindItem(BaseViewHolder helper, TimetableAddQo.AddListBean.TimeListBean item) {
            helper.setText(R.id.tv_1, DateUtils.getStrWeek(mContext, item.getDaynum()) + " " + item.getStartTime() + " - " + item.getEndTime());
            // The cast requires the slot item layout's root view to be a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) helper.getConvertView();
            // Even positions align left and odd ones align right, matching the two grid columns:
            // position 0 left, 1 right, 2 left.
            if(helper.getPosition() % 2 == 0) {
                linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }else {
                linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            this.bindItem(baseViewHolder, (TimetableAddQo.AddListBean.TimeListBean) o);
        }
    }
}
