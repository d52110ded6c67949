/*
 * Adds a new teacher or modifies one passed in the intent extra "TeacherObj", collecting name,
 * phone with area code, courses, work type, salary, birthday and gender from a form. initView
 * builds the delete dialogs and registers with EventBus, and initData fills the form in edit mode
 * and asks the presenter for the course list. Settings made on other screens (area code, hour
 * price, private courses) come back as EventBus events and are kept in fields until submit. On
 * submit, saveTeacher builds an add or edit request, and the presenter's outcomes return through
 * the CourseContract.View methods, which may resend the same request with a confirmation flag set.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.CourseGroupHolder;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.event.IntValueHolderB;
import com.torremex.b.app.event.HourPriceEvent;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.b.app.modules.course.ui.activity.HourPriceActivity;
import com.torremex.b.app.modules.course.ui.activity.PrivateCourseSetActivity;
import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.component.TeacherAddComponent;
import com.torremex.b.app.modules.teacher.di.TeacherAddModule;
import com.torremex.b.app.modules.teacher.model.entity.CourseEntity;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import com.torremex.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import com.torremex.b.app.modules.teacher.presenter.TeacherAddPresenter;
import com.torremex.b.app.modules.teacher.ui.course.CourseSelectDialog;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.NoDataDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of CourseContract: mPresenter, injected in setupActivityComponent, runs
 * the requests and reports back through the overridden view methods below.
 */
