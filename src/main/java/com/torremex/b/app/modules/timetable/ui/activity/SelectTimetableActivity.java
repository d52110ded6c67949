/*
 * Shows one week of a timetable as an eight-column grid, where each row is a time slot followed by
 * seven day cells, and lets the user pick a course cell, which is posted on EventBus as a
 * TimetableSelectedEvent before the activity finishes. initData sets the displayed week from
 * today, asks the presenter for the grid and for the filter lists, and builds the header row and
 * the week picker; the presenter answers through showSelectableTimes and showTimetableInit.
 * startDate, endDate, classroomId and teacherId are shared state that every requestTimetable call
 * sends, so the week picker, the header's week cell and both list filters each change one of them
 * and then request again. The three drop-down panels (week, classroom, teacher) are kept mutually
 * exclusive through selectedFilter.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.torremex.b.app.event.TimetableSelectedEvent;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;
import com.torremex.b.app.modules.timetable.component.DaggerSelectTimetableComponent;
import com.torremex.b.app.modules.timetable.di.SelectTimetableModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableInitEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableWeekEntity;
import com.torremex.b.app.modules.timetable.presenter.SelectTimetablePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.ClassroomFilterAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TeacherFilterAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableGridAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableTitleAdapter;
import com.torremex.b.app.modules.timetable.ui.dialog.ClassSelectDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.GridDividerItemDecoration;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择课程表时间 ， 课程
 */
public class SelectTimetableActivity extends BaseToolbarActivity<SelectTimetablePresenter> implements TimetableSelectTimeContract.TimetableSelectTimeView {

