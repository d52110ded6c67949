/*
 * Lists courses for the user to pick from and returns the choice over EventBus. A Dagger-injected
 * presenter loads courses when initData runs. It reports back through showLoading, stopLoading,
 * showMessage and showCourses, which rebuild the courses list shown by CourseSelectAdapter.
 * Choosing a row posts a CourseHolder and finishes the screen, and the add button opens
 * CourseEditActivity. A CourseChangedEvent reloads the list; the activity registers on the default
 * EventBus in initView and unregisters in onDestroy.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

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
import com.torremex.b.app.event.CourseHolder;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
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

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SelectCourseActivity extends BaseToolbarActivity<SelectCoursePresenter> implements CourseListContract.CourseListView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CourseSelectAdapter adapter;
    /**
     * The same list instance is given to the adapter and refilled by showCourses, so it must not
     * be replaced by a new list.
     */
    private List<CourseEntity> courses = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter; the module is built with this activity.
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

        adapter = new CourseSelectAdapter(courses);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Transparent 1dp divider: rows are spaced apart with no visible line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posting happens before finish(), so a CourseHolder subscriber gets the picked
                // course as this screen closes.
                CourseEntity entity = courses.get(position);
                EventBus.getDefault().post(new CourseHolder(entity));
                finish();
            }
        });
        // Needed for onMessageEvent to receive CourseChangedEvent; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Initial load; reloads after that are driven by CourseChangedEvent.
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
    public void showCourses(PageData<CourseEntity> courses) {
        // Emptied before copying so repeated loads do not duplicate rows; a null page list yields
        // no rows and then the placeholder.
        this.courses.clear();
        if(courses.getList()!=null){
            this.courses.addAll(courses.getList());
        }
        adapter.notifyDataSetChanged();
        // With zero rows the no-data view replaces the list.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd() {
        AppUtils.startActivity(getActivity(), CourseEditActivity.class);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the EventBus subscription so the destroyed activity is no longer referenced by it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Inflates the shared no-data layout with the RecyclerView's parent for layout params, without
     * attaching it. It sets the course-specific message, removes footers, installs the view as the
     * adapter's empty view, and reassigns the adapter so the change is drawn.
     */
    public void showEmptyView() {
        View errorView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        View submit = errorView.findViewById(R.id.tv_title);
        ((TextView)submit).setText(getString(R.string.Pay_attention_to_it));
        View submit1 = errorView.findViewById(R.id.tv_content);
        ((TextView)submit1).setText(R.string.You_have_not_entered_course_information_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(errorView);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Runs on the main thread; every CourseChangedEvent re-requests the whole course list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent event) {
        mPresenter.loadCourses();
    }
}
