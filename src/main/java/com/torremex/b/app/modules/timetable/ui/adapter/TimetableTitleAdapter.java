/*
 * Binds the header row of the week grid. Position 0 shows either "this week" or a clickable
 * "return to this week" link, depending on whether the displayed week matches the current one.
 * Every other position shows a weekday and a date. Today's cell is drawn black, and the position
 * set through setSelectedPosition is drawn in the accent colour.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import com.torremex.b.app.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class TimetableTitleAdapter extends BaseQuickAdapter<TimetableSelectTimeTitleEntity, BaseViewHolder> {

    private Context context;
    /**
     * Null means no selection; the setter does not redraw, so a change appears only when items are
     * bound again.
     */
    private Integer selectedPosition;
    /**
     * Captured once when the adapter is created, so "this week" is judged against that moment.
     */
    private Date today = new Date();

    public TimetableTitleAdapter(Context context, @Nullable List<TimetableSelectTimeTitleEntity> data) {
        super(R.layout.item_timetable_new_title, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableSelectTimeTitleEntity item) {
        bindWeekTitle(helper, item);
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Integer getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * 绑定星期数
     */
    protected void bindWeekTitle(BaseViewHolder helper, TimetableSelectTimeTitleEntity item) {
        // 选中背景
        if (item.isToday()) {
            // Today's highlight takes priority over the selected position.
            helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.white));
        } else {
            // The null check comes first because comparing with the int position unboxes the
            // Integer.
            if (selectedPosition != null && selectedPosition == helper.getAdapterPosition()) {
                helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.color_6478D3));
                helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.color_6478D3));
            } else {
                helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.color_4b4b4b));
                helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.color_4b4b4b));
            }
        }
        if (helper.getAdapterPosition() == 0) {
            // Both dates are formatted as yyyy-MM-dd before comparing, so any time-of-day
            // difference between them does not count.
            String currentWeekStr = DateUtils.getString(DateUtils.getWeek1(today), "yyyy-MM-dd");
            String calWeekStr = DateUtils.getString(item.getWeek1(), "yyyy-MM-dd");

            TextView tv_week = (TextView) helper.getView(R.id.tv_week);

            if (currentWeekStr.equals(calWeekStr)) {
                tv_week.setText(context.getString(R.string.This_week));
                tv_week.setTextSize(14);
                // Clears the click listener so tapping "this week" does nothing on a recycled
                // holder.
                helper.setOnClickListener(R.id.tv_week, (View.OnClickListener) null);
            } else {
                tv_week.setText(R.string.Return_this_week);
                tv_week.setTextSize(9);
                // This colour overrides the text colour set above, for the link cell only.
                tv_week.setTextColor(Color.parseColor("#4A90E2"));
                helper.addOnClickListener(R.id.tv_week);
            }
            // The first column has no date line.
            helper.setGone(R.id.tv_data, false);
        } else {
            helper.setGone(R.id.tv_data, true);
            helper.setText(R.id.tv_week, item.getWeek());
            helper.setText(R.id.tv_data, item.getDate());
        }
    }
}