    @BindView(R.id.recyclerViewTitle)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_filter1)
    LinearLayout llFilter1;
    @BindView(R.id.ll_filter2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter3)
    LinearLayout llFilter3;

    /**
     * Flat cell list backing the grid: each time slot adds eight entries, so position / 8 is the
     * row and position % 8 the column, column 0 being the time label.
     */
    private List<TimetableSelectTimeEntity.KebiaoResultListBean> items = new ArrayList<>();
    /**
     * Eight header cells rebuilt by refreshTitles: one carrying the week start, then one per day.
     */
    private List<TimetableSelectTimeTitleEntity> titles = new ArrayList<>();

    /**
     * First and last day of the displayed week; requestTimetable sends them as yyyy-MM-dd, and
     * showSelectableTimes dates its placeholder cells from startDate.
     */
    private Date startDate;
    private Date endDate;

    private TimetableTitleAdapter titleAdapter;
    private TimetableGridAdapter timetableAdapter;

    /**
     * Created on the first click on a cell holding more than one course and reused afterwards.
     */
    private ClassSelectDialog countPopup;


    /**
     * Fixed when the activity is created, so the "this week" label and the today mark keep that
     * date even if the screen stays open past midnight.
     */
    private Date today = new Date();

    /**
     * Which drop-down panel is open: 0 none, 1 week picker, 2 classroom list, 3 teacher list.
     */
    private int selectedFilter = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity.
        DaggerSelectTimetableComponent
                .builder()
                .initialize(appComponent)
                .selectTimetableModule(new SelectTimetableModule(this))
                .build()
                .inject(this);
    }

    /**
     * Kept in a field so showSelectableTimes can remove it while the grid is empty and add the
     * same instance back once data arrives.
     */
    private GridDividerItemDecoration itemDecoration;

    @Override
    public void initView() {
        // 顶部时间
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        // Eight columns in both grids, so each header cell lines up over its grid column.
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // 设置菜单区域分割线样式
        mRecyclerViewTitle.addItemDecoration(new GridDividerItemDecoration(AppUtils.dip2px(this, 1.0F), getResources().getColor(R.color.color_ea)));

        mRecyclerViewTitle.setLayoutManager(gridLayoutManager);

        titleAdapter = new TimetableTitleAdapter(this, titles);
        mRecyclerViewTitle.setAdapter(titleAdapter);

        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The week cell of the header jumps back to the week containing today, whatever
                // week is shown.
                if (view.getId() == R.id.tv_week) {
                    startDate = DateUtils.getWeek1(today);
                    endDate = DateUtils.getWeek7(today);
                    refreshTitles();
                    requestTimetable();
                }
            }
        });

        // Grid for the cells, with the same eight-column span as the header.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 8);

        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);


        // 设置菜单区域分割线样式
        itemDecoration = new GridDividerItemDecoration(AppUtils.dip2px(this, 1.0F), getResources().getColor(R.color.color_ea));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(gridLayoutManager1);

        timetableAdapter = new TimetableGridAdapter(items);
        mRecyclerView.setAdapter(timetableAdapter);

        timetableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so the dialog listener below can still read this cell's date when it
                // fires.
                final TimetableSelectTimeEntity.KebiaoResultListBean item = items.get(position);
                // Skips the time-label column, the placeholder cells that showSelectableTimes
                // creates with enable set to true, and any cell whose isStop is not exactly "0",
                // which includes a null isStop.
                if (position % 8 == 0 || item.isEnable() || !"0".equals(item.getIsStop())) {
                    return;
                }
                // With several courses in one cell the user picks one in the dialog; otherwise the
                // cell's own schedule fields are sent at once.
                if (item.getKebiaoCount().size() > 1) {
                    if (countPopup == null) {
                        countPopup = new ClassSelectDialog(SelectTimetableActivity.this);
                    }
                    // 每次点击都绑定当前格子的课程
                    countPopup.setListener(new ClassSelectDialog.OnClassSelectListener() {
                        @Override
                        public void onClassSelected(TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean kebiaoCount) {
                            // The event takes the cell's date but the chosen course's schedule id,
                            // course name and class name.
                            EventBus.getDefault().post(new TimetableSelectedEvent(item.getScheduDate(), kebiaoCount.getScheduleId(), kebiaoCount.getCourseName(), kebiaoCount.getClassName(), 3));
                            SelectTimetableActivity.this.finish();
                        }
                    });
                    // Items are set again on each click because the one dialog is shared between
                    // cells.
                    countPopup.setItems(item.getKebiaoCount());
                    countPopup.show();

                } else {
                    // Same event shape as the dialog path, built from the cell itself; finish
                    // closes this screen once the selection is posted.
                    EventBus.getDefault().post(new TimetableSelectedEvent(item.getScheduDate(), item.getScheduleId(), item.getCourseName(), item.getClassName(), 3));
                    SelectTimetableActivity.this.finish();
                }

            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // These bounds must be set before requestTimetable and refreshTitles read them.
        startDate = DateUtils.getWeek1(today);
        endDate = DateUtils.getWeek7(today);
        requestTimetable();
        // Loads the classroom and teacher lists, which come back through showTimetableInit.
        mPresenter.loadInitData();
        refreshTitles();

        // Builds the week picker, which selects the current week of the current year by default.
        initWheelViews();

    }

    private void requestTimetable() {
        // The first argument is always null here; a null classroomId or teacherId stands for the
        // "all" entry of its filter.
        mPresenter.loadTimetable(null, classroomId, DateUtils.getString(startDate, "yyyy-MM-dd"), DateUtils.getString(endDate, "yyyy-MM-dd"), teacherId);
    }

    private void refreshTitles() {
        // Compared as day strings, so the time of day held in startDate does not matter, and a
        // week picked on the wheel that equals the current week still shows the "this week" label.
        if (DateUtils.getString(startDate, "yyyy-MM-dd").equals(DateUtils.getString(DateUtils.getWeek1(today), "yyyy-MM-dd"))) {
            tvFilter1Title.setText(getString(R.string.This_week)); // 本周
        } else {
            // Any other week is shown as a range, for example 03/02-03/08 followed by a space.
            tvFilter1Title.setText(DateUtils.getString(startDate, "MM/dd") + "-" + DateUtils.getString(endDate, "MM/dd") + " ");
        }
        titles.clear();
        // Header cell 0 sits above the time column and only carries the week start.
        titles.add(new TimetableSelectTimeTitleEntity().setWeek1(startDate));
        for (int i = 0; i < 7; i++) {
            // Day i, for i from 0 to 6, is startDate plus i days and fills header cell i+1; the
            // one equal to today by yyyy-MM-dd is flagged.
            Date date = DateUtils.addDays(startDate, i);
            TimetableSelectTimeTitleEntity entity = new TimetableSelectTimeTitleEntity();
            entity.setWeek(DateUtils.getStrWeek(this, date));
            entity.setDate(DateUtils.getString(date, "MM") + "/" + DateUtils.getString(date, "dd"));
            if (DateUtils.getString(today, "yyyy-MM-dd").equals(DateUtils.getString(date, "yyyy-MM-dd"))) {
                entity.setToday(true);
            }
            titles.add(entity);
        }
        titleAdapter.notifyDataSetChanged();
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
    public void onSuspendSuccess() {


    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showSelectableTimes(List<TimetableSelectTimeEntity> list) {
        // Rebuilt from scratch on each response; a null list leaves the grid empty and shows the
        // empty view.
        items.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // 每行第一格为时间段，其后七格对应一周七天
                TimetableSelectTimeEntity.KebiaoResultListBean bean = new TimetableSelectTimeEntity.KebiaoResultListBean();
                bean.setStartTime(list.get(i).getStartTime());
                bean.setEndTime(list.get(i).getEndTime());
                // Column 0 of the row: only start and end time are set.
                items.add(bean);

                List<TimetableSelectTimeEntity.KebiaoResultListBean> kebiaoResultList = list.get(i).getKebiaoResultList();

                List<TimetableSelectTimeEntity.KebiaoResultListBean> list1 = new ArrayList<>();
                // Seven placeholders with index "1" to "7"; enable true marks them as not
                // selectable in the click handler, and placeholder j is dated startDate plus j-1
                // days.
                for (int j = 1; j < 8; j++) {
                    TimetableSelectTimeEntity.KebiaoResultListBean bean2 = new TimetableSelectTimeEntity.KebiaoResultListBean();
                    bean2.setEnable(true);
                    bean2.setIndex(String.valueOf(j));
                    bean2.setDate(DateUtils.addDays(startDate, j - 1));
                    bean2.setStartTime(bean.getStartTime());
                    bean2.setEndTime(bean.getEndTime());
                    list1.add(bean2);
                }

                // 用已有课程替换对应星期的空位
                for (int j = 0; kebiaoResultList != null && j < kebiaoResultList.size(); j++) {
                    TimetableSelectTimeEntity.KebiaoResultListBean bean2 = kebiaoResultList.get(j);
                    if (!TextUtils.isEmpty(bean2.getIndex())) {
                        // Index is 1-based: a server cell with index "3" becomes 2 and takes the
                        // slot of the third placeholder, the one dated startDate plus 2 days. It
                        // must parse as an int from 1 to 7, otherwise parseInt or remove throws;
                        // cells with an empty index are dropped.
                        int index = Integer.parseInt(bean2.getIndex()) - 1;
                        // Remove then add at the same index keeps the row at seven cells; a second
                        // server cell with the same index replaces the first.
                        list1.remove(index);
                        list1.add(index, bean2);
                    }
                }

                // Each row thus adds 1 + 7 = 8 entries; for example 5 time slots give 40 cells.
                items.addAll(list1);
            }
        }
        timetableAdapter.notifyDataSetChanged();
        // The divider is drawn only when there are cells: it is removed while the grid is empty
        // and added back once, and the count check keeps the same instance from being added twice.
        if (timetableAdapter.getData().size() == 0) {
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecoration(itemDecoration);
            }
            showEmptyView();

        } else {
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(itemDecoration);
            }
        }
    }



    public void showEmptyView() {
        // Inflated against the RecyclerView's parent for its layout params but not attached, since
        // the adapter takes it as the empty view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.The_class_schedule_is_empty);
        timetableAdapter.removeAllFooterView();
        timetableAdapter.setEmptyView(view);
        // Re-assigning the adapter makes the RecyclerView drop its views and rebind, so the empty
        // view appears.
        mRecyclerView.setAdapter(timetableAdapter);
    }

    @Override
    public void showTimetableInit(TimetableInitEntity entity) {
        // Either list may be null, in which case that filter panel gets no adapter.
        if (entity.getClassroomList() != null) {
            setupClassroomFilter(entity.getClassroomList());
        }
        if (entity.getTeacherList() != null) {
            setupTeacherFilter(entity.getTeacherList());
        }
    }

    // 筛选框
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


    @OnClick({R.id.ll_filter1, R.id.tv_filter1_title})
    void onClickFilter1() {
        // Another open panel is closed first and its drop icon restored, so at most one panel is
        // visible. Example: with the classroom panel open (selectedFilter 2), a tap here hides it,
        // resets to 0, then opens the week panel and sets 1.
        if (selectedFilter != 0 && selectedFilter != 1) {
            if (selectedFilter == 2) {
                rlFilter2.setVisibility(View.GONE);
                tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if (selectedFilter == 3) {
                rlFilter3.setVisibility(View.GONE);
                tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
            }
            selectedFilter = 0;
        }
        // Toggle: a hidden panel opens with the pull icon, while an open one closes and leaves
        // nothing selected.
        if (rlFilter1.getVisibility() == View.GONE) {
            selectedFilter = 1;
            rlFilter1.setVisibility(View.VISIBLE);
            tvIilter1Icon.setImageResource(R.drawable.icon_table_pull);
        } else {
            selectedFilter = 0;
            rlFilter1.setVisibility(View.GONE);
            tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }

    @OnClick({R.id.ll_filter2, R.id.tv_filter2_title})
    void onClickFilter2() {
        // Same exclusivity as onClickFilter1, for the classroom panel.
        if (selectedFilter != 0 && selectedFilter != 2) {
            if (selectedFilter == 1) {
                rlFilter1.setVisibility(View.GONE);
                tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if (selectedFilter == 3) {
                rlFilter3.setVisibility(View.GONE);
                tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
            }
            selectedFilter = 0;
        }
        if (rlFilter2.getVisibility() == View.GONE) {
            selectedFilter = 2;
            rlFilter2.setVisibility(View.VISIBLE);
            tvIilter2Icon.setImageResource(R.drawable.icon_table_pull);
        } else {
            selectedFilter = 0;
            rlFilter2.setVisibility(View.GONE);
            tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }

    @OnClick({R.id.ll_filter3, R.id.tv_filter3_title})
    void onClickFilter3() {
        // Same exclusivity as onClickFilter1, for the teacher panel.
        if (selectedFilter != 0 && selectedFilter != 3) {
            if (selectedFilter == 1) {
                rlFilter1.setVisibility(View.GONE);
                tvIilter1Icon.setImageResource(R.drawable.icon_table_drop);
            }
            if (selectedFilter == 2) {
                rlFilter2.setVisibility(View.GONE);
                tvIilter2Icon.setImageResource(R.drawable.icon_table_drop);
            }
            selectedFilter = 0;
        }
        if (rlFilter3.getVisibility() == View.GONE) {
            selectedFilter = 3;
            rlFilter3.setVisibility(View.VISIBLE);
            tvIilter3Icon.setImageResource(R.drawable.icon_table_pull);
        } else {
            selectedFilter = 0;
            rlFilter3.setVisibility(View.GONE);
            tvIilter3Icon.setImageResource(R.drawable.icon_table_drop);
        }
    }


    // =============== 时间筛选控件  ===================

    private WheelView yearWheel;
    private WheelView weekWheel;

    private View cancelView;
    private View okView;

    /**
     * Position of the current week in the week wheel, set by loadWeeks when it runs with
     * markSelected; changing the year does not reset it.
     */
    int selectedWeekIndex = 0;
    /**
     * Three years, last, current and next, so index 1 is the current year.
     */
    private List<String> years = new ArrayList<>();
    private List<String> weekLabels = new ArrayList<>();
    /**
     * Parallel to weekLabels: the label at position p describes weeks.get(p), which lets the OK
     * button map the wheel position back to dates.
     */
    private List<TimetableWeekEntity> weeks = new ArrayList<>();

    public void initWheelViews() {
        yearWheel = (WheelView) findViewById(R.id.wv1);
        weekWheel = (WheelView) findViewById(R.id.wv2);
        // Stored as plain View; only click listeners are set on them.
        cancelView = (TextView) findViewById(R.id.img_cancel);
        okView = (TextView) findViewById(R.id.img_ok);

        // Must run before the wheels get their items, since it fills years, weekLabels and
        // selectedWeekIndex.
        initYears();

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the week panel through onClickFilter1 and leaves the displayed week
                // unchanged.
                onClickFilter1();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickFilter1();
                // The wheel position indexes weeks directly because weeks and weekLabels are
                // filled in the same order.
                TimetableWeekEntity entity = weeks.get(weekWheel.getSelectedPosition());
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                refreshTitles();
                requestTimetable();
            }
        });

        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String entity) {
                // Rebuilds the week list for the chosen year without marking a week, then shows it
                // from its first week.
                loadWeeks(entity, false);
                weekWheel.setItems(weekLabels, 0);
            }
        });
        // Index 1 selects the current year.
        yearWheel.setItems(years, 1);
        weekWheel.setItems(weekLabels, selectedWeekIndex);
    }

    private void initYears() {
        years.clear();
        Date date = new Date();
        // Date.getYear counts from 1900, hence the +1900.
        years.add(String.valueOf(date.getYear() + 1900 - 1));
        years.add(String.valueOf(date.getYear() + 1900));
        years.add(String.valueOf(date.getYear() + 1900 + 1));

        // markSelected is true only here, so selectedWeekIndex points at today's week within the
        // current year.
        loadWeeks(String.valueOf(date.getYear() + 1900), true);
    }

    // 列出该年份的所有周，markSelected 时记下本周所在位置
    private void loadWeeks(String year, boolean markSelected) {
        weekLabels.clear();
        weeks.clear();
        // These locals shadow the fields of the same names, so listing weeks never changes the
        // displayed week; endDate stays at Jan 1 and only holds the year being listed.
        Date endDate = new Date(year + "/01/01");
        Date startDate = new Date(year + "/01/01");

        int i = 0;
        String nowWeekStr = null;
        if (markSelected) {
            Date todayWeek1 = DateUtils.getWeek1(new Date());
            // Only month and day are compared, so a week is matched by the MM/dd of its start.
            nowWeekStr = DateUtils.getString(todayWeek1, "MM/dd");

        }
        // Runs while the cursor is still in the listed year: each pass records the week DateUtils
        // gives for the cursor, then moves the cursor to that week's start plus 7 days, so the
        // first entry is built from Jan 1 itself and the last one may end in the next year.
        while (endDate.getYear() == startDate.getYear()) {

            TimetableWeekEntity entity = new TimetableWeekEntity();
            entity.setStartDate(DateUtils.getWeek1(startDate));
            entity.setEndDate(DateUtils.getWeek7(startDate));

            String startStr = DateUtils.getString(entity.getStartDate(), "MM/dd");
            String endStr = DateUtils.getString(entity.getEndDate(), "MM/dd");
            weeks.add(entity);

            // nowWeekStr is non-null only when markSelected is true, and the && test keeps it from
            // being read otherwise.
            if (markSelected && nowWeekStr.equals(startStr)) {
                selectedWeekIndex = i;
            }

            startDate = DateUtils.addDays(DateUtils.getWeek1(startDate), 7);
            weekLabels.add(startStr + "-" + endStr);
            i++;
        }

    }


    // =============== 教室筛选控件  ===================

    @BindView(R.id.recyclerViewFilter2)
    RecyclerView recyclerViewFilter2;
    private ClassroomFilterAdapter classroomAdapter;
    private String classroomId;

    public void setupClassroomFilter(final List<TimetableInitEntity.ClassroomListBean> classrooms) {

        // Adds a pre-selected "all classrooms" entry at position 0 of the given list itself, which
        // matches selectedClassroom's starting value of 0.
        TimetableInitEntity.ClassroomListBean bean = new TimetableInitEntity.ClassroomListBean();
        bean.setName(getString(R.string.All_classrooms));
        bean.setSelect(true);
        classrooms.add(0, bean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFilter2.setLayoutManager(linearLayoutManager);

        classroomAdapter = new ClassroomFilterAdapter(classrooms);
        recyclerViewFilter2.setAdapter(classroomAdapter);

        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the entry that is already selected does nothing.
                if (selectedClassroom == position) {
                    return;
                }
                classrooms.get(selectedClassroom).setSelect(false);
                classrooms.get(position).setSelect(true);
                selectedClassroom = position;

                if (position == 0) {
                    // Position 0 clears the filter: a null classroomId asks for every classroom.
                    classroomId = null;
                    tvFilter2Title.setText(getString(R.string.All_classrooms));
                } else {
                    classroomId = classrooms.get(position).getId();
                }

                // Toggles the classroom panel through onClickFilter2 before the new request.
                onClickFilter2();

                requestTimetable();

                // The title becomes the chosen entry's name, which for position 0 is the same "all
                // classrooms" text set above.
                tvFilter2Title.setText(classrooms.get(position).getName());
                classroomAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Index of the selected entry in the classroom list, 0 being the inserted "all" entry.
     */
    private int selectedClassroom = 0;


    // =============== 老师筛选控件  ===================

    @BindView(R.id.recyclerViewFilter3)
    RecyclerView recyclerViewFilter3;
    private TeacherFilterAdapter teacherAdapter;

    private String teacherId;

    public void setupTeacherFilter(final List<TimetableInitEntity.TeacherListBean> teachers) {

        // Adds a pre-selected "all teachers" entry at position 0 of the given list itself,
        // matching selectedTeacher's starting value of 0.
        TimetableInitEntity.TeacherListBean bean = new TimetableInitEntity.TeacherListBean();
        bean.setName(getString(R.string.All_teachers));
        bean.setSelect(true);
        teachers.add(0, bean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFilter3.setLayoutManager(linearLayoutManager);

        teacherAdapter = new TeacherFilterAdapter(teachers);
        recyclerViewFilter3.setAdapter(teacherAdapter);

        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the entry that is already selected does nothing.
                if (selectedTeacher == position) {
                    return;
                }
                teachers.get(selectedTeacher).setSelect(false);
                teachers.get(position).setSelect(true);
                selectedTeacher = position;

                if (position == 0) {
                    teacherId = null;
                    tvFilter3Title.setText(getString(R.string.All_teachers));
                } else {
                    // Teachers are sent by getTeacherId; position 0 above leaves teacherId null to
                    // ask for every teacher.
                    teacherId = teachers.get(position).getTeacherId();
                }

                onClickFilter3();

                requestTimetable();

                // For position 0 this is the same "all teachers" text set above.
                tvFilter3Title.setText(teachers.get(position).getName());
                teacherAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Index of the selected entry in the teacher list, 0 being the inserted "all" entry.
     */
    private int selectedTeacher = 0;
}
