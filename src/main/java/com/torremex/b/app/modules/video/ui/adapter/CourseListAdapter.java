/*
 * Shows one day's courses as numbered rows with the course and class names and the start-to-end
 * time.
 */
package com.torremex.b.app.modules.video.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CouresListEntity.CourseListBean, BaseViewHolder> {

    public CourseListAdapter(@Nullable List<CouresListEntity.CourseListBean> data) {
        super(R.layout.item_video_select_timetable_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouresListEntity.CourseListBean item) {
        // The number is one-based from the holder's adapter position, so the third course shows
        // "3".
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_title, item.getCourseName() + " " + item.getClassName());
        helper.setText(R.id.tv_date, item.getStartTime() + " - " + item.getEndTime());
    }
}
