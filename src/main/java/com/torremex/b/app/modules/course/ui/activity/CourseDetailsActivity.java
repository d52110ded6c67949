/*
 * Shows one scheduled lesson: teacher, room, weekday and time, hours, attendance rate, appointment
 * count and students. The details are loaded through the presenter using the schedule id and date
 * from the intent. The presenter replies through showDaokeDetail, which fills the views and caches
 * the values that the course-change, appointment and teacher-dialog screens need. The toolbar's
 * more item opens an operations popup, and each of its actions confirms in a dialog before calling
 * the presenter. Success callbacks post TimetableAddHolder(4) on EventBus. The activity registers
 * with EventBus in initView and unregisters in onDestroy; adjustment events reload the details and
 * student-selection events add students.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.ClassAdjustEvent;
import com.torremex.b.app.event.StudentMapHolder;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.b.app.modules.course.di.DaggerCourseDetailsComponent;
import com.torremex.b.app.modules.course.di2.CourseDetailsModule;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.ui.adapter.StudentDetailsAdapter;
import com.torremex.b.app.modules.course.ui.dialog.CourseDetailsMoreDialog;
import com.torremex.b.app.modules.course.ui.dialog.StudentPopDialog;
import com.torremex.b.app.modules.course.ui.dialog.TeacherPopDialog;
import com.torremex.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.timetable.ui.activity.AppointmentActivity;
import com.torremex.app.modules.course.presenter.CourseDetailsPresenter;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情页
 */
