/*
 * Shows a paged list of scheduled courses that loads more rows on scroll and reloads completely
 * when another screen posts event code 4. setupActivityComponent injects the presenter, and the
 * ScheduledCourseModule is given this activity as its view. initView builds the list and registers
 * with EventBus, and initData asks the presenter for the first page. The presenter replies through
 * showAllTimetables, which replaces or extends mDataList. mDataList is the same list object the
 * adapter displays. Tapping the tv_0_2 child of a row opens CourseChangeHistoryActivity for that
 * row's entity.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.MessageEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.ui.activity.CourseChangeHistoryActivity;
import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.b.app.modules.timetable.di.component.DaggerTimetableComponent;
import com.torremex.b.app.modules.timetable.di.ScheduledCourseModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.b.app.modules.timetable.presenter.TimetableScheduledCoursePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableScheduledCourseAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：排课列表页面</p>
 */
public class TimetableScheduledCourseActivity extends BaseToolbarActivity<TimetableScheduledCoursePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, TimetableAllListContract.TimetableAllListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * This list is the adapter's backing list, shared by reference. It is only ever cleared and
     * added to in place, never reassigned, so the adapter keeps seeing the current data.
     */
    private List<TimetableAllListEntity> mDataList = new ArrayList<>();
    private TimetableScheduledCourseAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This uses the same component and module as the delete screen, so both screens are driven
        // by one presenter type.
        DaggerTimetableComponent
                .builder()
                .appComponent(appComponent)
                .timetableModule(new ScheduledCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_scheduled_course;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TimetableScheduledCourseAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_0_2:
                        Intent intent = new Intent(getActivity(), CourseChangeHistoryActivity.class);
                        // The whole entity is passed under the key CourseChangeHistory. The cast
                        // to Serializable throws ClassCastException if TimetableAllListEntity does
                        // not implement Serializable. The index i comes from the adapter and is
                        // used directly on mDataList, which works because the two share one list.
                        intent.putExtra("CourseChangeHistory", (Serializable) mDataList.get(i));
                        AppUtils.startActivity(getActivity(), intent);
                        break;
                }
            }
        });
        // Registration here is paired with unregister in onDestroy, so events are not delivered to
        // a destroyed activity. EventBus requires the @Subscribe method below to be present for
        // this call to succeed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshList();
    }

    private void refreshList() {
        // Both flags are true for a full reload; onLoadMoreRequested passes false for both.
        mPresenter.loadScheduledCourses(true, true);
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showAllTimetables(PageData<TimetableAllListEntity> page, boolean isRefresh) {
        // A refresh replaces the list, and any other call appends to it. For example, with 10 rows
        // shown, a non-refresh page of 10 rows brings the list to 20.
        if (isRefresh) {
            mDataList.clear();
        }
        if (page.getList() != null) {
            mDataList.addAll(page.getList());
        }
        mAdapter.notifyDataSetChanged();
        // Loading more stays enabled while getPage() is below getPageSize(). For example, page 3
        // with a page size of 10 keeps it on; once the page reaches 10 it is switched off.
        // loadMoreComplete ends the footer's loading state so the next scroll to the bottom can
        // request again.
        if (page.getPage() < page.getPageSize()) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else if (mAdapter.isLoadMoreEnable()) {
            mAdapter.setEnableLoadMore(false);
        }
        // The empty view is checked after the list has been updated, so a refresh that returns no
        // rows shows it, while a load-more on a list that already has rows does not.
        if (mAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // The view is inflated with the RecyclerView's parent so it gets that parent's layout
        // parameters. attachToRoot is false because the adapter places the view itself.
        View noDataView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = noDataView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.The_class_schedule_is_empty);
        TextView tvContent = noDataView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.If_you_dot_t_have_a_class_there_is_no_income_Let_s_start_the_class);
        // Footers are removed so the load-more footer does not appear with the empty view. Setting
        // the adapter again makes the RecyclerView rebuild with the empty view showing.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(noDataView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 4 is what TimetableScheduledCourseDelActivity posts after a successful delete, so
        // this list reloads from the first page. ThreadMode.MAIN delivers the event on the main
        // thread, which is required for touching the adapter.
        if (event.getCode() == 4) {
            refreshList();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Both flags are false to fetch the next page. The result comes back through
        // showAllTimetables with isRefresh false, which appends the rows.
        mPresenter.loadScheduledCourses(false, false);
    }

    @Override
    public void onDeleteSuccess() {

    }
}
