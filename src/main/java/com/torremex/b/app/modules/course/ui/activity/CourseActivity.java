/*
 * Shows the course list and keeps it current. initView builds a RecyclerView over the courseList
 * field, sets the row click handler and the add button's visibility from permissions, then
 * subscribes to events. initData asks the presenter for the first load, and the presenter answers
 * through showCourses, which refills courseList in place and shows an empty-state view when
 * nothing arrives. Each CourseChangedEvent triggers another load until onDestroy unsubscribes.
 */
package com.torremex.b.app.modules.course.ui.activity;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.modules.course.contract.CoursePageContract;
import com.torremex.b.app.modules.course.di.DaggerCourseActivityComponent;
import com.torremex.b.app.modules.course.di2.CourseModule;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.app.modules.course.presenter.CoursePresenter;
import com.torremex.b.app.modules.course.ui.adapter.CourseListAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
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
 * Course list screen. Rows open the editor only with edit permission, and the list reloads
 * whenever a CourseChangedEvent is posted.
 */
public class CourseActivity extends BaseToolbarActivity<CoursePresenter> implements CoursePageContract.CoursePageView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private CourseListAdapter adapter;

    /**
     * Shared with the adapter. It is created once and only cleared and refilled, never replaced,
     * so the adapter keeps pointing at current data.
     */
    private List<CourseEntity> courseList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseActivityComponent.builder()
                .appComponent(appComponent)
                .courseModule(new CourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // The adapter is built over courseList itself, so showCourses can update the rows by
        // changing that list and calling notifyDataSetChanged.
        adapter = new CourseListAdapter(courseList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Without the edit permission no click listener is set, and tapping a row does nothing.
        if (AuthenticationUtils.hasPermission("app:course:edit")) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CourseActivity.this, CourseEditActivity.class);
                    // position indexes courseList directly, which holds because the adapter shows
                    // that same list. The entity reaches the editor as a Serializable extra under
                    // "CourseObj".
                    intent.putExtra("CourseObj", (Serializable) courseList.get(position));
                    AppUtils.startActivity(CourseActivity.this, intent);
                }
            });
        }

        initPermission();
        // Registration comes after the adapter exists, so onMessageEvent always has a ready list
        // to reload into.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {
        if (!AuthenticationUtils.hasPermission("app:course:add")) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true; reloads triggered by CourseChangedEvent pass false.
        mPresenter.loadCourses(true);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course;
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public void showCourses(PageData<CourseEntity> data) {
        // Clearing first makes a reload replace the rows rather than append to them. A null page
        // list leaves the list empty, and the count label then reads 0.
        courseList.clear();
        if (data.getList() != null) {
            courseList.addAll(data.getList());
        }
        tvCount.setText(String.valueOf(adapter.getData().size()));
        adapter.notifyDataSetChanged();

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // because the adapter takes the view through setEmptyView.
        final View view = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) (view.findViewById(R.id.tv_title))).setText(R.string.The_system_does_not_have_your_course_information);
        ((TextView) (view.findViewById(R.id.tv_content))).setText(R.string.Immediately_click_on_the_button_above_to_enter_the_course_information);
        // Footers are removed before the empty view is set, and afterwards the adapter is set on
        // the RecyclerView again.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload starts from the UI
        // thread whatever thread posted the event.
        mPresenter.loadCourses(false);
    }

    @OnClick(R.id.tv_add)
    void onClickAdd() {
        // Opens the editor without a "CourseObj" extra, unlike a row tap.
        AppUtils.startActivity(this, CourseEditActivity.class);
    }
}
