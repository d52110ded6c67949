/*
 * Screen that lists class-scheduling time periods and lets the user add, reorder and delete them.
 * User actions go to the injected presenter: the add button opens a time-range dialog whose chosen
 * begin and end times are passed on, and adapter callbacks forward move and delete requests. The
 * presenter answers through the view methods, which refill or shrink the shared scheduleTimes
 * list, refresh the adapter and the count label, and switch to an empty-state view when no items
 * remain. mPresenter, used in initView's callbacks and in initData, is supplied by the injection
 * in setupActivityComponent.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;
import com.torremex.b.app.modules.timetable.component.DaggerScheduleTimeComponent;
import com.torremex.b.app.modules.timetable.di.ScheduleTimeModule;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.b.app.modules.timetable.presenter.ScheduleTimePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.ScheduleTimeAdapter;
import com.torremex.b.app.modules.timetable.ui.dialog.TimeRangePickerDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTimeActivity extends BaseToolbarActivity<ScheduleTimePresenter> implements ScheduleTimeContract.ScheduleTimeView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private ScheduleTimeAdapter adapter;
    private TimeRangePickerDialog addTimeDialog;
    /**
     * Backing list given to the adapter in initView; the view methods change this same list in
     * place and then call notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private List<ScheduleTimeListEntity> scheduleTimes = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScheduleTimeComponent.builder()
                .appComponent(appComponent)
                .scheduleTimeModule(new ScheduleTimeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        adapter = new ScheduleTimeAdapter(scheduleTimes);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Created once and reused on each tap of the add button; its listener passes the selected
        // begin and end strings straight to the presenter.
        addTimeDialog = new TimeRangePickerDialog(this);
        addTimeDialog.setOnTimeRangeSelectedListener(new TimeRangePickerDialog.OnTimeRangeSelectedListener() {
            @Override
            public void onTimeRangeSelected(String beginTime, String endTime) {
                mPresenter.addScheduleTime(beginTime, endTime);
            }
        });

        adapter.setListener(new ScheduleTimeAdapter.ScheduleTimeListener() {
            @Override
            public void onUpOrDownChanged(ScheduleTimeListEntity item, String type) {
                // Only the item's id and the direction string reported by the adapter are sent for
                // a move.
                mPresenter.moveScheduleTime(item.getId(), type);
            }

            @Override
            public void onDelete(ScheduleTimeListEntity item) {
                // The whole item is sent, matching showScheduleTime, which removes the item it
                // receives from scheduleTimes.
                mPresenter.deleteScheduleTime(item);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadScheduleTimes(true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_schedule_time;
    }

    @OnClick(R.id.tv_add_time)
    void onClickAddTime() {
        addTimeDialog.show();
    }

    @Override
    public void showScheduleTimes(List<ScheduleTimeListEntity> items) {
        // Contents are replaced rather than the list reassigned. A null items argument leaves the
        // list empty, so the count shows "0" and the empty view is installed.
        scheduleTimes.clear();
        if (items != null) {
            scheduleTimes.addAll(items);
        }
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(adapter.getData().size()));
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Inflates the no-data layout against the RecyclerView's parent without attaching it and fills
     * in its title and hint text. It then drops any adapter footers, registers the layout as the
     * empty view, and sets the adapter again so the list is redrawn with it.
     */
    private void showEmptyView() {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_title = (TextView) emptyView.findViewById(R.id.tv_title);
        tv_title.setText(R.string.You_can_freely_add_time_periods_for_class_scheduling);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        tv_content.setText(R.string.Click_the_button_above_to_add);
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
    }

    /**
     * Called after a delete: shows the deleted message and removes the matching item, compared
     * with equals, from scheduleTimes. It then refreshes the adapter and the count, and installs
     * the empty view once the last item is gone.
     */
    @Override
    public void showScheduleTime(ScheduleTimeListEntity item) {
        showMessage(getString(R.string.successfully_deleted));
        scheduleTimes.remove(item);
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(scheduleTimes.size()));

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * The progress dialog is opened and closed by showLoading and stopLoading instead.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Returns this activity, which serves as the context for the toast in showMessage.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
