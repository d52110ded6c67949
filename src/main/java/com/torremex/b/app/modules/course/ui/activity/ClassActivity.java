/*
 * Shows a pull-to-refresh, paged list of courses, keeping only courses that have at least one
 * class. Dagger injects the presenter, built with a module that wraps this view. initData asks for
 * the first load, a swipe asks for a refresh, and the adapter's load-more callback asks for
 * further pages. The presenter answers through showLoading, stopLoading and showCourses.
 * courseList is the list handed to the adapter, so showCourses changes it in place and then
 * notifies the adapter. The activity is registered with EventBus from initView until onDestroy,
 * and a ClassChangeEvent reloads the list.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.ClassChangeEvent;
import com.torremex.b.app.modules.course.contract.CourseContract;
import com.torremex.b.app.modules.course.di.DaggerClassActivityComponent;
import com.torremex.b.app.modules.course.di2.ClassModule;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.app.modules.course.presenter.ClassPresenter;
import com.torremex.b.app.modules.course.ui.adapter.CourseWithClassesAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级列表
 */
public class ClassActivity extends BaseToolbarActivity<ClassPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CourseContract.CourseView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CourseWithClassesAdapter adapter;
    /**
     * Backing list given to the adapter in initView. It must only be changed in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<CourseEntity> courseList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .classModule(new ClassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_recyclerview_refresh;
    }

    @Override
    public void initView() {

        // The adapter is built on courseList itself, so later clears and adds in showCourses reach
        // it without passing the list again.
        adapter = new CourseWithClassesAdapter(courseList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Paired with the unregister in onDestroy; without that, EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(Bundle arg0) {
        // The first load passes true for both flags; the swipe and load-more paths pass false for
        // the first one.
        mPresenter.refreshCourses(true, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshCourses(false, true);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {

        // Clears only the mechanism that is showing. When the swipe spinner is active, only it is
        // cleared and the progress dialog is left as it is; otherwise the dialog is stopped.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String s) {
        AppUtils.makeText(getActivity(), s);
    }

    @Override
    public void showCourses(boolean fromFirst, PageData<CourseEntity> data) {
        // fromFirst replaces the list instead of appending to it, for example after a refresh or
        // an event-driven reload.
        if (fromFirst) {
            courseList.clear();
        }

        if (data.getList() != null) {

            for (CourseEntity entity : data.getList()) {
                // Courses with a null or empty class list are dropped. For example, a page of 3
                // courses where one has no classes adds only 2 rows.
                if (entity.getClassList() != null && entity.getClassList().size() > 0) {
                    courseList.add(entity);
                }
            }
        }

        adapter.notifyDataSetChanged();

        // Load-more stays on while page is below pageSize. With page 1 and pageSize 10 the
        // listener is attached and the current load-more is marked complete; with page 10 and
        // pageSize 10 it is turned off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        // Checked after filtering, so a list that becomes empty because every course lacked
        // classes also shows the empty view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }

    }

    public void showEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the layout params
        // come from that parent but the view is not added to it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_did_not_detect_the_class);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(Html.fromHtml(getString(R.string.Go_to_the_course_management_module_to_create_a_class)));
        ((TextView) emptyView.findViewById(R.id.tv_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-view hint opens the course editing screen.
                AppUtils.startActivity(getActivity(), CourseEditActivity.class);
            }
        });
        // Footers are removed before setting the empty view. The adapter is then set again so the
        // RecyclerView shows the new state.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page. The result returns through showCourses with fromFirst false, so
        // it is appended.
        mPresenter.refreshCourses(false, false);
    }

    /**
     * Delivered on the main thread. The event is posted by ClassDetailsActivity after a delete,
     * and the list reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassChangeEvent event) {
        mPresenter.refreshCourses(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
