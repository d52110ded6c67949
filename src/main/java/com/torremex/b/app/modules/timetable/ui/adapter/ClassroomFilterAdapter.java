/*
 * Renders classroom choices in a filter list, one row per classroom bean, showing its name and
 * marking the selected ones. The untyped convert callback casts each item and hands it to
 * bindItem, so the list must hold only classroom beans or the cast throws.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;

import java.util.List;

/**
 * <p>教室筛选列表Adapter</p>
 */

public class ClassroomFilterAdapter extends BaseQuickAdapter {

    public ClassroomFilterAdapter(@Nullable List data) {
        super(R.layout.item_select_timetable_filter_item, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableInitEntity.ClassroomListBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getName());
        // A selected row shows the check icon (setGone with true makes the view visible) and a
        // bold title. The else branch resets both because a recycled row may still carry the
        // previous item's look.
        if ( item.isSelect()) {
            helper.setGone(R.id.img_checked, true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setGone(R.id.img_checked, false);
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableInitEntity.ClassroomListBean) o);
    }
}
