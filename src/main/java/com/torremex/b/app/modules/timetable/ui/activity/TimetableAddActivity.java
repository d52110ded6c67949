/*
 * Collects the settings for one or more timetable entries and sends them to the presenter. The
 * settings are classroom, course, class or one-to-one student, teacher, hours per check-in, total
 * hours, repeat type, class times, fee settings and booking settings. Most values come back from
 * selection screens as EventBus events, handled by the onMessageEvent overloads, and are held in
 * fields. buildAddItem turns those fields into one entry and appends it to the addQo queue, and
 * resetForm clears the fields for the next entry. Confirm submits a single entry directly, or
 * opens a confirmation list once the queue already holds entries.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.ClassroomHolder;
import com.torremex.b.app.event.HourPriceEvent;
import com.torremex.b.app.event.HourPriceHolder;
import com.torremex.b.app.event.CountHolder;
import com.torremex.b.app.event.CourseHolder;
import com.torremex.b.app.event.ReloadHolder;
import com.torremex.b.app.event.NameHolder;
import com.torremex.b.app.event.StudentCourseHolder;
import com.torremex.b.app.event.TeacherHolder;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.event.TimetableHolder;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.course.ui.activity.HourPriceActivity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;
import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.b.app.modules.timetable.component.DaggerTimetableAddComponent;
import com.torremex.b.app.modules.timetable.di.TimetableAddModule;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.timetable.presenter.TimetableAddPresenter;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectClassActivity;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectClassRoomActivity;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectCourseActivity;
import com.torremex.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import com.torremex.b.app.modules.timetable.ui.dialog.ClassHourSelectDialog;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the timetable init contract; the injected mPresenter loads the initial
 * lists and submits entries, and reports back through the overridden callbacks below.
 */
public class TimetableAddActivity extends BaseToolbarActivity<TimetableAddPresenter> implements TimetableInitContract.TimetableInitView {