public class TeacherAddActivity extends BaseToolbarActivity<TeacherAddPresenter> implements CourseContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_course)
    TextView mEtCourse;
    @BindView(R.id.et_work_type)
    TextView mEtWorkType;
    @BindView(R.id.et_basic_salary)
    EditText mEtBasicSalary;
    @BindView(R.id.et_royalty_rate_percent)
    EditText mEtRoyaltyRatePercent;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_teacher_ksf)
    TextView tvTeacherKsf;
    @BindView(R.id.ll_privateCourseOpen)
    LinearLayout llPrivateCourseOpen;
    @BindView(R.id.ll_basic_salary)
    LinearLayout llBasicSalary;
    @BindView(R.id.view_basic_salary)
    View viewBasicSalary;
    @BindView(R.id.tv_privateCourseOpen)
    TextView tvPrivateCourseOpen;
    /**
     * Fields whose soft keyboard is hidden before a picker dialog opens and before saving.
     */
    private List<View> inputViews = new ArrayList<>();
    private CourseSelectDialog courseDialog;
    /**
     * Kept in step with selectedCourses: the ids go into the request, and the map supplies names
     * for the course label. The course dialog replaces both together.
     */
    private Set<String> selectedCourseIds = new HashSet<>();
    private Map<String, CourseEntity> selectedCourses = new HashMap<>();
    /**
     * Latest list from showCourses. While it is empty, tapping the course field only shows a
     * message.
     */
    private List<CourseEntity> courseList = new ArrayList<>();
    /**
     * Captured when the activity is created and used as the birthday picker's maximum date, so
     * later dates cannot be chosen.
     */
    private Calendar calendar = Calendar.getInstance();
    private NewSingleDialog showWorkTypeDialog;
    private DatePickerDialog showBirthdayDialog;
    /**
     * Set only by the date picker's listener, and it decides whether saveTeacher reads a birthday
     * at all.
     */
    private boolean birthdayPicked;
    private List<SingleItemEntity> workTypes = new ArrayList<>();//工作模式
    private DeleteDialog delDialog;
    private ConfirmDeleteDialog confirmDelDialog;
    /**
     * Null in add mode and carries a teacher ID in edit mode. In add mode it can also become an
     * ID-less holder for hour price values.
     */
    private TeacherListEntity teacher;
    /**
     * Static, so the one-second window is shared by every instance of this activity.
     */
    private static long lastClickTime;
    /**
     * Null until edit mode loads an area or SmsCountryHolder arrives. Null means area "86" at
     * submit.
     */
    private SmsCountryEntity.SmsCountryListBean country;
    /**
     * Handed to PrivateCourseSetActivity, then replaced by the first course list of each
     * CourseGroupHolder.
     */
    private List<TeacherListEntity.PrivateCourseListBean> privateCourseList = new ArrayList<>();
    /**
     * This and the two lists below stay null until CourseGroupHolder arrives, and are sent in the
     * request as they are.
     */
    private String privateCourseOpenFlag;
    private List<TeacherListEntity.PrivateCourseListBean> addPrivateCourseList;
    private List<TeacherListEntity.PrivateCourseListBean> editPrivateCourseList;
    /**
     * Created on first use and reused for every later repeat-confirmation round.
     */
    private RepeatTipsDialog dialog;

    /**
     * 防止多次点击
     */
    public static boolean isRepeatClick() {
        // The stored time is updated even when a click is rejected. Taps at 0, 600 and 1200 ms
        // give false, true, true, since each gap is 600 ms, under the 1000 ms window.
        long nowClickTime = System.currentTimeMillis();
        boolean flag = false;
        if ((nowClickTime - lastClickTime) < 1000L) {
            flag = true;
        }
        lastClickTime = nowClickTime;
        return flag;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this activity into the module lets the presenter call back into the view
        // methods.
        TeacherAddComponent.builder()
                .appComponent(appComponent)
                .teacherAddModule(new TeacherAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        inputViews.add(mEtName);
        inputViews.add(mEtMobile);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtWorkType);
        inputViews.add(mEtBasicSalary);
        inputViews.add(mEtRemarks);
        inputViews.add(mEtRoyaltyRatePercent);
        // Built once. Its confirm listener is set again on each delete tap, replacing the previous
        // one.
        confirmDelDialog = new ConfirmDeleteDialog(this);
        confirmDelDialog.setShowThoroughDelete(true);
        confirmDelDialog.setMessage(getString(R.string.This_operation_will_retain_this_teacher_in_the_previous_class_table_delete_the_teacher_in_the_following_class_table_confirm_the_operation));
        delDialog = new DeleteDialog(this);
        delDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDelDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean boo) {
                        // Reached only from the delete menu item, which onCreateOptionsMenu adds
                        // only when teacher is non-null. The dialog's flag becomes "1" or "0" as
                        // the second argument.
                        mPresenter.deleteTeacher(teacher.getTeacherId(), boo ? "1":"0");
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });
        // Without the private-teacher permission, the private course row is hidden and its screen
        // cannot be opened from here.
        if (UserHelper.havePrivateTeacherPermission(this)){
            llPrivateCourseOpen.setVisibility(View.VISIBLE);
        }else {
            llPrivateCourseOpen.setVisibility(View.GONE);
        }
        // Registering here and unregistering in onDestroy bounds the time during which results
        // from the country, hour price and private course screens can arrive.
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("TeacherObj")) {
            teacher = (TeacherListEntity) getIntent().getSerializableExtra("TeacherObj");
        }
        if (teacher != null) {
            tvTitle.setText(R.string.Modify_teacher);
            tvSubmit.setText(getString(R.string.Confirm_the_changes));
            mEtName.setText(teacher.getName());
            mEtMobile.setText(teacher.getMobile());
            mEtEmergencyPhone.setText(teacher.getEmergencyPhone());
            // Any work type other than "1", null included, is shown as part time.
            mEtWorkType.setText("1".equals(teacher.getWorkType()) ? getString(R.string.full_time) : getString(R.string.part_time));
            mEtBasicSalary.setText(teacher.getBasicSalary());
            mEtRemarks.setText(teacher.getRemarks());
            mTvBirthday.setText(teacher.getBirthDay());
            mEtRoyaltyRatePercent.setText(teacher.getRoyaltyRatePercent());
            // A missing area defaults to "86" for both the label and country, so the submitted
            // area matches what is shown.
            tvSmsCountry.setText("+" + (teacher.getArea()==null?"86":teacher.getArea()) + " ");
            country = new SmsCountryEntity.SmsCountryListBean();
            country.setPhonecode(teacher.getArea()==null?"86":teacher.getArea());
            // Compares against the localized male string. Any other value checks rbSex0, so edit
            // mode always starts with a gender selected.
            if (getString(R.string.male).equals(teacher.getSex())) {
                rbSex1.setChecked(true);
            } else {
                rbSex0.setChecked(true);
            }
            // Builds the label by joining with " | " and then cutting the last three characters.
            // For example, Piano and Guitar give "Piano | Guitar | ", which becomes "Piano |
            // Guitar".
            String coursename = "";
            if (teacher.getCourseList() != null && teacher.getCourseList().size() > 0) {
                for (TeacherListEntity.CourseClassListBean bean : teacher.getCourseList()) {
                    selectedCourseIds.add(bean.getCourseId());
                    CourseEntity entity = new CourseEntity();
                    entity.setId(bean.getCourseId());
                    entity.setName(bean.getCourseName());
                    selectedCourses.put(bean.getCourseId(), entity);
                    coursename += (bean.getCourseName() + " | ");
                }
            }
            if (coursename.length() > 0) {
                coursename = coursename.substring(0, coursename.length() - 3);
            }
            if (TextUtils.isEmpty(teacher.getHourPrice())){
                tvTeacherKsf.setText("");
            }else {
                tvTeacherKsf.setText(getString(R.string.Has_been_set));
            }
            mEtCourse.setText(coursename);
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Puts the cursor after the loaded name. This needs getName to be non-null.
            mEtName.setSelection(teacher.getName().length());
            if (teacher.getPrivateCourseList() != null){
                // Copies into this activity's own list, so a later CourseGroupHolder can clear it
                // without touching the teacher's list.
                privateCourseList.addAll(teacher.getPrivateCourseList());
            }
        }

        //如果teacher为空，为添加页面，如果teacher不为空，取privateCourseOpen字段值
        tvPrivateCourseOpen.setText(getString((teacher==null || !"1".equals(teacher.getPrivateCourseOpen())) ?  R.string.Unopened : R.string.Has_been_set));
        // Ids "1" and "2" match the work type codes that initData reads and saveTeacher sends.
        workTypes.add(new SingleItemEntity("1", getString(R.string.full_time)));
        workTypes.add(new SingleItemEntity("2", getString(R.string.part_time)));

        // The result arrives in showCourses, and the list is reloaded whenever a
        // CourseChangedEvent event is posted.
        mPresenter.loadCourses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item appears only for an existing teacher and only with the "app:teacher:del"
        // permission.
        if (teacher!=null && AuthenticationUtils.hasPermission("app:teacher:del")){
            getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del){
            delDialog.show();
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

    /**
     * Add-success callback: shows a toast, posts IntValueHolderB so other subscribers can refresh,
     * and closes the screen.
     */
    @Override
    public void finishRefresh() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new IntValueHolderB());
        finish();
    }

    /**
     * Edit-success callback, with the same refresh post and finish as after adding.
     */
    @Override
    public void showLoading21() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new IntValueHolderB());
        finish();
    }

    /**
     * Delete-success callback. It posts IntValueHolderB built with its defaultValue, not the
     * no-argument form used after add and edit.
     */
    @Override
    public void hideLoading() {
        showMessage(getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new IntValueHolderB(IntValueHolderB.defaultValue));
        finish();
    }

    @Override
    public void showCourses(List<CourseEntity> list) {
        // Cleared first so a reload never mixes old and new courses. A null or empty result
        // instead offers to open CourseEditActivity.
        courseList.clear();
        if (list == null || list.size() == 0) {
            NoDataDialog noDataDialog = new NoDataDialog(this);
            noDataDialog.setOnDialogConfirmListener(new NoDataDialog.DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.startActivity(getActivity(), CourseEditActivity.class);
                }
            });
            noDataDialog.show();
        } else {
            courseList.addAll(list);
            // Marks previously chosen courses as selected, but only entries whose class list is
            // non-null. The inner break stops at the first entry with a matching id.
            if ((selectedCourseIds.size() > 0) && (list != null && list.size() > 0)) {
                for (String id : selectedCourseIds) {
                    for (CourseEntity entity : list) {
                        if (entity.getClassList() != null && id.equals(entity.getId())) {
                            entity.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAddTeacherResult(TeacheAddQo qo,String msg) {
        // The captured qo is resent unchanged apart from twiceSure "1" and the SMS code the user
        // entered in the dialog.
        if (this.dialog==null){
            this.dialog = new RepeatTipsDialog(getActivity());
        }
        this.dialog.setMobile(qo.getMobile());
        this.dialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String code) {
                qo.setTwiceSure("1");
                qo.setSmsCode(code);
                mPresenter.addTeacher(qo);
            }
        });
        this.dialog.show();
    }

    @Override
    public void onEditTeacherResult(TeacheEditQo qo,String msg) {
        // The user decides whether the original data is deleted. Either button resends the same
        // edit request, with deleteSure "1" or "0".
        AlertDialog dy = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.Tips))
                .setMessage(getString(R.string.Do_you_want_to_delete_the_original_data))
                .setPositiveButton(getString(R.string.confirm_deletion),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //保存,删除
                                qo.setDeleteSure("1");
                                mPresenter.editTeacher(qo);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.Do_not_delete),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //保存，不删除
                                qo.setDeleteSure("0");
                                mPresenter.editTeacher(qo);
                            }
                        }).create();
        dy.show();
        // Button colors are set after show, because the AlertDialog buttons are only available
        // once the dialog has been shown.
        dy.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
        dy.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @OnClick(R.id.tv_teacher_ksf)
    void onClickTeacherKsf() {
        // Prefills HourPriceActivity with the current hour price values when a teacher object
        // exists. The result returns through HourPriceEvent.
        Intent intent = new Intent(this, HourPriceActivity.class);
        if (teacher!=null){
            intent.putExtra("advanced",teacher.getAdvanced());
            intent.putExtra("hourPrice",teacher.getHourPrice());
            intent.putExtra("classPersonNum",teacher.getClassPersonNum());
            intent.putExtra("incrementFee",teacher.getIncrementFee());
            intent.putExtra("incrementMax",teacher.getIncrementMax());
        }
        AppUtils.startActivity(this,intent);
    }

    @OnClick(R.id.tv_privateCourseOpen)
    void onClickPrivateCourseOpen() {
        Intent intent = new Intent(this, PrivateCourseSetActivity.class);
        if (teacher!=null){
            intent.putExtra("privateCourseOpen",teacher.getPrivateCourseOpen());
            intent.putExtra("teacherId",teacher.getTeacherId());
        }
        intent.putExtra("isAddTeacher",teacher!=null);
        // Sent as Serializable, which holds because the list is an ArrayList. Changes come back
        // through CourseGroupHolder.
        intent.putExtra("privateCourseList", (Serializable) privateCourseList);
        AppUtils.startActivity(this,intent);
    }

    @OnClick(R.id.et_course)
    void onClickCourse() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // Without loaded courses, the dialog is not built and only a message is shown.
        if (courseList.size() == 0) {
            showMessage(getString(R.string.Course_information_for_institutions_not_yet_entered));
            return;
        }
        // A new dialog is built on each tap from the current selection state.
        courseDialog = new CourseSelectDialog(this);
        courseDialog.updateCourses(courseList, selectedCourseIds, selectedCourses);
        courseDialog.setOnCourseSelectListener(new CourseSelectDialog.OnCourseSelectListener() {
            @Override
            public void onCourseSelected(Set<String> selectedCourseIds, Map<String, CourseEntity> selectedCourses) {
                TeacherAddActivity.this.selectedCourseIds.clear();
                TeacherAddActivity.this.selectedCourseIds.addAll(selectedCourseIds);
                TeacherAddActivity.this.selectedCourses.clear();
                TeacherAddActivity.this.selectedCourses.putAll(selectedCourses);
                String coursename = "";
                // Label order follows HashMap key order, so it need not match the order in which
                // courses were picked.
                for (String s : TeacherAddActivity.this.selectedCourses.keySet()) {
                    coursename += (TeacherAddActivity.this.selectedCourses.get(s).getName() + " | ");
                }
                // Syncs the selected flags on courseList so the next dialog opens with the same
                // choices.
                for (CourseEntity entity : courseList) {
                    CourseEntity tempEntity = TeacherAddActivity.this.selectedCourses.get(entity.getId());
                    if (tempEntity != null) {
                        entity.setSelected(true);
                    } else {
                        entity.setSelected(false);
                    }
                }
                if (coursename.length() > 0) {
                    coursename = coursename.substring(0, coursename.length() - 3);
                }
                mEtCourse.setText(coursename);
            }
        });
        courseDialog.show();
    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        if (showBirthdayDialog == null) {
            // Created once with an initial date of 2000-01-01 (month 0 is January) and then
            // reused, so it reopens on the last chosen date.
            showBirthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            birthdayPicked = true;
                            // Adds 1 because DatePicker months are zero-based. No zero padding is
                            // applied, so 5 March 2001 shows as "2001-3-5".
                            mTvBirthday.setText(view.getYear() + "-"
                                    + (view.getMonth() + 1) + "-"
                                    + view.getDayOfMonth());
                        }
                    }, 2000, 0, 1);
            // Any exception from setting the maximum date or clearing the title is ignored, and
            // the dialog still shows.
            try {
                showBirthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                showBirthdayDialog.setTitle(null);
            } catch (Exception e) {
            }
            showBirthdayDialog.show();
        } else {
            showBirthdayDialog.show();
        }
    }

    @OnClick(R.id.et_work_type)
    void onClickWorkType() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // Built once and reused. Selected ids other than "1" or "2" leave the label unchanged.
        if (showWorkTypeDialog == null) {
            showWorkTypeDialog = new NewSingleDialog(this, getString(R.string.Please_choose_the_nature_of_the_work));
            showWorkTypeDialog.setData(workTypes);
            showWorkTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    if ("2".equals(entity.getId())) {
                        mEtWorkType.setText(getString(R.string.part_time));
                    } else
                    if ("1".equals(entity.getId())) {
                        mEtWorkType.setText(getString(R.string.full_time));
                    }
                }
            });
        }
        showWorkTypeDialog.showFirstItem();
    }

    /**
     * 保存
     */
    private void saveTeacher() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // Checks run in order: name, mobile, then gender. The first failure shows a message and
        // nothing is sent.
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage(getString(R.string.Please_type_in_your_name));
            return;
        }
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.Please_enter_the_phone_number));
            return;
        }
        if ((!rbSex1.isChecked()) && (!rbSex0.isChecked())) {
            showMessage(getString(R.string.Please_select_gender));
            return;
        }
        Integer nYear = null;
        Integer nMonth = null;
        Integer nDayOfMonth = null;
        // The birthday is read from the picker only if a date was picked. Otherwise birthday stays
        // null even when mTvBirthday shows a loaded value.
        DatePicker birthdayDatePicker = !birthdayPicked || showBirthdayDialog == null ? null : showBirthdayDialog.getDatePicker();
        if (birthdayDatePicker != null) {
            nYear = birthdayDatePicker.getYear();
            nMonth = birthdayDatePicker.getMonth() + 1;
            nDayOfMonth = birthdayDatePicker.getDayOfMonth();
        }
        String birthday = null;
        if (nYear != null) {
            // Starts from the current moment and changes only year, month and day, so the time of
            // day remains the current time. The birthday is sent as epoch milliseconds in a
            // string.
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.set(Calendar.YEAR, nYear);
            calendar.set(Calendar.MONTH, nMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, nDayOfMonth);
            birthday = String.valueOf(calendar.getTimeInMillis());
        }

        // The teacher object can exist without an ID, because the HourPriceEvent handler creates
        // one in add mode to hold hour price fields. Such a teacher must still go through the add
        // branch.
        if (teacher==null || teacher.getTeacherId()==null){
            TeacheAddQo qo = new TeacheAddQo();

            // Blank fields are sent as empty strings, not null.
            qo.setBasicSalary(mEtBasicSalary.getText().toString());
            qo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            qo.setMobile(mEtMobile.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setRemarks(mEtRemarks.getText().toString());
            qo.setCourseIdList(new ArrayList<String>(selectedCourseIds));
            qo.setBirthday(birthday);
            // Gender is sent as the localized male or female string, the same form initData
            // compares against.
            qo.setSex(rbSex1.isChecked() ? getString(R.string.male) : getString(R.string.female));
            qo.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            qo.setArea(country==null ? "86" : country.getPhonecode());
            // Left unset when the label is empty. Otherwise the full-time label maps to "1" and
            // anything else to "2".
            if (!TextUtils.isEmpty(mEtWorkType.getText().toString())){
                qo.setWorkType(
                        getString(R.string.full_time).equals(mEtWorkType.getText().toString()) ?
                                "1" : "2");
            }

            // The company ID is read from shared preferences under "COMPANY_ID" and left unset
            // when absent.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }
            // Stays null unless the private course screen returned a CourseGroupHolder.
            qo.setPrivateCourseOpen(privateCourseOpenFlag);
            qo.setAddPrivateCourseList(addPrivateCourseList);
            // In add mode the teacher is non-null only when hour price settings came back through
            // HourPriceEvent.
            if (teacher != null) {
                qo.setIncrementMax(teacher.getIncrementMax());
                qo.setHourPrice(teacher.getHourPrice());
                qo.setClassPersonNum(teacher.getClassPersonNum());
                qo.setIncrementFee(teacher.getIncrementFee());
                qo.setAdvanced(teacher.getAdvanced());
            }

            mPresenter.addTeacher(qo);
        }
        else {
            // This local named teacher shadows the field, which is reached as this.teacher in the
            // lines below.
            TeacheEditQo teacher = new TeacheEditQo();
            teacher.setTeacherId(this.teacher.getTeacherId());
            teacher.setBasicSalary(mEtBasicSalary.getText().toString());
            teacher.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            teacher.setMobile(mEtMobile.getText().toString());
            teacher.setName(mEtName.getText().toString());
            teacher.setRemarks(mEtRemarks.getText().toString());
            teacher.setBirthday(birthday);
            teacher.setSex(rbSex1.isChecked() ? getString(R.string.male) : getString(R.string.female));
            teacher.setCourseIdList(new ArrayList<String>(selectedCourseIds));
            if (!TextUtils.isEmpty(mEtWorkType.getText().toString())){
                teacher.setWorkType(
                        getString(R.string.full_time).equals(mEtWorkType.getText().toString()) ?
                                "1" : "2");
            }
            teacher.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            teacher.setArea(country==null ? "86" : country.getPhonecode());
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                teacher.setCompanyId(companyId);
            }
            // Hour price values come from this.teacher, which HourPriceEvent may have updated
            // since loading.
            teacher.setIncrementMax(this.teacher.getIncrementMax());
            teacher.setHourPrice(this.teacher.getHourPrice());
            teacher.setClassPersonNum(this.teacher.getClassPersonNum());
            teacher.setIncrementFee(this.teacher.getIncrementFee());
            teacher.setAdvanced(this.teacher.getAdvanced());
            teacher.setPrivateCourseOpen(privateCourseOpenFlag);
            teacher.setAddPrivateCourseList(addPrivateCourseList);
            // Only the edit request carries a list of edited private courses.
            teacher.setEditPrivateCourseList(editPrivateCourseList);

            mPresenter.editTeacher(teacher);
        }
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        // A second tap within one second of the previous one is dropped before validation.
        if (isRepeatClick()) {
            return;
        }
        saveTeacher();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        // The chosen country returns through SmsCountryHolder.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder event) {
        // An event without a country is ignored, keeping the previous code and label.
        if (event.getSmsCountry() != null){
            country = event.getSmsCountry();
            tvSmsCountry.setText("+" + country.getPhonecode()+" ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent event) {
        // Reloads so the picker reflects course changes made on other screens.
        mPresenter.loadCourses();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HourPriceEvent event) {
        // In add mode this creates an ID-less teacher that only carries hour price values.
        if (teacher == null) {
            teacher = new TeacherListEntity();
        }
        // An empty hourPrice clears the "set" label.
        teacher.setIncrementMax(event.getIncrementMax());
        teacher.setHourPrice(event.getHourPrice());
        teacher.setClassPersonNum(event.getClassPersonNum());
        teacher.setIncrementFee(event.getIncrementFee());
        teacher.setAdvanced(event.getAdvanced());
        if (TextUtils.isEmpty(event.getHourPrice())){
            tvTeacherKsf.setText("");
        }else {
            tvTeacherKsf.setText(getString(R.string.Has_been_set));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseGroupHolder event) {
        if (event != null){
            // Event fields map as follows: name to the open flag, second list to added courses,
            // third to edited courses, first to the displayed list.
            privateCourseOpenFlag = event.getName();
            addPrivateCourseList = event.getSecondCourses();
            editPrivateCourseList = event.getThirdCourses();
            privateCourseList.clear();
            if (event.getFirstCourses() != null){
                privateCourseList.addAll(event.getFirstCourses());
            }
            // Only "1" shows as set. Null or any other flag shows as unopened.
            tvPrivateCourseOpen.setText(getString("1".equals(privateCourseOpenFlag) ?  R.string.Has_been_set : R.string.Unopened));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, ending event delivery to this activity.
        EventBus.getDefault().unregister(this);
    }
}