public class CourseDetailsActivity extends BaseToolbarActivity<CourseDetailsPresenter> implements DaokeDetailContract.DaokeDetailView {
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_daoke_title)
    TextView tvDaokeTitle;
    @BindView(R.id.rl_daoke_title)
    RelativeLayout rlDaokeTitle;
    @BindView(R.id.v_daoke_title)
    View vDaokeTitle;
    @BindView(R.id.tv_classHour)
    TextView tvClassHour;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Built in initView over stuList, which showDaokeDetail refills in place before notifying.
     */
    private StudentDetailsAdapter studentAdapter;
    private List<DaokeDetailEntity.StuListBean> stuList = new ArrayList<>();
    /**
     * Created once in initView. The more menu item only shows it after details have loaded.
     */
    private CourseDetailsMoreDialog operationPopup;
    @BindView(R.id.ll_yueke)
    LinearLayout llYueke;
    @BindView(R.id.tv_appointment_count)
    TextView tvAppointmentCount;
    @BindView(R.id.iv_suspend)
    ImageView ivSuspend;
    @BindView(R.id.tv_insert_class)
    TextView tvInsertClass;
    /**
     * scheduleId and scheduleDate start from the intent. showResult and ClassAdjustEvent can
     * replace them, and every presenter call and outgoing intent uses the current values.
     */
    private String scheduleId;
    private String scheduleDate;
    private String classId;
    private String courseName;
    private TimetableAddQo.AddListBean.YueBean yueBean;
    /**
     * Null until the first successful load. Until then the more item and the avatar tap do
     * nothing.
     */
    private DaokeDetailEntity daokeDetail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component gets a module holding this view and injects mPresenter. initData
        // and the listeners rely on mPresenter, so injection must happen before they run.
        DaggerCourseDetailsComponent
                .builder()
                .appComponent(appComponent)
                .courseDetailsModule(new CourseDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        // The title comes only from the "courseName" extra; it is null if the sender omitted it.
        courseName = getIntent().getStringExtra("courseName");
        setTitle(courseName);
        studentAdapter = new StudentDetailsAdapter(this, stuList);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.divider_color_55dddddd)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());

        // A confirmed student action sends this page's schedule date and id, the student's id, and
        // the schedule id and status chosen in the dialog to editStudentClock.
        studentAdapter.setOnActionListener(new StudentPopDialog.StudentPopDialogListener() {
            @Override
            public void onConfirm(DaokeDetailEntity.StuListBean bean, String scheduId, String status) {
                mPresenter.editStudentClock(scheduleDate, scheduleId, bean.getStudentId(), scheduId, status);
            }
        });

        operationPopup = new CourseDetailsMoreDialog(CourseDetailsActivity.this.getActivity());
        operationPopup.setListener(new CourseDetailsMoreDialog.OperationListener() {
            @Override
            public void onChangeClick() {
                // The popup only opens once daokeDetail is loaded, so these cached values come
                // from the latest showDaokeDetail. The keys (including "scheduDate") must match
                // what CourseChangeActivity reads.
                Intent intent = new Intent(CourseDetailsActivity.this.getActivity(), CourseChangeActivity.class);
                intent.putExtra("teacherId", teacherId);
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("ClassRoomName", classRoomName);
                intent.putExtra("classId", classId);
                intent.putExtra("ClassRoomId", classRoomId);
                intent.putExtra("scheduleId", scheduleId);
                intent.putExtra("scheduDate", scheduleDate);
                intent.putExtra("classHour", useClock);
                intent.putExtra("startTime", studyStartTime);
                intent.putExtra("endTime", studyEndTime);
                intent.putExtra("weekDay", weekDay);
                AppUtils.startActivity(CourseDetailsActivity.this.getActivity(), intent);
            }

            @Override
            public void onStopClick() {
                // Confirmation for suspending the lesson. The positive button calls the presenter
                // with the current date and id; the negative button only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(CourseDetailsActivity.this.getActivity())
                        .setTitle(CourseDetailsActivity.this.getString(R.string.Tips))
                        .setMessage(CourseDetailsActivity.this.getString(R.string.After_stopping_you_can_manually_recover_it_in_the_class_schedule_Please_confirm_whether_the_class_is_closed))
                        .setPositiveButton(CourseDetailsActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                                CourseDetailsActivity.this.mPresenter.cancelCourseRecover(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton(CourseDetailsActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                            }
                        })
                        .create();
                dialog.show();
                // The dialog's buttons only exist after show(), so they can be recoloured only at
                // this point and not before.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_EC5281));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_9fa7b2));
            }

            @Override
            public void onRecoverStopClick() {
                // Confirmation for cancelling a suspension. It is built and coloured the same way
                // as the suspend dialog above.
                AlertDialog dialog = new AlertDialog.Builder(CourseDetailsActivity.this.getActivity())
                        .setTitle(CourseDetailsActivity.this.getString(R.string.Tips))
                        .setMessage(CourseDetailsActivity.this.getString(R.string.After_canceling_the_suspension_the_class_will_be_reactivated_Please_confirm))
                        .setPositiveButton(CourseDetailsActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                                mPresenter.stopCourseRecover(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton(CourseDetailsActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                            }
                        })
                        .create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_EC5281));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_9fa7b2));
            }

            @Override
            public void onRecoverChangeClick() {
                // Confirmation for undoing a pending class adjustment. On success the presenter
                // reports back through showResult with the restored schedule's id and date.
                AlertDialog dialog = new AlertDialog.Builder(CourseDetailsActivity.this.getActivity())
                        .setTitle(CourseDetailsActivity.this.getString(R.string.Tips))
                        .setMessage(CourseDetailsActivity.this.getString(R.string.You_will_resume_this_class_until_the_state_before_the_adjustment_please_confirm_whether_to_restore))
                        .setPositiveButton(CourseDetailsActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                                mPresenter.recoverChangeCourse(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton(CourseDetailsActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {

                            }
                        })
                        .create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_EC5281));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(CourseDetailsActivity.this.getActivity().getResources().getColor(R.color.color_9fa7b2));
            }
        });
        // Without reserve permission, the appointment entry is hidden entirely.
        if (!UserHelper.haveReservePermission(this)) {
            llYueke.setVisibility(View.GONE);
        }
        // Must pair with the unregister in onDestroy, or EventBus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        scheduleId = getIntent().getStringExtra("scheduleId");
        // The key is spelled "scheduDate", matching the senders, including the intent built in
        // onChangeClick.
        scheduleDate = getIntent().getStringExtra("scheduDate");
        classId = getIntent().getStringExtra("classId");
        // The reply arrives in showDaokeDetail.
        mPresenter.loadDaokeDetail(true, scheduleId, scheduleDate);
    }

    /**
     * Kept so showDaokeDetail can clear the menu for ended lessons. It is null if details arrive
     * before the menu is created.
     */
    private Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A suspended lesson ("1") gets the reduced popup from showNoCancellation; any other value
        // gets the full set. Before details load, the tap is consumed and nothing opens.
        if (item.getItemId() == R.id.action_more) {
            if (daokeDetail != null) {
                if ("1".equals(daokeDetail.getIsStop())) {
                    operationPopup.showNoCancellation();
                } else {
                    operationPopup.showOperations();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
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
    public void showDaokeDetail(ResultData<DaokeDetailEntity> data) {
        // A null result or null payload leaves whatever is already displayed unchanged.
        if (null == data || null == data.getData()) {
            return;
        }
        daokeDetail = data.getData();
        Glide.with(getActivity()).load(daokeDetail.getTeacherAvatar()).apply(ImageOptions.avatarOptions).into(userAvatar);
        teacherId = data.getData().getTeacherId();
        teacherName = data.getData().getTeacherName();
        classRoomName = data.getData().getClassRoomName();
        classRoomId = data.getData().getClassRoomId();
        useClock = data.getData().getUseClock();
        studyStartTime = daokeDetail.getStudyStartTime();
        studyEndTime = daokeDetail.getStudyEndTime();
        weekDay = daokeDetail.getWeekDay();
        mTvName.setText(daokeDetail.getTeacherName());
        tvClass.setText(daokeDetail.getClassRoomName());
        // If the weekday is "Mon" and the times are "09:00" and "10:30", this shows "Mon
        // 09:00-10:30".
        tv1.setText(daokeDetail.getWeekDay() + " " + daokeDetail.getStudyStartTime() + "-" + daokeDetail.getStudyEndTime());
        tv2.setText(daokeDetail.getScheduDate());
        tvClassHour.setText(daokeDetail.getUseClock() + getString(R.string.Class_hour));
        // The section title shows the attendance rate in full-width parentheses. showEmptyView
        // later resets it to the plain title when there are no students.
        tvDaokeTitle.setText(getString(R.string.Course_details) + "（" + daokeDetail.getDaokelv() + "）");
        tvAppointmentCount.setText(getString(R.string.x_People_have_made_an_appointment, daokeDetail.getYueCount()));
        yueBean = daokeDetail.getYue();
        yueOpen = daokeDetail.getYueOpen();
        startDate = daokeDetail.getStartDate();


        // For an ended lesson the menu items are removed. This only happens if the menu already
        // exists when the details arrive.
        if ("1".equals(daokeDetail.getIsEnd())) {
            if (optionsMenu != null) {
                optionsMenu.clear();
            }
        }
        // A suspended lesson shows the suspend badge and hides the attendance title row, its
        // divider and the student list. Any other state restores them.
        if ("1".equals(daokeDetail.getIsStop())) {
            ivSuspend.setVisibility(View.VISIBLE);
            rlDaokeTitle.setVisibility(View.GONE);
            vDaokeTitle.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            rlDaokeTitle.setVisibility(View.VISIBLE);
            vDaokeTitle.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ivSuspend.setVisibility(View.GONE);
        }
        // Private lessons hide the insert-student entry. No branch here shows it again.
        if ("1".equals(daokeDetail.getIsPrivate())) {
            tvInsertClass.setVisibility(View.GONE);
        }

        //正在调课
        operationPopup.setRecoverChangeVisible("1".equals(daokeDetail.getIsTiaoke()));

        // The list is cleared first, so a null student list from the server leaves it empty rather
        // than stale.
        stuList.clear();
        if (daokeDetail.getStuList() != null) {
            stuList.addAll(daokeDetail.getStuList());
        }
        studentAdapter.setSelectedId(daokeDetail.getUseClock());
        studentAdapter.notifyDataSetChanged();
        // With no students the list switches to an empty view stretched to the parent. Otherwise
        // its height goes back to wrapping its content.
        if (studentAdapter.getData().size() == 0) {
            showEmptyView();
        } else {
            mRecyclerView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Created on the first avatar tap and bound to the details loaded at that moment. Later
     * reloads do not rebind it.
     */
    private TeacherPopDialog avatarDialog;
    /**
     * Each of the following fields is cached from showDaokeDetail and forwarded in the intents
     * built by the popup listener and onClickAppointment.
     */
    private String teacherId;
    private String teacherName;
    private String classRoomName;
    private String classRoomId;
    private String useClock;
    private String studyStartTime;
    private String studyEndTime;
    private String weekDay;
    private String yueOpen;
    private String startDate;


    /**
     * Called after a successful suspension. Like every success callback below, it posts
     * TimetableAddHolder with the value 4 so listening screens can refresh.
     */
    @Override
    public void finishPage() {
        showMessage(getString(R.string.Successful_suspension));
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    /**
     * The message argument is ignored; only the refresh event is posted.
     */
    @Override
    public void onDataChanged(String message) {
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    @Override
    public void onCancelSuspensionSuccess() {
        showMessage(getString(R.string.Cancellation_of_suspension));
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    /**
     * Undoing an adjustment can change the schedule's id and date. They are stored so later
     * actions target the restored lesson; this callback does not reload the details itself.
     */
    @Override
    public void showResult(String scheduleId, String scheduleDate) {
        this.scheduleId = scheduleId;
        this.scheduleDate = scheduleDate;
        showMessage(getString(R.string.Resume_the_successful_transfer));
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    @Override
    public void hideLoading() {
        showMessage(getString(R.string.Temporary_transfer_success));
        EventBus.getDefault().post(new TimetableAddHolder(4));
    }

    /**
     * The empty layout is inflated against the list's parent for layout parameters but not
     * attached to it. Footers are removed so only the empty view shows, and the list is stretched
     * to fill the parent.
     */
    public void showEmptyView() {
        tvDaokeTitle.setText(R.string.Course_details);
        View emptyLayout = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyLayout.findViewById(R.id.tv_title)).setText(R.string.There_are_no_students_in_the_class);
        ((TextView) emptyLayout.findViewById(R.id.tv_content)).setText(R.string.If_the_class_schedule_is_invalid_please_delete_it_as_soon_as_possible_or_immediately_verify_the_situation_of_the_class);
        studentAdapter.removeAllFooterView();
        studentAdapter.setEmptyView(emptyLayout);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;
    }

    @OnClick(R.id.tv_insert_class)
    void onClickInsertClass() {
        // Opens student selection for this schedule, using the current id and date.
        Intent intent = new Intent(getActivity(), ClassStudentInsertSelectActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("scheduDate", scheduleDate);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.ll_yueke)
    void onClickAppointment() {
        // Before details load, yueBean, startDate and yueOpen are still null in this intent.
        Intent intent = new Intent(getActivity(), AppointmentActivity.class);
        intent.putExtra("YueBean", yueBean);
        intent.putExtra("startDate", startDate);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("yueOpen", yueOpen);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.user_avatar)
    void onClickAvatar() {
        // Does nothing until details with a teacher id have loaded.
        if (daokeDetail == null || daokeDetail.getTeacherId() == null) return;
        if (avatarDialog == null) {
            avatarDialog = new TeacherPopDialog(this);
            avatarDialog.bind(daokeDetail);
        }
        avatarDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null id or date in the event keeps the current value. The details then reload either way.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassAdjustEvent event) {
        if (event.getScheduleId() != null) {
            scheduleId = event.getScheduleId();
        }
        if (event.getScheduleDate() != null) {
            scheduleDate = event.getScheduleDate();
        }
        mPresenter.loadDaokeDetail(true, scheduleId, scheduleDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentMapHolder holder) {
        // The keys of the holder's map are taken as the student ids to add to this schedule.
        ArrayList studentIds = new ArrayList<>(holder.getStudentMap().keySet());
        mPresenter.addCourseClassStudents(scheduleDate, scheduleId, studentIds);

    }

    /**
     * Returns this activity, so the listeners and view callbacks can use it as a context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
