/*
 * Shows one week of scheduled courses, one day at a time, with three drop-down filter panels for
 * the week (year and week wheels), the classroom and the teacher. initData reads the
 * TimetableInitEntity extra, sets the week range from today, builds the day title row and the
 * filter panels, and then asks the presenter for the week's list. The presenter answers through
 * showTimetables, which stores the page; refreshCourses then copies the selected day's courses
 * into the list adapter. weekStart, weekEnd, classroomId and teacherId are shared state that
 * loadTimetable reads, so every filter action sets them first and then reloads. filterIndex
 * records which panel is open, so opening one panel closes any other, and an EventBus subscription
 * reloads the list when a TimetableAddHolder event with count 4 arrives.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.b.app.modules.timetable.component.DaggerTimetableListComponent;
import com.torremex.b.app.modules.timetable.di.TimetableListModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableWeekEntity;
import com.torremex.b.app.modules.timetable.presenter.TimetableListPresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.ClassroomFilterAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TeacherFilterAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableListAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableTitleAdapter;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of TimetableListContract: the presenter calls showLoading, stopLoading,
 * showMessage and showTimetables, and this activity calls the presenter only through
 * loadTimetable.
 */
public class TimetableListActivity extends BaseToolbarActivity<TimetableListPresenter> implements TimetableListContract.TimetableListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerViewTitle)
    RecyclerView     mRecyclerViewTitle;
    @BindView(R.id.recyclerViewFilter2)
    RecyclerView     recyclerViewFilter2;
    @BindView(R.id.recyclerViewFilter3)
    RecyclerView     recyclerViewFilter3;
    private ClassroomFilterAdapter classroomAdapter;
    private TeacherFilterAdapter   teacherAdapter;

    /**
     * Backing list of courseAdapter; refreshCourses clears and refills this same instance, so the
     * adapter needs only a notify, not a new list.
     */
    private List<TimetableListEntity.CourseListBean> courses          = new ArrayList<>();
    /**
     * Holds eight entries after refreshWeekTitles: index 0 carries the week start for the week
     * cell, and indexes 1 to 7 each hold one day of the week.
     */
    private List<TimetableSelectTimeTitleEntity>     titles           = new ArrayList<>();
    @BindView(R.id.ll_filter1)
    LinearLayout llFilter1;
    @BindView(R.id.ll_filter2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter3)
    LinearLayout llFilter3;

    @BindView(R.id.rl_filter1)
    RelativeLayout rlFilter1;
    @BindView(R.id.rl_filter2)
    RelativeLayout rlFilter2;
    @BindView(R.id.rl_filter3)
    RelativeLayout rlFilter3;

    @BindView(R.id.tv_filter1_title)
    TextView tvFilter1Title;
    @BindView(R.id.tv_filter2_title)
    TextView tvFilter2Title;
    @BindView(R.id.tv_filter3_title)
    TextView tvFilter3Title;
    @BindView(R.id.tv_filter1_icon)
    ImageView tvIilter1Icon;
    @BindView(R.id.tv_filter2_icon)
    ImageView tvIilter2Icon;
    @BindView(R.id.tv_filter3_icon)
    ImageView tvIilter3Icon;

    private TimetableListAdapter courseAdapter;
    private TimetableTitleAdapter titleAdapter;
    /**
     * Last page returned by the presenter; it stays null until the first showTimetables call, and
     * refreshCourses then shows the empty view.
     */
    private PageData<TimetableListEntity> pageData;
    private Date           today  = new Date();
    /**
     * Set to today's yyyy-MM-dd only when the displayed week contains today; refreshCourses
     * matches it against scheduleDate when no day position is selected.
     */
    private String         todayDate;
    private TimetableInitEntity initEntity;
    /**
     * Is 0 when no filter panel is open, or 1, 2 or 3 for the week, classroom or teacher panel
     * that is currently open.
     */
    private int            filterIndex = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTimetableListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .timetableListModule(new TimetableListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        // Eight columns give one row for the eight title entries: the week cell followed by seven
        // day cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewTitle.setLayoutManager(gridLayoutManager);
        titleAdapter = new TimetableTitleAdapter(this, titles);
        mRecyclerViewTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Tapping the week cell's tv_week child resets the range to the dates
                    // DateUtils.getWeek1 and getWeek7 give for today, then redraws the titles and
                    // reloads.
                    case R.id.tv_week:
                        weekStart = DateUtils.getWeek1(today);
                        weekEnd = DateUtils.getWeek7(today);
                        refreshWeekTitles();
                        loadTimetable();
                        break;
                }
            }
        });
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the week cell and not a day, so it never becomes the selection;
                // positions 1 to 7 are compared with each day's dayno in refreshCourses.
                if (position == 0) return;
                titleAdapter.setSelectedPosition(position);
                titleAdapter.notifyDataSetChanged();
                // Only the local filter runs here, with no reload, because pageData already holds
                // every day of the displayed week.
                refreshCourses();

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new TimetableListAdapter(courses);
        mRecyclerView.setAdapter(courseAdapter);

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra keys must match the ones CourseDetailsActivity reads; the name sent is
                // the course name and the class name joined by a space.
                Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                intent.putExtra("scheduleId",courses.get(position).getScheduleId());
                intent.putExtra("courseName",courses.get(position).getCourseName()+" "+courses.get(position).getClassName());
                intent.putExtra("scheduDate",courses.get(position).getScheduleDate());
                AppUtils.startActivity(getActivity(),intent);
            }
        });

        // Registered here and unregistered in onDestroy, so events reach onMessageEvent only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Picks a single day out of pageData: by dayno when a title position is selected, otherwise by
     * today's date.
     */
    private void refreshCourses() {
        courses.clear();
        if (pageData != null && pageData.getList() != null) {
            // With position 3 selected, for example, the day whose dayno equals "3" is copied and
            // the loop stops at that first match.
            Integer selectedPosition = titleAdapter.getSelectedPosition();
            for (int i = 0; i < pageData.getList().size(); i++) {
                if(selectedPosition != null){
                    if (titleAdapter.getSelectedPosition() != null
                            && pageData.getList().get(i).getDayno().equals(selectedPosition.toString())) {
                        courses.addAll(pageData.getList().get(i).getCourseList());
                        break;
                    }
                } else{
                    // This branch runs only while no title is selected, and it depends on
                    // todayDate having been set by refreshWeekTitles.
                    if (pageData.getList().get(i).getScheduleDate().equals(todayDate)) {
                        courses.addAll(pageData.getList().get(i).getCourseList());
                        break;
                    }
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
        // If no day matched or the matched day has no courses, the adapter is empty and the
        // placeholder layout takes its place.
        if (courseAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching Intent must carry a TimetableInitEntity under this key, because the
        // classroom and teacher list calls below use it without a null check.
        initEntity = (TimetableInitEntity) getIntent().getSerializableExtra("TimetableInitEntity");
        // The start of the range comes from today, so the first request always covers the week
        // that DateUtils.getWeek1 gives for today.
        weekStart = DateUtils.getWeek1(today);
        weekEnd = DateUtils.getWeek7(today);
        // refreshWeekTitles writes into titleAdapter, so initView must already have created that
        // adapter before this call.
        refreshWeekTitles();
        initFilterViews();
        // A null classroom or teacher list leaves that filter's RecyclerView without an adapter,
        // and its id stays null.
        if(initEntity.getClassroomList() != null)
            setupClassroomFilter(initEntity.getClassroomList());
        if(initEntity.getTeacherList() != null)
            setupTeacherFilter(initEntity.getTeacherList());
        loadTimetable();
    }

    /**
     * Sends both range ends as yyyy-MM-dd; a null classroomId or teacherId, which is the start
     * state and the "all" choice, adds no filter for that field.
     */
    private void loadTimetable() {
        mPresenter.queryTimetableList(classroomId
                , DateUtils.getString(weekStart, "yyyy-MM-dd")
                , DateUtils.getString(weekEnd, "yyyy-MM-dd")
                , teacherId);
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
        AppUtils.makeText(this.getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showTimetables(PageData<TimetableListEntity> pageData) {
        // Stores the page before refreshing, because refreshCourses reads the field and not a
        // parameter.
        this.pageData = pageData;
        refreshCourses();
    }

    public void showEmptyView() {
        // Inflates against the RecyclerView's parent only for layout params and does not attach,
        // since the adapter then owns the view as its empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_class_schedule_is_empty);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.If_you_dot_t_have_a_class_there_is_no_income_Let_s_start_the_class);
        // Footers are removed first so only the empty view shows beneath an empty list.
        courseAdapter.removeAllFooterView();
        courseAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(TimetableAddHolder event) {
        // Only a count of 4 triggers a reload; any other count is ignored.
        if (event.getCount()==4) {
            loadTimetable();
        }
    }

    /**
     * Rebuilds the filter label and all eight title entries from weekStart and weekEnd, and picks
     * the default day selection.
     */
    private void refreshWeekTitles() {
        // Compares formatted days rather than Date objects, so any time of day on the same start
        // date still counts as this week.
        if(DateUtils.getString(weekStart, "yyyy-MM-dd").equals(DateUtils.getString(DateUtils.getWeek1(today), "yyyy-MM-dd"))){
            tvFilter1Title.setText(TimetableListActivity.this.getString(R.string.This_week));
        }else {
            // Outside this week the label reads like "03/04-03/10 ": start and end as MM/dd with a
            // trailing space.
            tvFilter1Title.setText(
                    DateUtils.getString(weekStart, "MM/dd") +
                            "-" + DateUtils.getString(weekEnd, "MM/dd") + " ");
        }
        titles.clear();
        TimetableSelectTimeTitleEntity entity = new TimetableSelectTimeTitleEntity();
        entity.setWeek1(weekStart);
        titles.add(entity);
        // Day i of the week is weekStart plus i days and is stored at titles index i + 1, which is
        // why today's position is i + 1.
        for (int i = 0; i < 7; i++) {
            Date date = DateUtils.addDays(weekStart, i);
            entity = new TimetableSelectTimeTitleEntity();
            entity.setWeek(DateUtils.getStrWeek(this, date));
            entity.setDate(DateUtils.getString(date, "MM") + "/" + DateUtils.getString(date, "dd"));
            if (DateUtils.getString(today, "yyyy-MM-dd").equals(DateUtils.getString(date, "yyyy-MM-dd"))) {
                todayDate = DateUtils.getString(date, "yyyy-MM-dd");
                entity.setToday(true);
                // Today becomes the default only when nothing is selected yet, so after a week
                // change the earlier day position stays selected and is applied to the new week.
                if (titleAdapter.getSelectedPosition() == null) {
                    titleAdapter.setSelectedPosition(i + 1);
                }
            }
            titles.add(entity);
        }
        titleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_filter1, R.id.rl_filter1})
    void onClickFilter1(){
        // When no panel is open, or this panel is the open one, there is nothing else to close;
        // otherwise the other open panel is hidden and its icon reset.
        if(filterIndex == 0 || filterIndex == 1){
        }else{
            if(filterIndex == 2){
                rlFilter2.setVisibility(View.GONE);
                tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if(filterIndex == 3){
                rlFilter3.setVisibility(View.GONE);
                tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
            }
            filterIndex = 0;
        }
        // Then this panel toggles: opening it shows icon_table_pull and records index 1, while
        // closing it shows icon_table_drop and clears the index.
        if(rlFilter1.getVisibility() == View.GONE){
            filterIndex = 1;
            rlFilter1.setVisibility(View.VISIBLE);
            tvIilter1Icon.setImageResource(R.drawable.icon_table_pull);
        }else{
            filterIndex = 0;
            rlFilter1.setVisibility(View.GONE);
            tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }

    @OnClick({R.id.ll_filter2, R.id.rl_filter2})
    void onClickFilter2(){
        // Follows the same pattern as onClickFilter1: close panel 1 or 3 if one is open, then
        // toggle the classroom panel and record index 2.
        if(filterIndex == 0 || filterIndex == 2){
        }else{
            if(filterIndex == 1){
                rlFilter1.setVisibility(View.GONE);
                tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if(filterIndex == 3){
                rlFilter3.setVisibility(View.GONE);
                tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
            }
            filterIndex = 0;
        }
        if(rlFilter2.getVisibility() == View.GONE){
            filterIndex = 2;
            rlFilter2.setVisibility(View.VISIBLE);
            tvIilter2Icon.setImageResource(R.drawable.icon_table_pull);
        }else{
            filterIndex = 0;
            rlFilter2.setVisibility(View.GONE);
            tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }

    @OnClick({R.id.ll_filter3, R.id.rl_filter3})
    void onClickFilter3(){
        // Follows the same pattern: close panel 1 or 2 if one is open, then toggle the teacher
        // panel and record index 3.
        if(filterIndex == 0 || filterIndex == 3){
        }else{
            if(filterIndex == 1){
                rlFilter1.setVisibility(View.GONE);
                tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if(filterIndex == 2){
                rlFilter2.setVisibility(View.GONE);
                tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
            }
            filterIndex = 0;
        }
        if(rlFilter3.getVisibility() == View.GONE){
            filterIndex = 3;
            rlFilter3.setVisibility(View.VISIBLE);
            tvIilter3Icon.setImageResource(R.drawable.icon_table_pull);
        }else{
            filterIndex = 0;
            rlFilter3.setVisibility(View.GONE);
            tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }

    private WheelView yearWheel ;
    private WheelView weekWheel ;
    private View cancelView ;
    private View okView ;
    private List<String>        years      = new ArrayList<>();
    private List<String>        weekLabels = new ArrayList<>();
    /**
     * Parallel to weekLabels: the wheel's selected index in weekLabels picks the matching range
     * entry here.
     */
    private List<TimetableWeekEntity> weeks = new ArrayList<>();
    private Date weekStart ;
    private Date weekEnd ;

    /**
     * Wires the week panel: the year wheel rebuilds the week list, cancel only toggles the panel,
     * and ok also applies the chosen week.
     */
    public void initFilterViews() {
        yearWheel = (WheelView)findViewById(R.id.wv1);
        weekWheel = (WheelView)findViewById(R.id.wv2);
        cancelView = (TextView)findViewById(R.id.img_cancel);
        okView = (TextView)findViewById(R.id.img_ok);
        initYears();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter1();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the week panel before applying the choice, so the panel closes when it
                // was open.
                onClickFilter1();
                int selectedPosition = weekWheel.getSelectedPosition();
                // The index comes from the wheel that shows weekLabels, which is valid because
                // weeks and weekLabels are filled together in loadWeeks.
                TimetableWeekEntity entity = weeks.get(selectedPosition);
                weekStart = entity.getStartDate();
                weekEnd = entity.getEndDate();
                refreshWeekTitles();
                loadTimetable();
            }
        });
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // Changing the year rebuilds both lists for that year without touching
                // selectedWeek, and the week wheel then restarts at the first week.
                loadWeeks(item,false);
                weekWheel.setItems(weekLabels,0);
            }
        });
        // Index 1 is the middle entry, which initYears fills with the current year.
        yearWheel.setItems(years, 1);
        // selectedWeek has already been set by the initYears call above, through loadWeeks with
        // is_init true.
        weekWheel.setItems(weekLabels,selectedWeek);
    }

    int selectedWeek = 0;
    private void initYears(){
        years.clear();
        Date date = new Date();
        // Date.getYear counts years from 1900, so adding 1900 gives the calendar year Y, and the
        // list becomes Y-1, Y and Y+1.
        years.add(String.valueOf(date.getYear() + 1900 - 1));
        years.add(String.valueOf(date.getYear() + 1900));
        years.add(String.valueOf(date.getYear() + 1900 + 1));
        loadWeeks(String.valueOf(date.getYear() + 1900),true);
    }

    /**
     * Fills weeks and weekLabels for one year; with is_init set, it also records in selectedWeek
     * the index of the current week.
     */
    private void loadWeeks(String year,boolean is_init) {
        weekLabels.clear();
        weeks.clear();
        // Two separate Date objects are built because cur moves forward while yearStart stays
        // fixed as the year to compare against.
        Date yearStart = new Date(year + "/01/01");
        Date cur = new Date(year + "/01/01");
        int index = 0;
        String curWeekStr = null;
        if (is_init) {
            // Only MM/dd is kept, so the match below compares month and day of the week starts and
            // not the year.
            curWeekStr = DateUtils.getString(DateUtils.getWeek1(new Date()),"MM/dd");
        }
        // Each pass records the range around cur, then moves cur to getWeek1(cur) plus seven days;
        // the loop ends once cur falls in the next year, so the first entry is the range around
        // January 1.
        while (yearStart.getYear() == cur.getYear()) {
            String start;
            String end;
            TimetableWeekEntity entity = new TimetableWeekEntity();
            entity.setStartDate(DateUtils.getWeek1(cur));
            entity.setEndDate(DateUtils.getWeek7(cur));
            start = DateUtils.getString(entity.getStartDate(),"MM/dd");
            end = DateUtils.getString(entity.getEndDate(),"MM/dd");
            weeks.add(entity);
            // If no week start matches, selectedWeek keeps its previous value.
            if (is_init && curWeekStr.equals(start)) {
                selectedWeek = index;
            }
            cur = DateUtils.addDays(DateUtils.getWeek1(cur), 7);
            weekLabels.add(start + "-" + end);
            index++;
        }
    }

    /**
     * Position 0 of the classroom list is the "all" entry, so the start value matches the
     * unfiltered state.
     */
    private int selectedClassroom = 0;
    public void setupClassroomFilter(final List<TimetableInitEntity.ClassroomListBean> classrooms) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFilter2.setLayoutManager(layoutManager);
        classroomAdapter = new ClassroomFilterAdapter(classrooms);
        recyclerViewFilter2.setAdapter(classroomAdapter);
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the selected row does nothing, which also skips the reload.
                if(selectedClassroom == position) return;
                //设置选中状态
                classrooms.get(selectedClassroom).setSelect(false);
                classrooms.get(position).setSelect(true);
                //置空选中条件
                selectedClassroom = position;
                // Position 0 clears the filter; in both cases the title is finally set to the
                // tapped row's name, after the panel closes and the reload starts.
                if(position == 0){
                    classroomId = null;
                    tvFilter2Title.setText(getString(R.string.All_classrooms));
                }else{
                    classroomId = classrooms.get(position).getId();
                }
                //刷新筛选条
                onClickFilter2();
                //刷新数据
                loadTimetable();
                //刷新标题
                tvFilter2Title.setText(classrooms.get(position).getName());
                // Redraws the rows so the two setSelect changes above show.
                classroomAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both ids start null, and loadTimetable passes them to the presenter as they are.
     */
    private String classroomId;
    private String teacherId;
    private int selectedTeacher = 0;
    /**
     * Mirrors setupClassroomFilter for teachers: row 0 clears teacherId, any other row uses its
     * getTeacherId, and then the panel closes and the list reloads.
     */
    public void setupTeacherFilter(final List<TimetableInitEntity.TeacherListBean> teachers) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFilter3.setLayoutManager(layoutManager);
        teacherAdapter = new TeacherFilterAdapter(teachers);
        recyclerViewFilter3.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the selected teacher are ignored, which also keeps the flags
                // from being toggled twice.
                if(selectedTeacher == position) return;
                //置空选中条件
                teachers.get(selectedTeacher).setSelect(false);
                teachers.get(position).setSelect(true);
                selectedTeacher = position;
                if(position == 0){
                    teacherId = null;
                    tvFilter3Title.setText(getString(R.string.All_teachers));
                }else {
                    teacherId = teachers.get(position).getTeacherId();
                }
                //刷新筛选条
                onClickFilter3();
                //刷新数据
                loadTimetable();
                //刷新标题

                tvFilter3Title.setText(teachers.get(position).getName());
                // Redraws the rows so the moved selection flag shows.
                teacherAdapter.notifyDataSetChanged();
            }
        });


    }
}
