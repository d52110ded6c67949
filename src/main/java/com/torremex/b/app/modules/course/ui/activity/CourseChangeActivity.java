/*
 * Lets the user move one scheduled class to a new time, classroom, teacher, hour count or fee.
 * initData reads the current lesson from intent extras, shows it and asks the presenter for
 * options, which arrive in showCourseChangeInit. Classroom and hour count are picked in dialogs.
 * Teacher, fee and time are picked in other screens whose results come back as EventBus events,
 * which is why initView registers for events. initEntity holds the fee settings shared by the fee
 * handler, the teacher handler and submit. Submit validates, builds a CourseChangeQo that prefers
 * new choices over the originals, asks for confirmation and, on success, posts ClassAdjustEvent
 * and TimetableAddHolder.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.ClassAdjustEvent;
import com.torremex.b.app.event.HourPriceEvent;
import com.torremex.b.app.event.TeacherHolder;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.event.TimetableHolder;
import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.b.app.modules.course.di.DaggerCourseChangeActivityComponent;
import com.torremex.b.app.modules.course.di2.CourseChangeModule;
import com.torremex.b.app.modules.course.model.entity.CourseChangeInitEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseChangeQo;
import com.torremex.app.modules.course.presenter.CourseChangePresenter;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableSelectTimeActivity;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import com.torremex.b.app.modules.timetable.ui.dialog.ClassHourSelectDialog;
import com.torremex.b.app.modules.timetable.ui.dialog.ClassroomSelectDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChangeActivity extends BaseToolbarActivity<CourseChangePresenter> implements CourseChangeContract.CourseChangeView {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_selClassRoom)
    TextView tvSelClassRoom;
    @BindView(R.id.tv_selTeacher)
    TextView mTvSelTeacher;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_hour_price)
    TextView tvHourPrice;

    /**
     * Both dialogs are built on the first tap and reused afterwards.
     */
    private ClassroomSelectDialog classroomDialog;
    private ClassHourSelectDialog hourDialog;

    private List<TimetableAddEntity.ClassroomListBean> classroomList = new ArrayList<>();
    /**
     * Total hours from the init response. It is passed to the hour dialog and to the time picker.
     */
    private String totalClock;

    /**
     * Null until the user picks one. While null, checkInput and submit fall back to the classroom
     * and teacher ids from the intent.
     */
    private TimetableAddEntity.ClassroomListBean selectedClassroom;
    private TeacherList2Entity.TeacherListBean selectedTeacher;

    /**
     * Fee settings. They are filled by the init response and then overwritten by HourPriceEvent or
     * TeacherHolder, whichever arrives last; submit copies them into the request.
     */
    private CourseChangeInitEntity initEntity;
    /**
     * Seeded in initData from the original date and times, so a submit without a new time pick
     * still carries a schedule. TimetableHolder replaces it.
     */
    TimetableSelectTimeEntity.KebiaoResultListBean selectedSchedule;

    /**
     * 用来记录时间的选择
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> timeMap;

    private List<TeacherListEntity> teacherList = new ArrayList<>();

    /**
     * Read from the launching intent in initData. They describe the lesson as it is now and serve
     * as fallbacks for any choice the user leaves untouched.
     */
    private String scheduleId;
    private String oldScheduleDate;
    private String teacherId;
    private String teacherName;
    private String classRoomName;
    private String classRoomId;
    private String classHour;
    private String startTime;
    private String endTime;
    private String weekDay;
    private String classId;
    /**
     * Hours consumed per check-in. It stays null until a non-empty classHour or a dialog choice
     * sets it, and checkInput requires it to be at least 1.
     */
    private Integer singleClock;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseChangeActivityComponent.builder()
                .appComponent(appComponent)
                .courseChangeModule(new CourseChangeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Registered before any picker opens, so results delivered as TimetableHolder,
        // TeacherHolder and HourPriceEvent events reach this screen. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        scheduleId = getIntent().getStringExtra("scheduleId");
        oldScheduleDate = getIntent().getStringExtra("scheduDate");
        teacherId = getIntent().getStringExtra("teacherId");
        teacherName = getIntent().getStringExtra("teacherName");
        classRoomName = getIntent().getStringExtra("ClassRoomName");
        classRoomId = getIntent().getStringExtra("ClassRoomId");
        classHour = getIntent().getStringExtra("classHour");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        weekDay = getIntent().getStringExtra("weekDay");
        classId = getIntent().getStringExtra("classId");
        tvSelClassRoom.setText(classRoomName);
        mTvSelTeacher.setText(teacherName);
        mTvHour.setText(classHour);
        // Integer.parseInt throws NumberFormatException on non-numeric text, and only a non-empty
        // classHour is parsed; an empty one leaves singleClock null.
        if (!TextUtils.isEmpty(classHour)) {
            singleClock = Integer.parseInt(classHour);
        }
        mTvTime.setText(weekDay + " " + startTime + "-" + endTime);
        selectedSchedule = new TimetableSelectTimeEntity.KebiaoResultListBean();
        // The old date must match yyyy-MM-dd. On ParseException the trace is printed and the
        // schedule keeps no date, but its start and end times are still set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            selectedSchedule.setDate(sdf.parse(oldScheduleDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedSchedule.setStartTime(startTime);
        selectedSchedule.setEndTime(endTime);
        // The old date and scheduleId together identify the lesson to the presenter.
        mPresenter.loadChangeInit(oldScheduleDate, scheduleId);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_change;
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
    public void showCourseChangeInit(ResultData<CourseChangeInitEntity> data) {
        // A null result is ignored. A non-null one must carry data, because getData() is
        // dereferenced directly.
        if (data == null) return;
        this.initEntity = data.getData();
        // The lists are appended to, not replaced, so a second init response would add its entries
        // again.
        if (data.getData().getClassroomList() != null) {
            classroomList.addAll(data.getData().getClassroomList());
        }
        if (data.getData().getTeacherList() != null) {
            teacherList.addAll(data.getData().getTeacherList());
        }
        this.totalClock = data.getData().getTotalClock();
        // The hour dialog exists here only if the user opened it before this response arrived; in
        // that case it is reloaded with the total that is now known.
        if (hourDialog != null) {
            hourDialog.loadHours(10, totalClock);
        }
        // The label text works as the fee flag: checkInput accepts the fee only when the label
        // reads the Has_been_set string, so every place that sets the fee updates the label the
        // same way.
        if (TextUtils.isEmpty(initEntity.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText(R.string.Has_been_set);
        }
    }

    @Override
    public void showChangeSuccess(String classId, String classDate) {
        showMessage(getString(R.string.Successful_class_adjustment));
        finish();
        // If the presenter passes no class date, listeners receive the original date.
        EventBus.getDefault().post(new ClassAdjustEvent(classId, classDate == null ? oldScheduleDate : classDate));
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    @OnClick(R.id.tv_selClassRoom)
    void onClickSelectClassRoom() {
        // The dialog stays closed until init has delivered at least one classroom.
        if (classroomList == null || classroomList.size() == 0) {
            showMessage(getString(R.string.There_is_no_classroom_information_yet));
            return;
        }
        if (classroomDialog == null) {
            classroomDialog = new ClassroomSelectDialog(this);
            // The classroom list is handed to the dialog only once, when the dialog is created.
            classroomDialog.setClassrooms(classroomList);
            classroomDialog.setListener(new ClassroomSelectDialog.OnClassroomSelectListener() {
                @Override
                public void onClassroomSelected(TimetableAddEntity.ClassroomListBean classroom) {
                    tvSelClassRoom.setText(classroom.getName());
                    selectedClassroom = classroom;
                }
            });
        }
        classroomDialog.show();
    }

    @OnClick(R.id.tv_selTeacher)
    void onClickSelectTeacher() {
        Intent intent = new Intent(getActivity(), SelectTeacherActivity.class);
        // The chosen teacher comes back through onMessageEvent(TeacherHolder), not as an activity
        // result.
        AppUtils.startActivity(getActivity(), intent);

    }

    @OnClick(R.id.tv_hour)
    void onClickSelectCourse() {
        if (hourDialog == null) {
            hourDialog = new ClassHourSelectDialog(this);
            hourDialog.loadHours(10, totalClock);
            hourDialog.setListener(new ClassHourSelectDialog.OnHourSelectListener() {
                @Override
                public void onHourSelected(String hour) {
                    mTvHour.setText(hour);
                    singleClock = Integer.parseInt(hour);
                    // A new hour count clears timeMap, while selectedSchedule keeps its previous
                    // value.
                    timeMap = null;
                }
            });
        }
        hourDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: classroom, teacher, fee, hours,
     * then the schedule when isVerifyClassTable is true. A classroom or teacher counts as chosen
     * if either a new pick or the original id is present. isShowTips controls the message for
     * every check except the fee check, which always shows its message.
     */
    private boolean checkInput(boolean isShowTips, boolean isVerifyClassTable) {
        String classroomId = (selectedClassroom == null || selectedClassroom.getId() == null) ? classRoomId : selectedClassroom.getId();
        String teachId = (selectedTeacher == null || selectedTeacher.getTeacherId() == null) ? teacherId : selectedTeacher.getTeacherId();
        boolean checked = true;
        if (classroomId == null) {
            if (isShowTips) {
                showMessage(getString(R.string.Please_choose_a_classroom));
            }
            checked = false;
        } else if (teachId == null) {
            if (isShowTips) {
                showMessage(getString(R.string.Please_choose_a_teacher));
            }
            checked = false;
        } else if (!getString(R.string.Has_been_set).equals(tvHourPrice.getText().toString())) {
            showMessage(getString(R.string.Please_fill_in_the_class_fee));
            checked = false;
        } else if (singleClock == null || singleClock < 1) {
            if (isShowTips) {
                showMessage(getString(R.string.Please_select_the_number_of_hours_consumed_per_check_in));
            }
            checked = false;
        } else if (isVerifyClassTable && selectedSchedule == null) {
            if (isShowTips) {
                showMessage(getString(R.string.Please_select_class_time));
            }
            checked = false;
        }
        return checked;
    }

    @OnClick(R.id.tv_time)
    void OnClickSelectTime() {
        // The schedule is not required yet, because this is where it gets chosen.
        if (!checkInput(true, false)) {
            return;
        }
        Intent timeIntent = new Intent(this, TimetableSelectTimeActivity.class);
        timeIntent.putExtra("isSingleSelect", true);
        // The picker receives the effective classroom and teacher ids plus the hour counts, and
        // its result arrives as a TimetableHolder event.
        timeIntent.putExtra("classRoomId", selectedClassroom != null && selectedClassroom.getId() != null ? selectedClassroom.getId() : classRoomId);
        timeIntent.putExtra("teacherId", selectedTeacher != null && selectedTeacher.getTeacherId() != null ? selectedTeacher.getTeacherId() : teacherId);
        timeIntent.putExtra("classId", classId);
        timeIntent.putExtra("singleClock", singleClock);
        timeIntent.putExtra("totalClock", totalClock);
        AppUtils.startActivity(this, timeIntent);
    }

    @OnClick(R.id.tv_hour_price)
    void onClickTeacherKsf() {
        Intent intent = new Intent(this, HourPriceActivity.class);
        // Prefills the fee screen with the current settings when they are known; the edited values
        // come back as a HourPriceEvent.
        if (initEntity != null) {
            intent.putExtra("advanced", initEntity.getAdvanced());
            intent.putExtra("hourPrice", initEntity.getHourPrice());
            intent.putExtra("classPersonNum", initEntity.getClassPersonNum());
            intent.putExtra("incrementFee", initEntity.getIncrementFee());
            intent.putExtra("incrementMax", initEntity.getIncrementMax());
        }
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.tv_submit)
    void OnClickSubmit() {
        if (!checkInput(true, true)) {
            return;
        }
        CourseChangeQo qo = new CourseChangeQo();
        String classroomId = (selectedClassroom == null || selectedClassroom.getId() == null) ? classRoomId : selectedClassroom.getId();
        qo.setNewClassRoomId(classroomId);
        String teachId = (selectedTeacher == null || selectedTeacher.getTeacherId() == null) ? teacherId : selectedTeacher.getTeacherId();
        qo.setNewTeacherId(teachId);
        // The hour count comes from the label text, which holds either the original classHour or
        // the dialog choice.
        qo.setNewSingleClockCount(mTvHour.getText().toString());
        qo.setOldScheduleDate(oldScheduleDate);
        qo.setOldScheduleId(scheduleId);
        if (initEntity != null) {
            qo.setIncrementMax(initEntity.getIncrementMax());
            qo.setHourPrice(initEntity.getHourPrice());
            qo.setClassPersonNum(initEntity.getClassPersonNum());
            qo.setIncrementFee(initEntity.getIncrementFee());
            qo.setAdvanced(initEntity.getAdvanced());
        }
        if (selectedSchedule != null) {
            // The date uses the same yyyy-MM-dd pattern that was used to read the old date, and
            // the time is sent as "start-end".
            qo.setNewScheduleDate(DateUtils.getString(selectedSchedule.getDate(), "yyyy-MM-dd"));
            qo.setNewScheduleTime(selectedSchedule.getStartTime() + "-" + selectedSchedule.getEndTime());
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.Tips))
                .setMessage(getString(R.string.The_information_in_this_class_will_change_confirm_the_class_adjustment))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // qo is built before the dialog opens, so the request carries the values
                        // as they were when submit was tapped.
                        mPresenter.submitChange(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        // The buttons are coloured after show(), because AlertDialog's getButton returns null
        // before the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimetableHolder holder) {
        // timeMap is keyed first by day and then by slot within that day.
        timeMap = holder.getDayTimetable();
        String time = "";

        if (timeMap != null) {
            // Lists at most three slots: i counts across all days, and both loops break once it
            // passes 2. selectedSchedule ends as the last slot visited, and HashMap iteration
            // order is not defined, so with several slots any one of them may end up selected.
            int i = 0;
            for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> dayMap : holder.getDayTimetable().values()) {
                for (TimetableSelectTimeEntity.KebiaoResultListBean dayParticular : dayMap.values()) {
                    selectedSchedule = dayParticular;
                    time += DateUtils.getStrWeek(dayParticular.getDate()) + " " + dayParticular.getStartTime() + "-" + dayParticular.getEndTime() + " , ";
                    i++;
                    if (i > 2) {
                        break;
                    }
                }
                if (i > 2) {
                    break;
                }
            }
        }
        // Cuts the last two characters of the trailing " , " separator, so one slot "X , " becomes
        // "X ". An empty or null map leaves time empty and clears the label.
        if (time.length() > 3) {
            time = time.substring(0, time.length() - 2);
        }
        mTvTime.setText(time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HourPriceEvent holder) {
        // Creates initEntity if the init response has not arrived yet, so the fee is kept either
        // way. An empty hour price clears the label, which makes checkInput reject the fee.
        if (initEntity == null) {
            initEntity = new CourseChangeInitEntity();
        }
        initEntity.setIncrementMax(holder.getIncrementMax());
        initEntity.setHourPrice(holder.getHourPrice());
        initEntity.setClassPersonNum(holder.getClassPersonNum());
        initEntity.setIncrementFee(holder.getIncrementFee());
        initEntity.setAdvanced(holder.getAdvanced());

        if (TextUtils.isEmpty(holder.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText(R.string.Has_been_set);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherHolder holder) {
        // A new teacher brings its own fee settings, which replace all five fee fields, including
        // any set earlier through the fee screen.
        mTvSelTeacher.setText(holder.getTeacher().getName());
        selectedTeacher = holder.getTeacher();
        if (initEntity == null) {
            initEntity = new CourseChangeInitEntity();
        }
        initEntity.setIncrementMax(selectedTeacher.getIncrementMax());
        initEntity.setHourPrice(selectedTeacher.getHourPrice());
        initEntity.setClassPersonNum(selectedTeacher.getClassPersonNum());
        initEntity.setIncrementFee(selectedTeacher.getIncrementFee());
        initEntity.setAdvanced(selectedTeacher.getAdvanced());

        if (TextUtils.isEmpty(selectedTeacher.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText(R.string.Has_been_set);
        }
    }
}
