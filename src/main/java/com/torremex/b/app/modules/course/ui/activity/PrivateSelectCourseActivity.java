/*
 * Shows a list of courses so one can be picked for a private-course row, and reports the pick
 * through EventBus. initView stores the row index from the intent and sets up the list; initData
 * asks the presenter for courses, and showCourses fills the list or shows a placeholder. Tapping a
 * course posts a CourseClassHolder with that course and the stored row index, then closes. A
 * CourseChangedEvent reloads the list, and the add view opens CourseEditActivity.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.torremex.b.app.event.CourseClassHolder;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.timetable.contract.CourseListContract;
import com.torremex.b.app.modules.timetable.component.DaggerSelectCourseComponent;
import com.torremex.b.app.modules.timetable.di.SelectCourseModule;
import com.torremex.b.app.modules.timetable.presenter.SelectCoursePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.select.CourseSelectAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateSelectCourseActivity extends BaseToolbarActivity<SelectCoursePresenter> implements CourseListContract.CourseListView{

    //课程集合
    private List<CourseEntity> courseList =new ArrayList<>();
    //课程适配器
    private CourseSelectAdapter courseAdapter;
    //课程列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //当前课程位置
    private int position;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectCourseComponent
                .builder()
                .appComponent(appComponent)
                .selectCourseModule(new SelectCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_select_course;
    }

    @Override
    public void initView() {
        // A missing extra gives 0, so the pick would be written to the first row.
        position = getIntent().getIntExtra("position", 0);
        courseAdapter = new CourseSelectAdapter(courseList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        //点击选择课程并返回
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter position chooses the course; the field, reached through the class
                // name, is the row index. Example: opened for row 2 and tapping the third course
                // posts courseList.get(2) with row 2.
                EventBus.getDefault().post(new CourseClassHolder(courseList.get(position), PrivateSelectCourseActivity.this.position));
                finish();
            }
        });
        //注册频道，获取刷新信息
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads once at start; later reloads come only from CourseChangedEvent.
        mPresenter.loadCourses();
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
    public void showCourses(PageData<CourseEntity> courseList) {
        // Clearing first makes each load replace the list. A null page list leaves it empty, which
        // shows the placeholder.
        this.courseList.clear();
        if(courseList.getList()!=null) {
            this.courseList.addAll(courseList.getList());
        }

        courseAdapter.notifyDataSetChanged();
        // The placeholder appears only when the adapter has no rows after the refresh.
        if (courseAdapter.getData().size() == 0) {
            showNoDataView();
        }
    }

    /**
     * 无数据占位
     */
    public void showNoDataView(){
        // The parent is passed only for layout params; the view is not attached to it here.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.Pay_attention_to_it);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.You_have_not_entered_course_information_yet);
        // Footers are removed before the empty view is set, and the adapter is set again so the
        // list redraws with the placeholder.
        courseAdapter.removeAllFooterView();
        courseAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(courseAdapter);
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd(){
        AppUtils.startActivity(getActivity(), CourseEditActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so change events stop reloading through a presenter of a closed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 刷新课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent holder){
        // Any CourseChangedEvent reloads the list; the event's contents are not read.
        mPresenter.loadCourses();
    }
}