    @BindView(R.id.tv_selClassRoom)
    TextView tvSelClassRoom;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.et_class_hour)
    EditText mEtClassHour;

    @BindView(R.id.tv_teacher_ksf)
    TextView tvTeacherKsf;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.rb_repeat_1)
    RadioButton mRbRepeat1;
    @BindView(R.id.rb_repeat_2)
    RadioButton mRbRepeat2;
    @BindView(R.id.tv_selTeacher)
    TextView mTvSelTeacher;
    @BindView(R.id.tv_add_count)
    TextView mTvAddCount;

    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.ll_timetable_add_btn)
    LinearLayout mLlTimetableAddBtn;

    @BindView(R.id.ll_course)
    LinearLayout mllCourse;
    @BindView(R.id.ll_class)
    LinearLayout mllClass;

    @BindView(R.id.v_subscribe)
    View v_subscribe;

    @BindView(R.id.ll_subscribe)
    View ll_subscribe;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    /**
     * Current selections, filled by the event handlers; checkInput requires all three, with
     * teacher and singleClock, before times can be chosen or an entry built.
     */
    private ClassroomEntity classroom;
    private CourseEntity course;
    private StudentCourseHolder classInfo;
    /**
     * Set together with selectedTimes by the TimetableHolder event; buildAddItem reads its start
     * and end dates and the end-time label shows its end date.
     */
    private TimetableSelectTimeValidateEntity validateEntity; //所选时间的校验结果
    /**
     * Passed back to the time selection screen as "selDate" so it reopens with the earlier choice;
     * buildAddItem flattens every inner map's values into the entry's time list.
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimes; //选中的部分生成的时间列表
    /**
     * Weekly view of the same selection from the TimetableHolder event; it is only passed back to
     * the time selection screen as "vSelList".
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedVSelTimes;
    /**
     * Filled by showTimetableAddInit, which appends to this list and to courseList; nothing in
     * this class clears them.
     */
    private List<TimetableAddEntity.ClassroomListBean> classroomList = new ArrayList<>();
    private List<TimetableAddEntity.CourseListBean> courseList = new ArrayList<>();
    /**
     * Last seen text of the total-hours field, compared in afterTextChanged to skip callbacks
     * where the text did not actually change.
     */
    private String classHourText; //监听课消时变化
    /**
     * Set to 0, 1 or 2 by the three radio handlers; sent as an extra to time selection and as a
     * string in each entry.
     */
    private Integer repeatType = 1; //重复类型
    /**
     * Null until an hour is picked in the dialog; cleared whenever total hours change, and
     * checkInput rejects null or values below 1.
     */
    private Integer singleClock; //单次课消课时
    /**
     * Created on the first click and reused afterwards; the text watcher refreshes its options
     * when total hours change.
     */
    private ClassHourSelectDialog timeDialog;
    /**
     * Seeded from the chosen teacher, overwritten by HourPriceEvent, copied into each entry and
     * blanked by resetForm.
     */
    private HourPriceHolder ksfData = new HourPriceHolder(); //阶梯课时费设置
    private TeacherList2Entity.TeacherListBean teacher;



    /**
     * Queue of built entries; whether it is empty decides what the confirm button does.
     */
    private TimetableAddQo addQo = new TimetableAddQo();
    private CouseClassEntity selectedClass;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_add;
    }



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTimetableAddComponent
                .builder()
                .appComponent(appComponent)
                .timetableAddModule(new TimetableAddModule(this))
                .build()
                .inject(this);
    }
    @Override
    public void initView() {
        // When started with a class, the course and class are preset. Only the id and name fields
        // that checkInput, buildAddItem and time selection read are filled in.
        if(getIntent().hasExtra("CouseClassEntity")){
            selectedClass=(CouseClassEntity) getIntent().getSerializableExtra("CouseClassEntity");
        }
        if(selectedClass!=null)
        {//如果从班级列表跳转到课表，则设置课程和班级

            mTvClassName.setText(selectedClass.getName()+"  ");
            mTvCourseName.setText(selectedClass.getCourseName()+"  ");

            course=new CourseEntity();
            course.setId(selectedClass.getCourseId());
            course.setName(selectedClass.getCourseName());

             // The holder's student is null, so later code takes the course-class branch.
             classInfo =new StudentCourseHolder(null,new CouseClassEntity());
            classInfo.getCourseClass().setId(selectedClass.getId());
            classInfo.getCourseClass().setCourseId(selectedClass.getCourseId());
            classInfo.getCourseClass().setName(selectedClass.getName());

        }


        // Snapshot taken before the watcher is attached, so the first real edit is seen as a
        // change.
        classHourText = mEtClassHour.getText().toString();
        mEtClassHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires on programmatic setText; returning on equal text
                // keeps the earlier choices intact.
                if (classHourText.equals(s.toString())) {
                    return;
                } else {
                    // The hours per check-in and the chosen times depend on the total, so changing
                    // it, for example from "20" to "30", clears singleClock, the hour label and
                    // the selected times.
                    mTvHour.setText("");
                    mTvEndTime.setText("");
                    singleClock = null;
                }
                classHourText = s.toString();
                if (timeDialog != null) {
                    // Refreshes the dialog options with the new total, so the next show reflects
                    // it.
                    timeDialog.loadHours(10, classHourText);
                }

                selectedTimes = null;
                selectedVSelTimes = null;
                mTvTime.setText("");
                mTvEndTime.setText("");
            }
        });
        // The booking row is made visible only when UserHelper reports reservation permission.
        if(UserHelper.haveReservePermission(getActivity())){//有权限预约
            v_subscribe.setVisibility(View.VISIBLE);
            ll_subscribe.setVisibility(View.VISIBLE);
        }

        // Events posted before this registration are not delivered here; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lists come back in showTimetableAddInit.
        mPresenter.loadInitData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timetable_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_timetable) {
            TimetableActivity.start(getActivity());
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
        AppUtils.makeText(getActivity(),message);
    }

    /**
     * Opens the success screen, then clears the form and the queue so the next entry starts fresh.
     * It also re-enables confirm, which onClickConfirm disabled.
     */
    @Override
    public void onAddSuccess() {
        AppUtils.startActivity(TimetableAddActivity.this, TimetableAddSuccessActivity.class);
        resetForm();
        addQo.getAddList().clear();
        tvConfirm.setEnabled(true);
    }

    @Override
    public void showTimetableAddInit(ResultData<TimetableAddEntity> resultData) {
        // With no data, the lists stay as they were.
        if (resultData.getData() == null) {
            return;
        }
        if (resultData.getData().getClassroomList() != null) {
            this.classroomList.addAll(resultData.getData().getClassroomList());
        }
        if (resultData.getData().getCourseList() != null) {
            this.courseList.addAll(resultData.getData().getCourseList());
        }
    }

    @Override
    public void showSaveResult(ResultData resultData, final TimetableAddQo qo) {
        tvConfirm.setEnabled(true);
        final AlertDialog dialog = new AlertDialog.Builder(this).setMessage(resultData.getErrMsg())
                .setPositiveButton(getString(R.string.cover), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.addTimetable(qo, true);//覆盖原有课程重新排课
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.getAddList().clear();//删除已添加的对象
                    }
                })
                .create();
        dialog.show();
        // The button colours are set after show(), because AlertDialog only returns its buttons
        // once the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void showPublishResult(ResultData resultData, TimetableAddQo qo) {
        // The queue is emptied and confirm re-enabled whatever resultData contains.
        addQo.getAddList().clear();
        tvConfirm.setEnabled(true);
    }

    @OnClick(2131231598)
    void onClickSelectCourse2() {
        // Opens the hours-per-check-in picker. A pick is parsed into singleClock and clears the
        // selected times, since those were generated for the previous value.
        if (timeDialog == null) {
            timeDialog = new ClassHourSelectDialog(this);
            timeDialog.loadHours(10, classHourText);
            timeDialog.setListener(new ClassHourSelectDialog.OnHourSelectListener() {
                @Override
                public void onHourSelected(String hour) {
                    mTvHour.setText(hour + "  ");
                    singleClock = Integer.parseInt(hour);
                    selectedTimes = null;
                    selectedVSelTimes = null;
                    mTvTime.setText("");
                    mTvEndTime.setText("");
                }
            });
        }
        timeDialog.show();
    }

    @OnClick(R.id.tv_selClassRoom)
    void onClickSelectClassRoom() {
        AppUtils.startActivity(getActivity(), SelectClassRoomActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassroomHolder instance) {
        tvSelClassRoom.setText(instance.getClassroom().getName() + "  ");
        classroom = instance.getClassroom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseHolder instance) {
        mTvCourseName.setText(instance.getCourse().getName() + "  ");
        course = instance.getCourse();
        mTvClassName.setText("");
        classInfo = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentCourseHolder instance) {
        classInfo = instance;
        if (instance.getCourseClass() != null) {
            mTvClassName.setText(instance.getCourseClass().getName() + "  ");
        } else if (instance.getStudent() != null) {
            mTvClassName.setText(instance.getStudent().getName() + "(" + getString(R.string.One_to_one) + ") ");
        }
    }

    @OnClick({R.id.ll_class, 2131231513})
    void onClickSelectClass() {
        // Class selection is scoped to the course id, so it is refused until a course is chosen.
        if (course == null) {
            showMessage(getString(R.string.Please_select_a_course));
            return;
        }
        Intent intent = new Intent(TimetableAddActivity.this, SelectClassActivity.class);
        intent.putExtra("CourseId", course.getId());
        AppUtils.startActivity(TimetableAddActivity.this, intent);
    }

    @OnClick(R.id.ll_course)
    void onClickSelectCourse() {
        AppUtils.startActivity(getActivity(), SelectCourseActivity.class);
    }


    @OnClick(2131231706)
    void OnClickSelectTime() {
        // Checks every selection except times, because this opens the time picker. Once it passes,
        // classroom, teacher, course and classInfo are non-null below. Results come back as a
        // TimetableHolder event.
        if (checkInput(true,false)) {
            Intent intent = new Intent(this, TimetableSelectTimeActivity.class);
            intent.putExtra("classRoomId", classroom.getId());
            intent.putExtra("teacherId", teacher.getTeacherId());
            if (classInfo.getCourseClass() != null) {
                intent.putExtra("classId", classInfo.getCourseClass().getId());
            } else if (classInfo.getStudent() != null) {
                intent.putExtra("className", classInfo.getStudent().getName() + "(" + getString(R.string.One_to_one) + ")");
            }
            intent.putExtra("courseId", course.getId());
            intent.putExtra("repeatType", repeatType);
            intent.putExtra("singleClock", singleClock);
            intent.putExtra("totalClock", mEtClassHour.getText().toString());
            // These maps are null until times have been picked once.
            intent.putExtra("selDate", (Serializable) selectedTimes);
            intent.putExtra("vSelList", (Serializable) selectedVSelTimes);
            intent.putExtra("repeatType", repeatType);
            AppUtils.startActivity(TimetableAddActivity.this, intent);
        }
    }

    /**
     * The current settings are passed in so the screen opens with them. The edited values come
     * back as a HourPriceEvent.
     */
    @OnClick(2131231704)
    void onClickSelectTeacherKsf() {
        Intent intent = new Intent(this, HourPriceActivity.class);
        intent.putExtra("advanced",ksfData.getAdvanced());
        intent.putExtra("hourPrice",ksfData.getHourPrice());
        intent.putExtra("classPersonNum",ksfData.getClassPersonNum());
        intent.putExtra("incrementFee",ksfData.getIncrementFee());
        intent.putExtra("incrementMax",ksfData.getIncrementMax());
        AppUtils.startActivity(TimetableAddActivity.this, intent);

    }

    @OnClick(R.id.tv_selTeacher)
    void onClickSelectTeacher() {
        // The chosen teacher comes back as a TeacherHolder event.
        Intent intent = new Intent(getActivity(), SelectTeacherActivity.class);
        AppUtils.startActivity(getActivity(), intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherHolder instance) {
        mTvSelTeacher.setText(instance.getTeacher().getName() + "  ");
        teacher = instance.getTeacher();
        ksfData.setIncrementMax(teacher.getIncrementMax());
        ksfData.setHourPrice(teacher.getHourPrice());
        ksfData.setClassPersonNum( teacher.getClassPersonNum());
        ksfData.setIncrementFee(teacher.getIncrementFee());
        ksfData.setAdvanced(teacher.getAdvanced());
        if(TextUtils.isEmpty(teacher.getHourPrice())){
            tvTeacherKsf.setText("");
        }else
        tvTeacherKsf.setText(getString(R.string.Has_been_set) + "  ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HourPriceEvent instance) {
        ksfData.setIncrementMax(instance.getIncrementMax());
        ksfData.setHourPrice(instance.getHourPrice());
        ksfData.setClassPersonNum( instance.getClassPersonNum());
        ksfData.setIncrementFee(instance.getIncrementFee());
        ksfData.setAdvanced(instance.getAdvanced());
        if(TextUtils.isEmpty(instance.getHourPrice())){
            tvTeacherKsf.setText("");
        }else
            tvTeacherKsf.setText(getString(R.string.Has_been_set) + "  ");

    }


    @OnClick(R.id.rb_repeat_1)
    void onClickSelectRepeat0() {
        repeatType = 0;
    }

    @OnClick(R.id.rb_repeat_2)
    void onClickSelectRepeat1() {
        repeatType = 1;
    }


    @OnClick(R.id.rb_repeat_3)
    void onClickSelectRepeat2() {
        repeatType = 2;
    }

    /**
     * Checks in a fixed order and stops at the first missing item, reporting only that one. With
     * showTips false it checks silently. Example: with classroom and course chosen but no class,
     * it shows the select-class message and returns false.
     */
    private boolean checkInput(boolean showTips, boolean hasTimeList) {
        if (classroom == null) {
            if (showTips){
                showMessage(getString(R.string.Please_choose_a_classroom));
            }
            return false;
        } else if (course == null) {
            if (showTips) {
                showMessage(getString(R.string.Please_select_a_course));
            }
            return false;
        } else if (classInfo == null) {
            if (showTips) {
                showMessage(getString(R.string.Please_select_a_class));
            }
            return false;
        } else if (teacher == null) {
            if (showTips) {
                showMessage(getString(R.string.Please_choose_a_teacher));
            }
            return false;
        } else if (singleClock == null || singleClock < 1) {
            if (showTips){
                showMessage(getString(R.string.Please_select_the_number_of_hours_consumed_per_check_in));
            }
            return false;
        } else if (hasTimeList) {
            if (selectedTimes == null || selectedTimes.size() == 0) {
                if (showTips){
                    showMessage(getString(R.string.Please_select_class_time));
                }
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_confirm)
    void onClickConfirm() {
        // With an empty queue, a complete form becomes a single entry sent through
        // updateTimetable. Confirm stays disabled until a presenter callback re-enables it, so a
        // second tap cannot resend.
        if (addQo.getAddList().size() == 0) {
            if (checkInput(true,true)) {
                buildAddItem();
                tvConfirm.setEnabled(false);
                mPresenter.updateTimetable(addQo);
            }
        } else {
            // With a non-empty queue, a complete form is queued silently and an incomplete one is
            // skipped without a message. The list screen opens either way and reports back through
            // TimetableAddHolder.
            if(checkInput(false,true)) {
                buildAddItem();
                if (mTvAddCount.getVisibility() == View.GONE) {
                    mTvAddCount.setVisibility(View.VISIBLE);
                }
                mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));
                resetForm();
            }
            Intent intent = new Intent(TimetableAddActivity.this, TimetableAddConfirmListActivity.class);
            intent.putExtra("TimetableAddObj",addQo);
            startActivity(intent);
        }
    }

    /**
     * Relies on checkInput(…, true) having passed, and on validateEntity having been set alongside
     * selectedTimes; any null among these fails here.
     */
    private void buildAddItem() {
        TimetableAddQo.AddListBean addListBean = new TimetableAddQo.AddListBean();
        addListBean.setClassroomId(classroom.getId());
        addListBean.setClassroomName(classroom.getName());

        addListBean.setTeacherId(teacher.getTeacherId());
        addListBean.setCourseId(course.getId());
        addListBean.setRepeatType(String.valueOf(repeatType));
        addListBean.setSingleClock(singleClock);
        addListBean.setTotalClock(mEtClassHour.getText().toString());
        addListBean.setTeacherName(teacher.getName());
        addListBean.setCourseName(course.getName());
        addListBean.setStartDate(validateEntity.getStartDate());
        addListBean.setEndDate(validateEntity.getEndDate());

        // The booking bean is attached to every entry; it stays empty when no booking settings
        // were read.
        TimetableAddQo.AddListBean.YueBean yue=new TimetableAddQo.AddListBean.YueBean();
        if(yueInfo!=null) {
            yue.setStuView(yueInfo.getStuView());
            yue.setCancelNum(yueInfo.getCancelNum());
            yue.setCancelType(yueInfo.getCancelType());
            yue.setOpenType(yueInfo.getOpenType());
            yue.setOpenNum(yueInfo.getOpenNum());
            yue.setEndNum(yueInfo.getEndNum());
            yue.setEndType(yueInfo.getEndType());
            yue.setMinPerson(yueInfo.getMinPerson());
            yue.setMaxPerson(yueInfo.getMaxPerson());
        }
        addListBean.setYue(yue);
        addListBean.setYueOpen(yueOpen);

        // A course class supplies class id and name; a one-to-one student supplies a one-item user
        // id list and a composed name.
        if (classInfo.getCourseClass() != null) {
            addListBean.setClassId(classInfo.getCourseClass().getId());
            addListBean.setClassName(classInfo.getCourseClass().getName());
        } else if (classInfo.getStudent() != null) {
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(classInfo.getStudent().getUserId());
            addListBean.setUserIdList(userIds);
            addListBean.setClassName(classInfo.getStudent().getName() + "(" + getString(R.string.One_to_one) + ")");
        }
        // Flattens the day map: two days with two slots each yield four time beans. Each bean
        // carries the date as yyyy-MM-dd and the weekday number from DateUtils, in the maps'
        // iteration order.
        List<TimetableAddQo.AddListBean.TimeListBean> times = new ArrayList<>();
        Collection<HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>>
                dayTable = selectedTimes.values();
        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> ks : dayTable) {
            Collection<TimetableSelectTimeEntity.KebiaoResultListBean> items = ks.values();
            for (TimetableSelectTimeEntity.KebiaoResultListBean timeItem : items) {
                TimetableAddQo.AddListBean.TimeListBean timeListBean = new TimetableAddQo.AddListBean.TimeListBean();
                timeListBean.setStartTime(timeItem.getStartTime());
                timeListBean.setEndTime(timeItem.getEndTime());
                timeListBean.setValidStartDate(DateUtils.getString(timeItem.getDate(), "yyyy-MM-dd"));
                timeListBean.setDaynum(DateUtils.getIntWeek(timeItem.getDate()));

                times.add(timeListBean);
            }
        }


        // The company id comes from stored preferences and is left unset when absent.
        String companyId= DataHelper.getStringSF(getActivity(),"COMPANY_ID");
        if(companyId!=null){
            addListBean.setCompanyId(companyId);
        }
        addListBean.setIncrementMax(ksfData.getIncrementMax());
        addListBean.setHourPrice(ksfData.getHourPrice());
        addListBean.setClassPersonNum( ksfData.getClassPersonNum());
        addListBean.setIncrementFee(ksfData.getIncrementFee());
        addListBean.setAdvanced(ksfData.getAdvanced());
        addListBean.setTimeList(times);
        // The entry joins the queue; what becomes of it depends on the next confirm or presenter
        // callback.
        addQo.getAddList().add(addListBean);
    }

    @OnClick(R.id.tv_one_more)
    void onClickOnemore() {
        // Queues the current form and clears it for another entry. After two such clicks the badge
        // shows 2, and confirm then opens the list screen.
        if(!checkInput(true,true)) return;

        buildAddItem();
        if (mTvAddCount.getVisibility() == View.GONE) {
            mTvAddCount.setVisibility(View.VISIBLE);
        }

        mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));

        resetForm();
    }

    /**
     * Booking settings loaded from device data when a NameHolder event arrives; null means none.
     */
    private TimetableAddQo.AddListBean.YueBean yueInfo;
    private String yueOpen="0";//约课是否开启 0:未开通 ,1:开通
    @OnClick(2131231701)
    void onClickSubscribe(){
        // The current open flag is passed so the booking screen opens with it; the result returns
        // as a NameHolder event.
        Intent intent = new Intent(getActivity(), AppointmentActivity.class);
        intent.putExtra("yueOpen",yueOpen);
        AppUtils.startActivity(getActivity(), intent);
    }


    /**
     * Clears every selection, label and fee field but leaves the queue alone. Clearing the
     * total-hours field also runs the text watcher. A class preset from the intent is not
     * restored.
     */
    private void resetForm() {
        mTvTime.setText("");
        mTvHour.setText("");
        mTvSelTeacher.setText("");
        tvSelClassRoom.setText("");
        mTvCourseName.setText("");
        mTvClassName.setText("");
        mEtClassHour.setText("");
        mTvEndTime.setText("");

        classroom = null;
        course = null;
        classInfo = null;
        yueInfo=null;
        yueOpen=null;
        singleClock = null;
        teacher = null;
        selectedTimes = null;
        selectedVSelTimes = null;
        validateEntity=null;
        repeatType = 1;
        mRbRepeat1.setChecked(true);

        ksfData.setIncrementMax("");
        ksfData.setHourPrice("");
        ksfData.setClassPersonNum("");
        ksfData.setIncrementFee("");
        ksfData.setAdvanced("");
        tvTeacherKsf.setText("");
        tvSubscribe.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountHolder instance) {
        instance.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadHolder instance) {
        mPresenter.loadInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimetableAddHolder instance) {
        // Count 1 means the list screen submitted the queue, so this screen closes. Count 2 means
        // the queue was edited there, so the local queue is replaced and the badge updated, hidden
        // when empty.
        if(instance.getCount() == 1){ //确认提交
            finish();
        }else if(instance.getCount() == 2) { //修改了添加队列
            addQo.getAddList().clear();
            addQo.getAddList().addAll(instance.getAddList());
            if(addQo.getAddList().size() > 0){
                mTvAddCount.setVisibility(View.VISIBLE);
            } else {
                mTvAddCount.setVisibility(View.GONE);
            }
            mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameHolder instance) {
        // A name of "1" marks booking as opened. The booking details are read from the device data
        // stored under AppointmentActivity.DEVICE_DATA_KEY.
        tvSubscribe.setText(instance.getName().equals("1")?getString(R.string.activated)+"  ":"");
        yueOpen=instance.getName();
        yueInfo= (TimetableAddQo.AddListBean.YueBean) DataHelper.getDeviceData(this, AppointmentActivity.DEVICE_DATA_KEY);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimetableHolder instance) {
        // Stores the three results and builds a summary of at most three slots. The count is
        // checked after each append, and the labelled break exits both loops once it exceeds 2.
        String timetableText = "";
        selectedTimes = instance.getDayTimetable();
        selectedVSelTimes = instance.getWeekTimetable();
        validateEntity = instance.getValidateResult();

        if (selectedTimes != null) {
            int count = 0;
            Collection<HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>>
                    dayTable = instance.getDayTimetable().values();
            forking:
            for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> ks : dayTable) {
                Collection<TimetableSelectTimeEntity.KebiaoResultListBean> items = ks.values();
                for (TimetableSelectTimeEntity.KebiaoResultListBean timeItem : items) {
                    timetableText += (DateUtils.getStrWeek(this, timeItem.getDate()) + " "
                            + timeItem.getStartTime() + "-" + timeItem.getEndTime() + " , ");
                    ++count;
                    if (count > 2) {
                        break forking;
                    }
                }
            }
        }

        // Removes the trailing ", " from the last item; an empty summary is left as it is.
        if (timetableText.length() > 3) {
            timetableText = timetableText.substring(0, timetableText.length() - 2);
        }
        mTvTime.setText(timetableText);
        mTvEndTime.setText(getString(R.string.End_time)+"\uff1a"+validateEntity.getEndDate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
