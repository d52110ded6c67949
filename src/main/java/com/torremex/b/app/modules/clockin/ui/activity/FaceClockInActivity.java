/*
 * Lists the courses that can be checked in by face, asking the presenter for them each time the
 * activity resumes and whenever an IdHolder event with id 4 arrives on the main thread. The
 * presenter answers through showCourses, which refills the list the adapter displays, or shows an
 * explanatory empty view when nothing comes back. Tapping a course opens
 * FaceClockinDetecterActivity with that course's schedule id and a display name. A button opens
 * ClockInActivity, and the toolbar offers a history screen only to users who hold the matching
 * permission.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.IdHolder;
import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.b.app.modules.clockin.di.component.DaggerFaceClockInComponent;
import com.torremex.b.app.modules.clockin.di.FaceClockInModule;
import com.torremex.b.app.modules.clockin.model.entity.ClockInCourseEntity;
import com.torremex.app.modules.clockin.presenter.FaceClockInPresenter;
import com.torremex.b.app.modules.clockin.ui.adapter.FaceClockInAdapter;
import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸识别考勤
 */
public class FaceClockInActivity extends BaseToolbarActivity<FaceClockInPresenter> implements ClockInCourseContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built on this list instance; showCourses refills it in place and then
     * notifies the adapter.
     */
    private List<ClockInCourseEntity> mCourses = new ArrayList<>();

    private FaceClockInAdapter mAdapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaceClockInComponent.builder()
                .appComponent(appComponent)
                .faceClockInModule(new FaceClockInModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_clockin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FaceClockInAdapter(mCourses);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(hostActivity(), FaceClockinDetecterActivity.class);
                // Extras are read from the tapped row at click time, so they reflect the latest
                // list loaded by showCourses.
                intent.putExtra("scheduleId", mCourses.get(position).getScheduleId());
                // The display name joins course and class with one space, e.g. course "Math" and
                // class "Grade 2" give "Math Grade 2".
                intent.putExtra("scheduleName", mCourses.get(position).getCourseName() + " " + mCourses.get(position).getClassName());
                AppUtils.startActivity(hostActivity(), intent);
            }
        });
        // Registration here is paired with unregister in onDestroy, so IdHolder events reach this
        // activity while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list each time the activity returns to the foreground,
        // including after the detector or check-in screens close.
        mPresenter.loadCourses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The history item is added only for users holding app:daka:history; returning true still
        // shows the menu, which may then be empty.
        if (AuthenticationUtils.hasPermission("app:daka:history"))
            getMenuInflater().inflate(R.menu.menu_clockin_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_history){
            AppUtils.startActivity(this,ClockInHistoryActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_checkin)
    void onclickCheckin() {
        AppUtils.startActivity(this, ClockInActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder idHolder) {
        // Only id 4 triggers a reload; any other IdHolder id is ignored here.
        if (idHolder.getId() == 4) {
            mPresenter.loadCourses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        AppUtils.makeText(this, message);
    }

    @Override
    public Activity hostActivity() {
        return this;
    }

    @Override
    public void showCourses(PageData<ClockInCourseEntity> data) {
        mCourses.clear();
        // A null page list is treated like an empty one.
        if (data.getList() != null)
            mCourses.addAll(data.getList());
        mAdapter.notifyDataSetChanged();
        // Checked after the refill so that an empty result swaps in the explanatory empty view.
        if (mAdapter.getData().size()==0){
            showEmptyView();
        }
    }
    public void showEmptyView() {
        // Inflated against the RecyclerView's parent for layout parameters but not attached; the
        // adapter displays it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_detects_that_there_is_currently_no_class_information_that_can_be_checked_in);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Please_check_if_there_is_a_course_schedule_today);
        // Footers are removed so only the empty view appears, and the adapter is set on the
        // RecyclerView again afterwards.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }
}
