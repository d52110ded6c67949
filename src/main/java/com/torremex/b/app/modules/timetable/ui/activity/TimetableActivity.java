/*
 * Shows one week of the timetable as an eight-column grid, with a time column plus seven day
 * columns, and lets the user change the week, filter by classroom or teacher, open a lesson's
 * details, and suspend classes over a date range. The shown week is held in startDate and endDate,
 * and the filters in classId, classroomId and teacherId; each change to them is followed by
 * loadTimetable, which passes them to the presenter. The presenter answers through the view
 * callbacks: showSelectableTimes rebuilds the grid, showTimetableInit fills the classroom and
 * teacher lists, and onSuspendSuccess reloads. The three drop-down filter panels toggle so that
 * opening one closes whichever other is open, with selectedFilter recording which is open.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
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
import com.torremex.b.app.modules.timetable.ui.dialog.DateRangePickerDialog;
import com.torremex.b.app.modules.timetable.ui.dialog.TimetableMoreDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.GridDividerItemDecoration;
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
 * Serves as the presenter's view; the mPresenter field used by loadTimetable, loadInitData and
 * suspendTimetable has the type given here, and is injected in setupActivityComponent.
 */
public class TimetableActivity extends BaseToolbarActivity<SelectTimetablePresenter> implements TimetableSelectTimeContract.TimetableSelectTimeView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewTitle)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recyclerViewFilter2)
    RecyclerView recyclerViewFilter2;
    @BindView(R.id.recyclerViewFilter3)
    RecyclerView recyclerViewFilter3;
    @BindView(R.id.rl_filter1)
    RelativeLayout rlFilter1;
    @BindView(R.id.rl_filter2)
    RelativeLayout rlFilter2;
    @BindView(R.id.rl_filter3)
    RelativeLayout rlFilter3;
    @BindView(R.id.ll_filter1)
    LinearLayout llFilter1;
    @BindView(R.id.ll_filter2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter3)
    LinearLayout llFilter3;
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

    private TimetableTitleAdapter weekTitleAdapter;
    private TimetableGridAdapter gridAdapter;

    /**
     * Flat backing list of the grid in row order, eight cells per time slot: cell 0 of a row holds
     * only the slot's start and end time, and cells 1 to 7 are the days counted from startDate.
     * The click handler finds time cells by position % 8 == 0.
     */
    private List<TimetableSelectTimeEntity.KebiaoResultListBean> gridData = new ArrayList<>();
    /**
     * Header entries: one entry carrying startDate, then seven day entries, which exactly fills
     * the eight columns of mRecyclerViewTitle.
     */
    private List<TimetableSelectTimeTitleEntity> weekTitles = new ArrayList<>();
    private GridDividerItemDecoration gridDecoration;
    private TimetableMoreDialog moreMenuDialog;
    private DateRangePickerDialog suspendDialog;
    private ClassSelectDialog scheduleSelectDialog;
    /**
     * Read from the isShowMenu extra with a default of true; when false the options menu is never
     * inflated, so showSelectableTimes cannot bring its actions back.
     */
    private boolean showMenu = true;
    private String classId;
    private String classroomId;
    private String teacherId;
    /**
     * startDate and endDate are the bounds of the shown week, sent as yyyy-MM-dd; they come from
     * getWeek1 and getWeek7 of a reference date, or from a picked TimetableWeekEntity.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Set once when the activity is built, so the "This week" label, the today highlight and the
     * return-to-this-week click all compare against the same instant for the activity's lifetime.
     */
    private Date today = new Date();
    /**
     * Kept even when nothing was inflated into it, so showSelectableTimes can clear it or check
     * whether it is empty.
     */
    private Menu menu;
    // 0: 无展开的筛选, 1~3: 当前展开的筛选
    private int selectedFilter = 0;

    /**
     * Result of loadInitData, passed to TimetableListActivity by the list action; it stays null
     * until the presenter answers.
     */
    private TimetableInitEntity initEntity;

    /**
     * 进入排课表
     */
    public static void start(Context context) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        AppUtils.startActivity(context, TimetableActivity.class);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectTimetableComponent
                .builder()
                .appComponent(appComponent)
                .selectTimetableModule(new SelectTimetableModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable;
    }

    @Override
    public void initView() {
        // Eight spans: the time column plus seven days, the same count refreshWeekTitles builds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewTitle.addItemDecoration(new GridDividerItemDecoration(AppUtils.dip2px(this, 1), getResources().getColor(R.color.color_ea)));
        mRecyclerViewTitle.setLayoutManager(gridLayoutManager);
        weekTitleAdapter = new TimetableTitleAdapter(this, weekTitles);
        mRecyclerViewTitle.setAdapter(weekTitleAdapter);
        weekTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the tv_week child reacts; it resets the range to the week of
                // today and reloads.
                if (view.getId() == R.id.tv_week) {
                    //点击星期回到本周
                    startDate = DateUtils.getWeek1(today);
                    endDate = DateUtils.getWeek7(today);
                    refreshWeekTitles();
                    loadTimetable();
                }
            }
        });

        // Built once and reused for each suspension; a picked range is confirmed in an AlertDialog
        // before the presenter is called.
        suspendDialog = new DateRangePickerDialog(getActivity());
        suspendDialog.setOnDateRangeSelectedListener(new DateRangePickerDialog.OnDateRangeSelectedListener() {
            @Override
            public void onDateRangeSelected(Date date1, Date date2) {
                // Both dates are formatted as yyyy-MM-dd for the message and for suspendTimetable;
                // on success the presenter calls onSuspendSuccess, which reloads the week.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.Tips))
                        .setMessage(getString(R.string.You_will_stop_the_classes_of_all_classes_from_x_to_x, DateUtils.getString(date1, "yyyy-MM-dd"), DateUtils.getString(date2, "yyyy-MM-dd")))
                        .setPositiveButton(getString(R.string.picture_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.suspendTimetable(DateUtils.getString(date1, "yyyy-MM-dd"), DateUtils.getString(date2, "yyyy-MM-dd"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alertDialog.show();
                // getButton returns the dialog's buttons only after show() has created its views,
                // so the colours are set after show().
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
            }
        });
        // The more-actions sheet opens the scheduling and deletion screens, or the date range
        // picker used to suspend classes.
        moreMenuDialog = new TimetableMoreDialog(getActivity());
        moreMenuDialog.setOnTimetableActionListener(new TimetableMoreDialog.OnTimetableActionListener() {
            @Override
            public void onScheduledCourseClick() {
                Intent intent = new Intent(getActivity(), TimetableScheduledCourseActivity.class);
                AppUtils.startActivity(getActivity(), intent);
            }

            @Override
            public void onDeleteClick() {
                AppUtils.startActivity(getActivity(), TimetableScheduledCourseDelActivity.class);
            }

            @Override
            public void onCloseClick() {
                suspendDialog.show();
            }
        });
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 8);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        // Held in a field so showSelectableTimes can remove this exact instance when the grid is
        // empty and add it back later.
        gridDecoration = new GridDividerItemDecoration(AppUtils.dip2px(this, 1), getResources().getColor(R.color.color_ea));
        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager1);
        gridAdapter = new TimetableGridAdapter(gridData);
        mRecyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cells at position % 8 == 0 are time cells, and cells whose isEnable is true are
                // skipped, which includes every placeholder showSelectableTimes creates; so only
                // cells that came from the server open details. Example: with eight columns,
                // position 9 is row 1, column 1, the first day of the second time slot.
                TimetableSelectTimeEntity.KebiaoResultListBean item = gridData.get(position);
                if (position % 8 != 0 && !item.isEnable()) {
                    // With more than one entry in getKebiaoCount, several lessons share the cell
                    // and the user picks one; the picked bean supplies scheduleId, names and
                    // classId, while scheduDate still comes from the cell.
                    if (item.getKebiaoCount().size() > 1) {
                        if (scheduleSelectDialog == null) {
                            scheduleSelectDialog = new ClassSelectDialog(getActivity());
                        }
                        // The listener is replaced on each click so it captures this cell's item,
                        // while the dialog itself is created once and reused.
                        scheduleSelectDialog.setListener(new ClassSelectDialog.OnClassSelectListener() {
                            @Override
                            public void onClassSelected(TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean bean) {
                                Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                                intent.putExtra("scheduleId", bean.getScheduleId());
                                intent.putExtra("courseName", bean.getCourseName() + " " + bean.getClassName());
                                intent.putExtra("scheduDate", item.getScheduDate());
                                intent.putExtra("classId", bean.getClassId());
                                AppUtils.startActivity(getActivity(), intent);
                            }
                        });
                        scheduleSelectDialog.setItems(item.getKebiaoCount());
                        scheduleSelectDialog.show();
                    } else {
                        // With zero or one entry the cell's own fields are used; classId is added
                        // only when exactly one entry exists, so with none the details screen gets
                        // no classId extra.
                        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                        intent.putExtra("courseName", item.getCourseName() + " " + item.getClassName());
                        intent.putExtra("scheduleId", item.getScheduleId());
                        intent.putExtra("scheduDate", item.getScheduDate());
                        if (item.getKebiaoCount().size() == 1) {
                            intent.putExtra("classId", item.getKebiaoCount().get(0).getClassId());
                        }
                        AppUtils.startActivity(getActivity(), intent);
                    }
                }
            }
        });

        // Paired with the unregister in onDestroy; onMessageEvent receives TimetableAddHolder
        // posts on the main thread.
        EventBus.getDefault().register(this);
    }

    private View cancelView;
    private View okView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // No filter control in this screen changes classId; it stays as passed in, or null, for
        // every load.
        classId = getIntent().getStringExtra("classId");
        showMenu = getIntent().getBooleanExtra("isShowMenu", true);
        // Starts on the week of today. refreshWeekTitles needs weekTitleAdapter and initWheelViews
        // needs the filter views, so this must run after initView has set them up.
        startDate = DateUtils.getWeek1(today);
        endDate = DateUtils.getWeek7(today);
        loadTimetable();
        mPresenter.loadInitData();
        refreshWeekTitles();
        initWheelViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        if (showMenu) {
            getMenuInflater().inflate(R.menu.menu_timetable, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_more) {
            moreMenuDialog.show();
        } else if (itemId == R.id.action_list) {
            Intent intent = new Intent(getActivity(), TimetableListActivity.class);
            // initEntity is null if the init data has not arrived yet, and it is passed on as is.
            intent.putExtra("TimetableInitEntity", initEntity);
            AppUtils.startActivity(getActivity(), intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Every reload passes through here; a null classroomId or teacherId is sent unchanged, which
     * is what choosing the All entry at position 0 produces.
     */
    private void loadTimetable() {
        mPresenter.loadTimetable(classId, classroomId,
                DateUtils.getString(startDate, "yyyy-MM-dd"),
                DateUtils.getString(endDate, "yyyy-MM-dd"), teacherId);
    }

    private void refreshWeekTitles() {
        // Comparing yyyy-MM-dd strings ignores the time of day, so any startDate on the same
        // calendar day as the week start of today shows "This week"; other weeks show start and
        // end as MM/dd joined by a dash, with a trailing space.
        if (DateUtils.getString(startDate, "yyyy-MM-dd").equals(DateUtils.getString(DateUtils.getWeek1(today), "yyyy-MM-dd"))) {
            tvFilter1Title.setText(getString(R.string.This_week));
        } else {
            tvFilter1Title.setText(DateUtils.getString(startDate, "MM/dd") + "-" + DateUtils.getString(endDate, "MM/dd") + " ");
        }
        weekTitles.clear();
        // This first entry fills the header's time column; the loop then adds seven days as
        // addDays(startDate, i) for i from 0 to 6.
        weekTitles.add(new TimetableSelectTimeTitleEntity().setWeek1(startDate));
        for (int i = 0; i < 7; i++) {
            Date date = DateUtils.addDays(startDate, i);
            TimetableSelectTimeTitleEntity entity = new TimetableSelectTimeTitleEntity();
            entity.setWeek(DateUtils.getStrWeek(this, date));
            entity.setDate(DateUtils.getString(date, "MM") + "/" + DateUtils.getString(date, "dd"));
            // Compared as day strings, so the header cell for today is flagged whatever the time
            // of day.
            if (DateUtils.getString(today, "yyyy-MM-dd").equals(DateUtils.getString(date, "yyyy-MM-dd"))) {
                entity.setToday(true);
            }
            weekTitles.add(entity);
        }
        weekTitleAdapter.notifyDataSetChanged();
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

    //显示时间大纲
    @Override
    public void showSelectableTimes(List<TimetableSelectTimeEntity> timetableSelectableTimeEntities) {
        // The grid is rebuilt from scratch; a null list leaves it empty and takes the empty branch
        // below.
        gridData.clear();
        if (timetableSelectableTimeEntities != null) {
            for (int i = 0; i < timetableSelectableTimeEntities.size(); i++) {
                // Each time slot becomes one row: this time-only cell, then seven day cells.
                TimetableSelectTimeEntity.KebiaoResultListBean resultListBean = new TimetableSelectTimeEntity.KebiaoResultListBean();
                resultListBean.setStartTime(timetableSelectableTimeEntities.get(i).getStartTime());
                resultListBean.setEndTime(timetableSelectableTimeEntities.get(i).getEndTime());
                gridData.add(resultListBean);
                List<TimetableSelectTimeEntity.KebiaoResultListBean> resultListBeans = timetableSelectableTimeEntities.get(i).getKebiaoResultList();
                List<TimetableSelectTimeEntity.KebiaoResultListBean> children = new ArrayList<>();
                // Placeholders for j = 1 to 7 get index j as a string, date startDate plus j - 1
                // days, and enable true so clicks skip them. Their times are copied through the
                // chain of previous cells back to the time cell, so all seven carry the slot's
                // start and end.
                for (int j = 1; j < 8; j++) {
                    resultListBean = new TimetableSelectTimeEntity.KebiaoResultListBean();
                    resultListBean.setEnable(true);
                    resultListBean.setIndex(String.valueOf(j));
                    resultListBean.setDate(DateUtils.addDays(startDate, j - 1));
                    resultListBean.setStartTime(children.size() == 0 ? gridData.get(gridData.size() - 1).getStartTime() : children.get(children.size() - 1).getStartTime());
                    resultListBean.setEndTime(children.size() == 0 ? gridData.get(gridData.size() - 1).getEndTime() : children.get(children.size() - 1).getEndTime());
                    children.add(resultListBean);
                }
                // Each server entry replaces the placeholder at its index minus one, which keeps
                // the row at seven day cells; for example index 3 replaces children[2], the third
                // day. Entries with an empty index are dropped, and a later entry with the same
                // index replaces an earlier one.
                if (resultListBeans != null) {
                    for (int j = 0; j < resultListBeans.size(); j++) {
                        resultListBean = resultListBeans.get(j);
                        if (!TextUtils.isEmpty(resultListBean.getIndex())) {
                            int index = Integer.parseInt(resultListBean.getIndex()) - 1;
                            children.remove(index);
                            children.add(index, resultListBean);
                        }
                    }
                }
                gridData.addAll(children);
            }
        }

        gridAdapter.notifyDataSetChanged();
        // With no rows, the divider decoration is removed so no grid lines are drawn over the
        // empty view. The menu is cleared to hide its actions. When data returns, the decoration
        // and the menu are added back.
        if (gridAdapter.getData().size() == 0) {
            // Checking the decoration count keeps the single decoration from being removed twice
            // or added twice.
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecoration(gridDecoration);
            }
            showEmptyView();
            if (menu != null) {
                menu.clear();
            }
        } else {
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(gridDecoration);
            }
            // invalidateOptionsMenu makes onCreateOptionsMenu run again and reinflate the actions;
            // it runs only if the menu was cleared, and never when showMenu is false.
            if (showMenu && menu != null && menu.size() == 0) {
                invalidateOptionsMenu();
            }
        }
    }

    public void showEmptyView() {
        // Inflated with the grid's parent only for layout params and not attached;
        // BaseQuickAdapter shows it while its data is empty, and setting the adapter again makes
        // the RecyclerView rebind.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_class_schedule_is_empty);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.If_you_dot_t_have_a_class_there_is_no_income_Let_s_start_the_class);
        gridAdapter.removeAllFooterView();
        gridAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(gridAdapter);
    }

    @Override
    public void showTimetableInit(TimetableInitEntity initEntity) {
        this.initEntity = initEntity;
        if (initEntity.getClassroomList() != null) {
            setClassrooms(initEntity.getClassroomList());
        }
        if (initEntity.getTeacherList() != null) {
            setTeachers(initEntity.getTeacherList());
        }
    }

    @Override
    public void onSuspendSuccess() {
        // The week is reloaded so the suspended classes show up in the grid.
        showMessage(getString(R.string.Successful_suspension));
        loadTimetable();
    }

    /**
     * Toggles the week panel; both bound views run it. An open classroom or teacher panel is first
     * closed and its icon reset, then this panel flips between open and closed according to its
     * current visibility, and selectedFilter follows.
     */
    @OnClick({2131231140, 2131231330})
    void onClickFilter1() {
        // selectedFilter 0 means no other panel is open, so nothing needs closing.
        if (selectedFilter != 1 && selectedFilter != 0) {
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

    /**
     * Same pattern as onClickFilter1, for the classroom panel.
     */
    @OnClick({2131231141, 2131231331})
    void onClickFilter2() {
        if (selectedFilter != 2 && selectedFilter != 0) {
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

    /**
     * Same pattern as onClickFilter1, for the teacher panel.
     */
    @OnClick({2131231142, 2131231332})
    void onClickFilter3() {
        if (selectedFilter != 3 && selectedFilter != 0) {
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

    //日期筛选
    private WheelView yearWheel, weekWheel;
    /**
     * Position of the current week in weekItems, set by loadWeeks only when isDefault is true, and
     * used only for the first fill of weekWheel.
     */
    int selectedWeekIndex = 0;
    private List<String> yearItems = new ArrayList<>();
    private List<String> weekItems = new ArrayList<>();
    /**
     * Parallel to weekItems: the entry at each position holds the dates for the label at the same
     * position, so the ok button can read it by the wheel's selected position.
     */
    private List<TimetableWeekEntity> weekEntities = new ArrayList<>();

    public void initWheelViews() {
        yearWheel = (WheelView) findViewById(R.id.wv1);
        weekWheel = (WheelView) findViewById(R.id.wv2);
        cancelView = (TextView) findViewById(R.id.img_cancel);
        okView = (TextView) findViewById(R.id.img_ok);
        // Fills yearItems and, for the current year, weekItems and weekEntities, before the wheels
        // receive their items below.
        initYearItems();

        // Both buttons call the week toggle to close its panel; only ok applies the chosen week.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter1();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View c) {
                onClickFilter1();
                // The selected week's dates replace the shown range, then the header and the grid
                // are refreshed.
                TimetableWeekEntity weekEntity = weekEntities.get(weekWheel.getSelectedPosition());
                startDate = weekEntity.getStartDate();
                endDate = weekEntity.getEndDate();
                refreshWeekTitles();
                loadTimetable();
            }
        });
        // Choosing a year rebuilds weekItems for that year with isDefault false, so the week wheel
        // restarts at position 0.
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                loadWeeks(item, false);
                weekWheel.setItems(weekItems, 0);
            }
        });

        // Index 1 is the current year, the middle of the three entries, which matches the weeks
        // initYearItems loaded.
        yearWheel.setItems(yearItems, 1);
        weekWheel.setItems(weekItems, selectedWeekIndex);
    }


    @SuppressWarnings("deprecation")
    private void initYearItems() {
        yearItems.clear();
        Date now = new Date();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; the list is last,
        // current and next year.
        yearItems.add(String.valueOf(now.getYear() + 1900 - 1));
        yearItems.add(String.valueOf(now.getYear() + 1900));
        yearItems.add(String.valueOf(now.getYear() + 1900 + 1));
        loadWeeks(String.valueOf(now.getYear() + 1900), true);
    }

    @SuppressWarnings("deprecation")
    private void loadWeeks(String year, boolean isDefault) {
        weekItems.clear();
        weekEntities.clear();
        // Both start at 1 January of the given year; currentYear stays fixed and only serves as
        // the year to compare with.
        Date currentYear = new Date(year + "/01/01");
        Date loopYear = new Date(year + "/01/01");
        //获取当前周
        String weekStartString = null;
        if (isDefault) {
            Date date = new Date();
            weekStartString = DateUtils.getString(DateUtils.getWeek1(date), "MM/dd");
        }
        // Walks week by week: each pass records getWeek1 and getWeek7 of loopYear, then moves
        // loopYear to its week start plus seven days, and the loop ends once loopYear's year
        // differs from currentYear's.
        for (int i = 0; currentYear.getYear() == loopYear.getYear(); i++) {
            TimetableWeekEntity weekEntity = new TimetableWeekEntity();
            weekEntity.setStartDate(DateUtils.getWeek1(loopYear));
            weekEntity.setEndDate(DateUtils.getWeek7(loopYear));
            String weekStart = DateUtils.getString(weekEntity.getStartDate(), "MM/dd");
            String weekEnd = DateUtils.getString(weekEntity.getEndDate(), "MM/dd");
            weekEntities.add(weekEntity);
            // The current week is matched on its MM/dd start label, and the last match sets
            // selectedWeekIndex.
            if (isDefault && weekStartString.equals(weekStart)) {
                selectedWeekIndex = i;
            }
            loopYear = DateUtils.addDays(DateUtils.getWeek1(loopYear), 7);
            weekItems.add(weekStart + "-" + weekEnd);
        }

    }

    //教室筛选
    private ClassroomFilterAdapter classroomAdapter;
    /**
     * Index of the classroom row marked as selected; it starts at 0, the All entry that
     * setClassrooms inserts.
     */
    private int selectedClassroomIndex = 0;

    public void setClassrooms(List<TimetableInitEntity.ClassroomListBean> classrooms) {
        // An All entry is inserted at position 0 of the list that was passed in, and the adapter
        // and the click handler both work on that same list, so positions line up.
        TimetableInitEntity.ClassroomListBean all = new TimetableInitEntity.ClassroomListBean();
        all.setName(getString(R.string.All_classrooms));
        all.setSelect(true);
        classrooms.add(0, all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFilter2.setLayoutManager(layoutManager);
        classroomAdapter = new ClassroomFilterAdapter(classrooms);
        recyclerViewFilter2.setAdapter(classroomAdapter);
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the row that is already selected does nothing, and the panel stays
                // open.
                if (selectedClassroomIndex == position) {
                    return;
                }
                // The select flag moves from the old row to the new one, so only one row is marked
                // when the adapter redraws.
                classrooms.get(selectedClassroomIndex).setSelect(false);
                classrooms.get(position).setSelect(true);
                selectedClassroomIndex = position;
                if (position == 0) {
                    classroomId = null;
                    tvFilter2Title.setText(getString(R.string.All_classrooms));
                } else {
                    classroomId = classrooms.get(position).getId();
                }
                // Calling the toggle here closes the open classroom panel before the reload.
                onClickFilter2();
                loadTimetable();
                tvFilter2Title.setText(classrooms.get(position).getName());
                classroomAdapter.notifyDataSetChanged();
            }
        });
    }

    //教师筛选
    private TeacherFilterAdapter teacherAdapter;
    /**
     * Index of the teacher row marked as selected; it starts at 0, the All entry that setTeachers
     * inserts.
     */
    private int selectedTeacherIndex = 0;

    public void setTeachers(List<TimetableInitEntity.TeacherListBean> teachers) {
        // The All entry is inserted at position 0 of the list passed in; clicks follow the same
        // rules as the classroom list.
        TimetableInitEntity.TeacherListBean all = new TimetableInitEntity.TeacherListBean();
        all.setName(getString(R.string.All_teachers));
        all.setSelect(true);
        teachers.add(0, all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFilter3.setLayoutManager(layoutManager);
        teacherAdapter = new TeacherFilterAdapter(teachers);
        recyclerViewFilter3.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedTeacherIndex == position) {
                    return;
                }
                // The select flag moves to the new row, and position 0 clears teacherId so loads
                // are not filtered by teacher.
                teachers.get(selectedTeacherIndex).setSelect(false);
                teachers.get(position).setSelect(true);
                selectedTeacherIndex = position;
                if (position == 0) {
                    teacherId = null;
                    tvFilter3Title.setText(getString(R.string.All_teachers));
                } else {
                    teacherId = teachers.get(position).getTeacherId();
                }
                onClickFilter3();
                loadTimetable();
                tvFilter3Title.setText(teachers.get(position).getName());
                teacherAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public Activity getActivity() {
        // Gives the anonymous listeners and the presenter this activity as their context.
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimetableAddHolder event) {
        // Only events whose count is 4 reload the week; others are ignored.
        if (event.getCount() == 4) {
            loadTimetable();
        }
    }
}
