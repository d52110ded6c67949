/*
 * Lets the user pick class time slots on a weekly grid and hands the picks back to the caller.
 * requestTimetable asks the presenter for the shown week, and showSelectTimes receives the slots.
 * It flattens them into an eight-column grid with one time cell and seven day cells per row. It
 * also rebuilds two indexes of the picks, one keyed by time slot and one keyed by day. Cell clicks
 * update both indexes and apply the total-hours limit and the same-day overlap rule. Submit builds
 * a validation query for the presenter, and showValidateResult posts both indexes on EventBus and
 * closes the screen.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.TimetableHolder;
import com.torremex.b.app.modules.timetable.component.DaggerSelectTimeComponent;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;
import com.torremex.b.app.modules.timetable.di.SelectTimeModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeValidateQo;
import com.torremex.b.app.modules.timetable.presenter.TimetableSelectTimePresenter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableNewAdapter;
import com.torremex.b.app.modules.timetable.ui.adapter.TimetableTitleAdapter;
import com.torremex.b.app.modules.timetable.ui.dialog.WeekSelectDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.GridDividerItemDecoration;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the validate-contract view for TimetableSelectTimePresenter and drives it through
 * loadTimetables and validateTimetable, using the injected mPresenter.
 */
public class TimetableSelectTimeActivity extends BaseToolbarActivity<TimetableSelectTimePresenter> implements TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewTitle)
    RecyclerView mRecyclerViewTitle;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_sel_count)
    TextView tvSelCount;
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;

    private TimetableNewAdapter timeAdapter;
    private TimetableTitleAdapter titleAdapter;
    /**
     * Picks indexed by time slot: the outer key is startTime concatenated with endTime (for
     * example "08:00" and "08:45" give "08:0008:45"), and the inner key is the day column index
     * "1" to "7".
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedByTime = new HashMap<>();
    /**
     * Picks indexed by day: the outer key is the day index and the inner key is the same time key.
     * After showSelectTimes it also holds the lessons the server already has, so the overlap check
     * sees them.
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedByDay = new HashMap<>();
    /**
     * Flat row-major grid backing timeAdapter, eight entries per time row, so position p is row p
     * / 8 and column p % 8.
     */
    private List<TimetableSelectTimeEntity.KebiaoResultListBean> timeItems = new ArrayList<>();
    /**
     * Always eight entries once refreshTitles has run: a week cell followed by the seven day
     * headers.
     */
    private List<TimetableSelectTimeTitleEntity> titleList = new ArrayList<>();

    private String classId;
    private String className;
    private String classRoomId;
    private String teacherId;
    private String courseId;
    /**
     * Fixed when the activity is created; it picks the default week, flags the today header and is
     * the baseline for the past-date prompt on submit.
     */
    private Date today = new Date();
    /**
     * Monday-to-Sunday bounds of the shown week, as computed by DateUtils.getWeek1 and getWeek7.
     * They are used for the label, the load request and each lesson's date.
     */
    private Date weekStartDate;
    private Date weekEndDate;
    private WeekSelectDialog weekPicker;

    /**
     * Filled from intent extras in initData. The click handler reads its hour limits, and submit
     * adds the time list and sends it for validation.
     */
    private TimetableSelectTimeValidateQo validateQo = new TimetableSelectTimeValidateQo();
    /**
     * Set from the "isSingleSelect" extra. When true, the first enabled click returns that pick
     * and closes the screen.
     */
    private boolean singleSelect = false;
    /**
     * Time of the last overlap toast, so repeated conflicting taps show at most one toast every 3
     * seconds.
     */
    private long lastToastTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, which populates
        // mPresenter used by every load and validate call.
        DaggerSelectTimeComponent
                .builder()
                .appComponent(appComponent)
                .selectTimeModule(new SelectTimeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_select_time;
    }

    @Override
    public void initView() {
        // title
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 8);
        // Eight columns to match the eight entries refreshTitles adds, so headers line up over the
        // day cells below.
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewTitle.addItemDecoration(new GridDividerItemDecoration(AppUtils.dip2px(this, 1), getResources().getColor(R.color.color_ea)));
        mRecyclerViewTitle.setLayoutManager(layoutManager1);
        titleAdapter = new TimetableTitleAdapter(this, titleList);
        mRecyclerViewTitle.setAdapter(titleAdapter);

        // 已选时间
        if (getIntent().getSerializableExtra("selDate") != null) {
            // Restores picks passed in by the caller. The unchecked casts expect the same nested
            // map shapes as these fields, and a missing extra keeps the empty maps.
            selectedByTime = (Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>>) getIntent().getSerializableExtra("selDate");
        }
        if (getIntent().getSerializableExtra("vSelList") != null) {
            selectedByDay = (Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>>) getIntent().getSerializableExtra("vSelList");
        }

        // 课程安排
        GridLayoutManager layoutManager = new GridLayoutManager(this, 8);
        // Same eight-column layout as the title grid, so each group of eight timeItems forms one
        // row under the day headers.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(AppUtils.dip2px(this, 1), getResources().getColor(R.color.color_ea)));
        mRecyclerView.setLayoutManager(layoutManager);

        timeAdapter = new TimetableNewAdapter(timeItems);
        mRecyclerView.setAdapter(timeAdapter);

        // Handles one grid cell click: it either returns a single pick, removes a pick, or adds a
        // pick after the hour limit and overlap checks. Every add or remove updates both indexes.
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Disabled cells never change selection state.
                if (!timeItems.get(position).isEnable()) {
                    return;
                }
                // Builds the time key from the clicked cell's own start and end, which
                // showSelectTimes copies from its row.
                String key = timeItems.get(position).getStartTime() + timeItems.get(position).getEndTime();
                // Single-select mode only records the pick in the time index; the day index and
                // the overlap check are skipped.
                if (singleSelect) {
                    if (selectedByTime.get(key) == null) {
                        HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap = new HashMap<>();
                        timeItemMap.put(timeItems.get(position).getIndex(), timeItems.get(position));
                        selectedByTime.put(key, timeItemMap);
                    } else {
                        selectedByTime.get(key).put(timeItems.get(position).getIndex(), timeItems.get(position));
                    }
                    // Passing null posts the picks without a server validation result and finishes
                    // the activity at once.
                    showValidateResult(null);
                } else {
                    // Deselect path. It expects the time index to already hold this key, which
                    // holds for any cell that showSelectTimes or an earlier click marked selected.
                    if (timeItems.get(position).isSelect()) {
                        selectedByTime.get(key).remove(timeItems.get(position).getIndex());
                        view.setBackgroundColor(getResources().getColor(R.color.color_white));
                        // Restores the striped background by row. Example: position 11 is row 11 /
                        // 8 = 1, which is odd, so it gets color_F7FCFC; position 5 is row 0 and
                        // goes white.
                        if (position / 8 % 2 == 0) {
                            view.setBackgroundColor(getResources().getColor(R.color.color_white));
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.color_F7FCFC));
                        }
                        // Removes the slot from its day. The day entry is dropped once empty, so
                        // later code can treat a missing day as having no picks.
                        HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap = selectedByDay.get(timeItems.get(position).getIndex());
                        if (timeItemMap != null) {
                            timeItemMap.remove(key);
                            if (timeItemMap.size() == 0) {
                                selectedByDay.remove(timeItems.get(position).getIndex());
                            }
                        }
                    } else {
                        // selectedClock counts every picked cell across all time keys. totalClock
                        // stays 0 when the extra is missing or not all digits, and the following
                        // check is then skipped.
                        int singleClock = validateQo.getSingleClock();
                        int totalClock = 0;
                        if (!TextUtils.isEmpty(validateQo.getTotalClock()) && TextUtils.isDigitsOnly(validateQo.getTotalClock())) {
                            totalClock = Integer.parseInt(validateQo.getTotalClock());
                        }
                        int selectedClock = 0;
                        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap : selectedByTime.values()) {
                            selectedClock += timeItemMap.size();
                        }
                        // A new slot is refused once the picked slots already reach the total
                        // hours. Example: totalClock "10", singleClock 2 and five slots picked
                        // gives 10 <= 10, so a sixth is refused. An empty, missing or non-numeric
                        // total skips this check.
                        if (!TextUtils.isEmpty(validateQo.getTotalClock()) && TextUtils.isDigitsOnly(validateQo.getTotalClock()) && totalClock <= selectedClock * singleClock) {
                            showMessage(getString(R.string.The_number_of_classes_does_not_match_the_total_class_hours));
                            return;
                        }

                        // 同一天的时间段不能重叠
                        if (selectedByDay.get(timeItems.get(position).getIndex()) == null) {
                            // This is the first slot on this day, so there is nothing to overlap
                            // and a new day map starts with this slot.
                            HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap = new HashMap<>();
                            timeItemMap.put(key, timeItems.get(position));
                            selectedByDay.put(timeItems.get(position).getIndex(), timeItemMap);
                        } else {
                            // Compares the new slot against every slot already on the same day,
                            // including existing server lessons, before it is added.
                            HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap = selectedByDay.get(timeItems.get(position).getIndex());
                            DateFormat format = new SimpleDateFormat("mm:ss");

                            if (timeItemMap.size() > 0) {
                                for (TimetableSelectTimeEntity.KebiaoResultListBean item : timeItemMap.values()) {
                                    try {
                                        Date currStartTime = format.parse(timeItems.get(position).getStartTime());
                                        Date currEndTime = format.parse(timeItems.get(position).getEndTime());
                                        Date prevStartTime = format.parse(item.getStartTime());
                                        Date prevEndTime = format.parse(item.getEndTime());

                                        // Two slots are apart only if the new one starts earlier
                                        // and ends at or before the other's start, or starts later
                                        // and at or after the other's end. Example: with
                                        // 08:00-09:00 present, 09:00-10:00 passes but 08:30-09:30
                                        // conflicts. An equal start always conflicts.
                                        if ((currStartTime.getTime() < prevStartTime.getTime() && currEndTime.getTime() <= prevStartTime.getTime())
                                                || (currStartTime.getTime() > prevStartTime.getTime() && currStartTime.getTime() >= prevEndTime.getTime())) {
                                            continue;
                                        } else {
                                            // A conflict always aborts the add. Within 3 seconds
                                            // of the last toast it aborts silently.
                                            if (System.currentTimeMillis() - lastToastTime < 3000) {
                                                return;
                                            }
                                            lastToastTime = System.currentTimeMillis();
                                            AppUtils.makeText(TimetableSelectTimeActivity.this.getActivity(), TimetableSelectTimeActivity.this.getString(R.string.There_is_a_conflict_in_the_time_period_and_cannot_be_selected_Please_verify));
                                            return;
                                        }
                                    } catch (ParseException e) {
                                        // A time that fails to parse is logged, and that
                                        // comparison is skipped as if there were no conflict.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Reached only when no existing slot on this day conflicted.
                            timeItemMap.put(key, timeItems.get(position));
                        }

                        // 同时间不同日期的可以选择
                        if (selectedByTime.get(key) == null) {
                            // The same time on different days is allowed, so the inner map gathers
                            // one entry per day index under the shared time key.
                            HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeItemMap = new HashMap<>();
                            timeItemMap.put(timeItems.get(position).getIndex(), timeItems.get(position));
                            selectedByTime.put(key, timeItemMap);
                        } else {
                            selectedByTime.get(key).put(timeItems.get(position).getIndex(), timeItems.get(position));
                        }

                        // Highlights the cell directly instead of re-binding the adapter; deselect
                        // restores the stripe colour the same way.
                        view.setBackgroundResource(R.drawable.bg_timetable_select_time);
                    }
                }
                // Flips the model flag after the maps are updated, so showSelectTimes and the
                // adapter see the new state. An early return above leaves the flag unchanged.
                timeItems.get(position).setSelect(!timeItems.get(position).isSelect());

                // Keeps the counter and the submit button in step with the time index after every
                // change.
                updateSelectCount();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses titleAdapter, which initView creates, so initView must have run before this.
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        classId = getIntent().getStringExtra("classId");
        classRoomId = getIntent().getStringExtra("classRoomId");
        teacherId = getIntent().getStringExtra("teacherId");
        courseId = getIntent().getStringExtra("courseId");
        className = getIntent().getStringExtra("className");

        // Copies the scheduling context into the query once. Only the time list is added later, at
        // submit.
        validateQo.setClassroomId(classRoomId);
        validateQo.setTeacherId(teacherId);
        validateQo.setClassId(classId);
        validateQo.setCourseId(courseId);

        // A missing repeatType or singleClock becomes 0. A missing totalClock stays null, which
        // turns off the hour limit in the click handler.
        validateQo.setRepeatType(String.valueOf(getIntent().getIntExtra("repeatType", 0)));
        validateQo.setSingleClock(getIntent().getIntExtra("singleClock", 0));
        validateQo.setTotalClock(getIntent().getStringExtra("totalClock"));

        // Defaults to today's week; the loop below may move it.
        weekStartDate = DateUtils.getWeek1(today);
        weekEndDate = DateUtils.getWeek7(today);

        // 显示第一个已选时间所在的周
        if (selectedByTime != null) {
            // Jumps to the week of the first pick found. HashMap iteration order is unspecified,
            // so with picks in several weeks the choice is arbitrary. Both breaks stop after one
            // element.
            for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> map : selectedByTime.values()) {
                for (TimetableSelectTimeEntity.KebiaoResultListBean listBean : map.values()) {
                    weekStartDate = DateUtils.getWeek1(listBean.getDate());
                    weekEndDate = DateUtils.getWeek7(listBean.getDate());
                    break;
                }
                break;
            }
        }

        // The week cell in the header jumps back to the current week.
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_week) {
                    weekStartDate = DateUtils.getWeek1(today);
                    weekEndDate = DateUtils.getWeek7(today);
                    // Only the time index is cleared here; showSelectTimes then rebuilds the day
                    // index from the new week's data and the now-empty time index.
                    selectedByTime.clear();
                    refreshTitles();
                    requestTimetable();
                }
            }
        });

        // A chosen week replaces the bounds and, like the header reset, discards earlier picks
        // before reloading.
        weekPicker = new WeekSelectDialog(this);
        weekPicker.setListener(new WeekSelectDialog.OnWeekSelectListener() {
            @Override
            public void onWeekSelected(Date date1, Date date2) {
                weekStartDate = date1;
                weekEndDate = date2;
                selectedByTime.clear();
                refreshTitles();
                requestTimetable();
            }
        });

        // Initial title build and load for the week chosen above.
        refreshTitles();
        requestTimetable();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads whenever the screen returns to the foreground, for example after the screen
        // opened from the menu closes. Picks survive because showSelectTimes keeps those whose
        // time key still exists.
        refreshTitles();
        requestTimetable();
    }

    private void requestTimetable() {
        // The label uses a localized format, while the request below uses fixed yyyy-MM-dd
        // strings.
        tvWeekDate.setText(DateUtils.getString(weekStartDate, getString(R.string.Date_format_2))
                + "~" + DateUtils.getString(weekEndDate, getString(R.string.Date_format_2)) + " ");
        mPresenter.loadTimetables(classId, classRoomId,
                DateUtils.getString(weekStartDate, "yyyy-MM-dd"),
                DateUtils.getString(weekEndDate, "yyyy-MM-dd"),
                teacherId, className, courseId);
    }

    private void refreshTitles() {
        // Rebuilds all eight header entries from weekStartDate: the week cell, then day i at
        // weekStartDate plus i days.
        titleList.clear();
        titleList.add(new TimetableSelectTimeTitleEntity().setWeek1(weekStartDate));
        for (int i = 0; i < 7; i++) {
            Date date = DateUtils.addDays(weekStartDate, i);
            TimetableSelectTimeTitleEntity item = new TimetableSelectTimeTitleEntity();
            item.setWeek(DateUtils.getStrWeek(this, date));
            item.setDate(DateUtils.getString(date, "MM") + "/" + DateUtils.getString(date, "dd"));
            // Compares by yyyy-MM-dd string so the time of day does not affect the today flag.
            if (DateUtils.getString(today, "yyyy-MM-dd").equals(DateUtils.getString(date, "yyyy-MM-dd"))) {
                item.setToday(true);
            }
            titleList.add(item);
        }
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelectTimes(List<TimetableSelectTimeEntity> list) {
        // Rebuilds the grid and both indexes from the loaded slots. A null list clears every pick.
        timeItems.clear();
        if (list == null) {
            selectedByTime.clear();
            selectedByDay.clear();
            timeAdapter.notifyDataSetChanged();
            updateSelectCount();
            return;
        }
        // The new indexes are built aside and swapped in at the end, so picks for time keys
        // missing from this load are dropped.
        Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> tempByTime = new HashMap<>();
        Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> tempByDay = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // First column of the row: a bean carrying only the slot's start and end times.
            TimetableSelectTimeEntity.KebiaoResultListBean time = new TimetableSelectTimeEntity.KebiaoResultListBean();
            time.setStartTime(list.get(i).getStartTime());
            time.setEndTime(list.get(i).getEndTime());
            timeItems.add(time);

            List<TimetableSelectTimeEntity.KebiaoResultListBean> resultList = list.get(i).getKebiaoResultList();
            List<TimetableSelectTimeEntity.KebiaoResultListBean> lessons = new ArrayList<>();
            // Seven enabled placeholders with index "1" to "7" and dates weekStartDate plus 0 to 6
            // days, so every day cell is clickable by default.
            for (int j = 1; j < 8; j++) {
                TimetableSelectTimeEntity.KebiaoResultListBean lesson = new TimetableSelectTimeEntity.KebiaoResultListBean();
                lesson.setEnable(true);
                lesson.setIndex(String.valueOf(j));
                lesson.setDate(DateUtils.addDays(weekStartDate, j - 1));
                lesson.setStartTime(time.getStartTime());
                lesson.setEndTime(time.getEndTime());
                lessons.add(lesson);
            }
            // Each server entry with a non-empty index replaces the placeholder in its day column,
            // so its index must parse to 1 to 7. Its start and end are overwritten with the row's
            // times. Entries with an empty index are left out of the row and out of the day index.
            for (int j = 0; resultList != null && j < resultList.size(); j++) {
                TimetableSelectTimeEntity.KebiaoResultListBean listBean = resultList.get(j);
                if (!TextUtils.isEmpty(listBean.getIndex())) {
                    int index = Integer.parseInt(listBean.getIndex());
                    lessons.remove(index - 1);
                    lessons.add(index - 1, listBean);
                    String key = time.getStartTime() + time.getEndTime();
                    listBean.setStartTime(time.getStartTime());
                    listBean.setEndTime(time.getEndTime());

                    // 按天记录已有的时间段
                    if (tempByDay.get(listBean.getIndex()) == null) {
                        // Existing lessons go into the day index so the overlap check blocks new
                        // picks that clash with them.
                        HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> vMap = new HashMap<>();
                        vMap.put(key, listBean);
                        tempByDay.put(listBean.getIndex(), vMap);
                    } else {
                        tempByDay.get(listBean.getIndex()).put(key, listBean);
                    }
                }
            }

            // 本来选择过的
            String key = time.getStartTime() + time.getEndTime();
            // Carries over earlier picks for this time key, marks the matching day cell selected,
            // and adds them to the day index. Example: a pick under "08:0008:45" with index "3"
            // marks lessons[2].
            if (selectedByTime.get(key) != null) {
                HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> selected = selectedByTime.get(key);
                tempByTime.put(key, selected);
                for (String index : selected.keySet()) {
                    int selIndex = Integer.parseInt(selected.get(index).getIndex());
                    lessons.get(selIndex - 1).setSelect(true);

                    if (tempByDay.get(selected.get(index).getIndex()) == null) {
                        HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> vMap = new HashMap<>();
                        vMap.put(key, selected.get(index));
                        tempByDay.put(selected.get(index).getIndex(), vMap);
                    } else {
                        tempByDay.get(selected.get(index).getIndex()).put(key, selected.get(index));
                    }
                }
            }
            timeItems.addAll(lessons);
        }
        // Replaces both indexes in place rather than reassigning them, since the listeners and the
        // posted event read these same map objects.
        selectedByTime.clear();
        selectedByTime.putAll(tempByTime);
        selectedByDay.clear();
        selectedByDay.putAll(tempByDay);

        timeAdapter.notifyDataSetChanged();
        updateSelectCount();

        // Only a non-null, empty list reaches the empty view; a null list returns earlier.
        if (timeAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Replaces any footer with an empty view that points the user to the clock menu action.
     * Setting the adapter again makes the RecyclerView show it.
     */
    public void showEmptyView() {
        View headView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = headView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.Click_the_clock_button_in_the_top_right_corner);
        TextView tvContent = headView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.Create_your_own_class_time);
        timeAdapter.removeAllFooterView();
        timeAdapter.setEmptyView(headView);
        mRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    public void showValidateResult(TimetableSelectTimeValidateEntity data) {
        // Posts both indexes and the validation result, which is null in single-select mode, then
        // closes. The receiver gets these same map objects.
        EventBus.getDefault().post(new TimetableHolder(selectedByTime, selectedByDay, data));
        finish();
    }

    private void updateSelectCount() {
        int count = 0;
        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> map : selectedByTime.values()) {
            count += map.size();
        }
        tvSelCount.setText(getString(R.string.selected) + count);

        // Submit is enabled only when at least one cell is picked in the time index.
        if (count > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timetable_select_time, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The timeline action opens ScheduleTimeActivity; onResume reloads this grid when it comes
        // back.
        if (id == R.id.action_timetable_timeline) {
            AppUtils.startActivity(getActivity(), ScheduleTimeActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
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
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.btn_submit)
    void onclickLogin() {
        // Builds one TimeListBean per pick in the time index and tracks the earliest pick date,
        // starting from today, so minDate is never later than today.
        Date minDate = today;
        List<TimetableSelectTimeValidateQo.TimeListBean> beanList = new ArrayList<>();
        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> map : selectedByTime.values()) {
            for (TimetableSelectTimeEntity.KebiaoResultListBean item : map.values()) {
                TimetableSelectTimeValidateQo.TimeListBean bean = new TimetableSelectTimeValidateQo.TimeListBean();
                bean.setStartTime(item.getStartTime());
                bean.setEndTime(item.getEndTime());
                bean.setValidStartDate(DateUtils.getString(item.getDate(), "yyyy-MM-dd"));
                // The day number comes from DateUtils.getIntWeek for the pick's date, and the
                // valid start date is that same date as yyyy-MM-dd.
                bean.setDaynum(DateUtils.getIntWeek(item.getDate()));
                beanList.add(bean);

                if (minDate.getTime() > item.getDate().getTime()) {
                    minDate = item.getDate();
                }
            }
        }
        validateQo.setTimeList(beanList);

        // A negative day count from DateUtils.getDays between today and the earliest pick triggers
        // a confirmation before validating. Choosing "no" sends nothing.
        int day = DateUtils.getDays(today, minDate);
        if (day < 0) {
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.I_chose_the_previous_start_time_do_you_want_to_continue))
                    .setPositiveButton(getString(R.string.Yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.validateTimetable(validateQo);
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            dialog.show();
            // Button colours are set after show(), because AlertDialog.getButton returns null
            // before the dialog is shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
        } else {
            mPresenter.validateTimetable(validateQo);
        }
    }

    @OnClick(R.id.tv_week_date)
    void onClickWeekDate() {
        // The picker's listener, set in initData, applies the chosen week, clears picks and
        // reloads.
        weekPicker.show();
    }
}
