/*
 * Lists schedule days. Each row shows the date and weekday above a nested list of that day's
 * courses, handled by CourseListAdapter. A tap in a nested list is reported through
 * OnCourseClickListener with the row's date and the tapped course.
 */
package com.torremex.b.app.modules.video.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;

import java.util.List;

public class CourseDayAdapter extends BaseQuickAdapter<CouresListEntity, BaseViewHolder> {

    /**
     * Holds only the inner adapter of the row bound most recently; every convert call overwrites
     * it.
     */
    private CourseListAdapter courseAdapter = null;
    private OnCourseClickListener listener;

    public CourseDayAdapter(@Nullable List<CouresListEntity> data) {
        super(R.layout.item_video_timetable_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouresListEntity item) {
        helper.setText(R.id.tv_date, item.getScheduleDate());
        helper.setText(R.id.tv_week, item.getWeek());

        // Rows are recycled, so the nested list may already have a layout manager and adapter from
        // another day. Reusing them and swapping in the data with setNewData avoids building a new
        // adapter on each bind.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (recyclerView.getAdapter() != null) {
            courseAdapter = (CourseListAdapter) recyclerView.getAdapter();
            courseAdapter.setNewData(item.getCourseList());
        } else {
            courseAdapter = new CourseListAdapter(item.getCourseList());
            recyclerView.setAdapter(courseAdapter);
        }
        // Set again on every bind so the listener captures the current item; otherwise a recycled
        // row would report the previous day's date.
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position indexes the inner adapter's data, which holds CourseListBean
                    // items. Taps are ignored while no listener is set.
                    listener.onCourseSelected(item.getScheduleDate(), (CouresListEntity.CourseListBean) adapter.getData().get(position));
                }
            }
        });
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCourseClickListener {
        void onCourseSelected(String date, CouresListEntity.CourseListBean course);
    }
}
