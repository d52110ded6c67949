/*
 * Shows one week's lessons grouped by day and lets the user switch weeks or pick a lesson.
 * initData asks the presenter for the weeks, and the presenter's answers arrive through showWeeks,
 * showWeek and showCourses. These fill mWeeks, the week line and mDays. Choosing a week in the
 * dialog asks the presenter for that week's lessons. Choosing a lesson posts the event and
 * finishes.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.TimetableSelectedEvent;
import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.di.component.DaggerVideoSelectTimetableComponent;
import com.torremex.b.app.modules.video.di.module.SelectTimetableModule;
import com.torremex.b.app.modules.video.model.entity.CouresListEntity;
import com.torremex.b.app.modules.video.model.entity.WeekEntity;
import com.torremex.b.app.modules.video.presenter.SelectTimetablePresenter;
import com.torremex.b.app.modules.video.ui.adapter.CourseDayAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the lesson a classroom video was recorded in: the lessons of one week, day by day; the
 * week line opens the list of weeks. A picked lesson is posted as a {@link TimetableSelectedEvent}
 * of type 3 (classroom video), as the timetable's own lesson picker does, and the screen closes.
 */
public class VideoSelectTimetableActivity extends BaseToolbarActivity<SelectTimetablePresenter>
        implements CourseListContract.View {

    private TextView mTvWeek;
    private RecyclerView mRecyclerView;
    private CourseDayAdapter mDayAdapter;
    /**
     * Never reassigned: showCourses clears and refills this same list, the one handed to
     * CourseDayAdapter, and then calls notifyDataSetChanged.
     */
    private final List<CouresListEntity> mDays = new ArrayList<>();
    /**
     * Holds the weeks from the last showWeeks; the dialog's item positions index into this list.
     */
    private final List<WeekEntity> mWeeks = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoSelectTimetableComponent.builder()
                .appComponent(appComponent)
                .selectTimetableModule(new SelectTimetableModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_select_timetable;
    }

    @Override
    public void initView() {
        mTvWeek = findViewById(R.id.tv_week);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDayAdapter = new CourseDayAdapter(mDays);
        mRecyclerView.setAdapter(mDayAdapter);
        mDayAdapter.setOnCourseClickListener(new CourseDayAdapter.OnCourseClickListener() {
            @Override
            public void onCourseSelected(String date, CouresListEntity.CourseListBean course) {
                // Type 3 is VideoAddActivity.TYPE_CLASSROOM. The date comes from the adapter's
                // day, not from the course. VideoAddActivity must already be registered on
                // EventBus to receive this before finish.
                EventBus.getDefault().post(new TimetableSelectedEvent(date, course.getScheduleId(),
                        course.getCourseName(), course.getClassName(), 3));
                finish();
            }
        });
        mTvWeek.setOnClickListener(v -> chooseWeek());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadWeeks();
    }

    /**
     * Lets the user pick another week from the list the server gave.
     */
    private void chooseWeek() {
        // Before the weeks arrive, or when the answer held none, tapping the week line does
        // nothing.
        if (mWeeks.isEmpty()) {
            return;
        }
        // names is built in the same order as mWeeks, so the dialog's which picks the matching
        // week, e.g. item 2 loads mWeeks.get(2).
        String[] names = new String[mWeeks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = weekText(mWeeks.get(i));
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> mPresenter.loadCourseList(mWeeks.get(which), true))
                .show();
    }

    private String weekText(WeekEntity week) {
        // The current week shows the This_week string. Any other week shows its start date, " - ",
        // then its end date.
        return week.isNowWeek() ? getString(R.string.This_week)
                : week.getStartDate() + " - " + week.getEndDate();
    }

    @Override
    public void showWeeks(PageData<WeekEntity> weeks) {
        mWeeks.clear();
        // A null list leaves mWeeks empty, so chooseWeek opens no dialog.
        if (weeks.getList() != null) {
            mWeeks.addAll(weeks.getList());
        }
    }

    @Override
    public void showWeek(WeekEntity weekEntity) {
        mTvWeek.setText(weekText(weekEntity));
    }

    @Override
    public void showCourses(PageData<CouresListEntity> courses) {
        mDays.clear();
        // A null list is handled like an empty one.
        if (courses.getList() != null) {
            mDays.addAll(courses.getList());
        }
        // The adapter is notified even when the list is empty, so the previous week's lessons
        // never stay on screen.
        mDayAdapter.notifyDataSetChanged();
        if (mDays.isEmpty()) {
            showMessage(getString(R.string.No_lessons_this_week));
        }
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
        AppUtils.makeText(this, message);
    }
}
