/*
 * Shows a paged list of course-hour records for one teacher and class, with pull-to-refresh and
 * load-more. initData reads ids, title and an hour total from the launching intent, shows the last
 * two and asks the presenter for the first page. onRefresh and onLoadMoreRequested call the same
 * presenter method with different flags. The presenter reports back through showCourseHourList,
 * showLoading, stopLoading and showMessage. showCourseHourList edits courseHourList, which the
 * adapter was built with, and then notifies the adapter.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.component.TeacherCourseHourComponent;
import com.torremex.b.app.modules.teacher.di.TeacherCourseHourModule;
import com.torremex.b.app.modules.teacher.model.entity.TeacherCourseHourEntity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.presenter.TeacherCourseHourPresenter;
import com.torremex.b.app.modules.teacher.ui.adapter.TeacherCourseHourAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseHourActivity extends BaseToolbarActivity<TeacherCourseHourPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TeacherCourseHourContract.View {


    /**
     * Created in initView; showCourseHourList and showEmptyView both use it, so initView must have
     * run before any result arrives.
     */
    private TeacherCourseHourAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Passed to the adapter in initView; afterwards it is only cleared and appended in place,
     * never reassigned.
     */
    private List<TeacherCourseHourEntity> courseHourList = new ArrayList<>();

    private String classId;
    private String teacherId;
    //老师名字
    private String teacherName;
    private String title;
    //课时
    private String courseHour;

    private TeacherListEntity teacherEntity;

    @BindView(R.id.tv_source_hour)
    TextView tvSourceHour;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_course_hour;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a module given this activity
        // as the view, then injects this activity.
        TeacherCourseHourComponent.builder()
                                                             .appComponent(appComponent)
                                                             .teacherCourseHourModule(new TeacherCourseHourModule(this))
                                                             .build()
                                                             .inject(this);

    }

    @Override
    public void initView() {
        adapter = new TeacherCourseHourAdapter(this, courseHourList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Pulling down calls onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //设置分割线
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
               .colorResId(R.color.color_F1F3F8)
               .showLastDivider()
               .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
               .build());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra; classId and teacherId are passed
        // unchanged to every presenter call.
        this.classId = getIntent().getStringExtra("classId");
        this.teacherId = getIntent().getStringExtra("teacherId");
        this.teacherName = getIntent().getStringExtra("teacherName");
        this.title = getIntent().getStringExtra("title");
        this.courseHour = getIntent().getStringExtra("courseHour");
        this.teacherEntity = (TeacherListEntity) getIntent().getSerializableExtra("TeacherListEntity");

        setTitle(title);
        tvSourceHour.setText(courseHour);

        // The first load passes true for both flags; onRefresh differs only in the first flag, and
        // onLoadMoreRequested passes false for both.
        mPresenter.loadCourseHours(true,true,classId, teacherId);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCourseHours(false, false, classId, teacherId);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadCourseHours(false, true, classId, teacherId);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Only one indicator is cleared: the swipe spinner if it is running, otherwise the
        // progress dialog. The null check covers a call made after the views are unbound.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        else
            stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this.getActivity(), message);
    }

    public void showEmptyView() {
        // Inflated with the RecyclerView's parent for layout parameters but not attached to it,
        // because the adapter hosts the view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.Haven_t_started_class_yet);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setVisibility(View.GONE);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        // Footers are removed first, so the empty view is not shown together with a footer.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showCourseHourList(PageData<TeacherCourseHourEntity> pageData, boolean pullToRefresh) {
        // A refresh replaces the list rather than extending it. A null page list adds nothing,
        // which leaves the list empty after a refresh.
        if (pullToRefresh) courseHourList.clear();
        if (pageData.getList() != null) {
            courseHourList.addAll(pageData.getList());
        }
        adapter.notifyDataSetChanged();

        // Load-more stays on only while getPage() is below getPageSize(). For example, page 2 with
        // size 10 keeps it on and marks the current load complete, while page 10 with size 10
        // turns it off.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }
        // Checked after the update, so a refresh that returns nothing also shows the empty view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
