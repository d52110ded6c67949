/*
 * Collects one student's package card and hands it to the presenter. Price is required. Picking a
 * start date reveals a validity section whose length comes either from an end date (first radio
 * button) or from a typed day count (second). refreshEffectiveDate keeps validDays and the
 * displayed result in step after every date, radio or day-count change. Class-hour and course-type
 * choices come from dialogs created on first use, which write fields read at submit. onclickSubmit
 * validates, builds a StudentAddCardQo and calls mPresenter.addSetmeal; hideLoading then reports
 * success, posts an event and closes the page.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderA;
import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.app.modules.student.di.DaggerStudentAddSetmealComponent;
import com.torremex.b.app.modules.student.di.module.StudentAddSetmealModule;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.b.app.modules.student.presenter.StudentAddSetmealPresenter;
import com.torremex.b.app.modules.student.ui.dialog.ClassHourSelectDialog;
import com.torremex.b.app.modules.timetable.ui.dialog.SingleDatePickerDialog;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 学员编辑页面-套餐卡
 */
public class StudentAddSetmealActivity extends BaseToolbarActivity<StudentAddSetmealPresenter> implements StudentAddCardContract.View {

    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;

    /**
     * Both pickers are built in initView, so the click handlers that show them rely on initView
     * having run first.
     */
    private SingleDatePickerDialog startDatePicker;
    private SingleDatePickerDialog endDatePicker;

    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.ll_validDays)
    LinearLayout llValidDays;
    @BindView(R.id.v_validDays)
    View vValidDays;
    @BindView(R.id.rb_type_1)
    RadioButton rbType1;
    @BindView(R.id.rb_type_2)
    RadioButton rbType2;
    @BindView(R.id.et_validDays)
    EditText mEtValidDays;
    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.v_show_del)
    ImageView vShowDel;
    @BindView(R.id.ll_card_data)
    LinearLayout llCardData;
    @BindView(R.id.ll_card_day)
    LinearLayout llCardDay;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.v_end_date)
    View vEndDate;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.tv_effective)
    TextView tvEffective;

    /**
     * Null until the user picks from courseTypeDialog; submit then sends an empty course type.
     */
    private SingleItemEntity selectedCourseType = null;
    private List<SingleItemEntity> courseTypeItems = new ArrayList<>();
    private NewSingleDialog courseTypeDialog;

    /**
     * -1 means the class-hour dialog has never reported a choice. 1 means a count was entered and
     * stored in classHourName; any other reported value shows the unlimited label.
     */
    private int classHourType = -1;
    private String classHourName;
    private ClassHourSelectDialog classHourDialog;

    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_add_setmeal;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentAddSetmealComponent//如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .studentAddSetmealModule(new StudentAddSetmealModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {

        startDatePicker = new SingleDatePickerDialog(getActivity());
        startDatePicker.setTitle(getString(R.string.Please_select_time));
        startDatePicker.setOnSingleDateSelectedListener(new SingleDatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(Date starDate) {
                // A start date after the chosen end date is rejected only in end-date mode; in
                // day-count mode any start date is accepted.
                if (rbType1.isChecked()) {
                    String endTime = tvEndDate.getText().toString();
                    if (!TextUtils.isEmpty(endTime) && DateUtils.getDays(starDate, DateUtils.getDate(endTime, "yyyy-MM-dd")) < 0) {
                        showMessage(getString(R.string.Effective_time_must_be_less_than_the_expiration_time));
                        return;
                    }
                }

                // A valid start date reveals the delete icon and both card sections together.
                // Submit reads vShowDel and llCardData visibility as the sign that validity data
                // must be checked and sent.
                vShowDel.setVisibility(View.VISIBLE);
                llCardData.setVisibility(View.VISIBLE);
                llCardDay.setVisibility(View.VISIBLE);

                tvStartDate.setText(DateUtils.getString(starDate, "yyyy-MM-dd"));
                refreshEffectiveDate();
            }
        });

        endDatePicker = new SingleDatePickerDialog(getActivity());
        endDatePicker.setTitle(getString(R.string.Please_select_time));
        endDatePicker.setOnSingleDateSelectedListener(new SingleDatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(Date endDate) {
                // The end date is checked against the start date whenever one is set, so an end
                // before the start is refused and the previous end date stays.
                String startTime = tvStartDate.getText().toString();
                if (!TextUtils.isEmpty(startTime) && DateUtils.getDays(DateUtils.getDate(startTime, "yyyy-MM-dd"), endDate) < 0) {
                    showMessage(getString(R.string.The_expiration_time_must_be_greater_than_the_effective_time));
                    return;
                }

                tvEndDate.setText(DateUtils.getString(endDate, "yyyy-MM-dd"));
                refreshEffectiveDate();
            }
        });

        mEtValidDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed "0" is wiped. setText("") fires this watcher again, which then sees an
                // empty field and refreshes with no day count.
                if (mEtValidDays.getText().toString().equals("0")) {
                    mEtValidDays.setText("");
                }

                refreshEffectiveDate();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        courseTypeItems.add(new SingleItemEntity("1", getString(R.string.Single_course)));
        courseTypeItems.add(new SingleItemEntity("2", getString(R.string.All_courses)));

        userId = getIntent().getStringExtra("UserId");
    }

    /**
     * Written only by refreshEffectiveDate and read by onclickSubmit, so it reflects the last
     * refresh rather than the live field values.
     */
    private int validDays;
    private String effectiveEndDate;

    /**
     * 刷新有效期显示
     */
    private void refreshEffectiveDate() {
        // Without a start date nothing can be derived. validDays then keeps its previous value,
        // because the reset below is skipped.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            tvEffectiveDate.setText("");
            return;
        }

        String startTime = tvStartDate.getText().toString();
        String days = mEtValidDays.getText().toString();
        String endTime = tvEndDate.getText().toString();

        // Reset so that a branch finding missing input leaves 0 and an empty end date.
        validDays = 0;
        effectiveEndDate = "";

        if (rbType1.isChecked()) {
            tvEffective.setText(getString(R.string.Effective_length_of_the_package));
            if (TextUtils.isEmpty(endTime)) {
                tvEffectiveDate.setText("");
            } else {
                effectiveEndDate = endTime;
                // The range counts both ends: if getDays returns 9 for the two dates, validDays is
                // 10.
                validDays = DateUtils.getDays(DateUtils.getDate(startTime, "yyyy-MM-dd"), DateUtils.getDate(endTime, "yyyy-MM-dd")) + 1;
                // A count of zero or less means the end lies before the start, so the end date is
                // cleared and must be picked again.
                if (validDays > 0) {
                    tvEffectiveDate.setText(validDays + getString(R.string.day));
                } else {
                    validDays = 0;
                    tvEndDate.setText("");
                    tvEffectiveDate.setText("");
                }
            }
        } else {
            tvEffective.setText(getString(R.string.Package_expiration_time));
            if (TextUtils.isEmpty(days)) {
                tvEffectiveDate.setText("");
            } else {
                // Day-count mode works the other way: 30 days from the start gives an end date of
                // the start plus 29 days, shown in tvEffectiveDate.
                validDays = Integer.parseInt(days);
                effectiveEndDate = DateUtils.getString(DateUtils.addDays(DateUtils.getDate(startTime, "yyyy-MM-dd"), validDays - 1), "yyyy-MM-dd");
                tvEffectiveDate.setText(effectiveEndDate);
            }
        }
    }

    /**
     * 设置开始时间
     */
    @OnClick(R.id.tv_start_date)
    void onclickStartDate() {
        startDatePicker.show();
    }

    /**
     * 删除卡其余数据
     */
    @OnClick(R.id.v_show_del)
    void onclickShowDel() {
        // Only the start date is cleared. The end date and day count stay in their fields and show
        // again once a new start date reopens the sections.
        tvStartDate.setText("");

        vShowDel.setVisibility(View.GONE);
        llCardData.setVisibility(View.GONE);
        llCardDay.setVisibility(View.GONE);
    }

    /**
     * 设置结束日期/过期时间
     */
    @OnClick(R.id.tv_end_date)
    void onclickEndDate() {
        endDatePicker.show();
    }

    /**
     * 点击结束类型
     */
    @OnClick(R.id.rb_type_1)
    void onclickRbType1() {
        // Switches to end-date mode and recomputes, since validDays depends on which radio button
        // is checked.
        llEndDate.setVisibility(View.VISIBLE);
        vEndDate.setVisibility(View.VISIBLE);
        llValidDays.setVisibility(View.GONE);
        vValidDays.setVisibility(View.GONE);

        refreshEffectiveDate();
    }

    /**
     * 点击结束类型
     */
    @OnClick(R.id.rb_type_2)
    void onclickRbType2() {
        llEndDate.setVisibility(View.GONE);
        vEndDate.setVisibility(View.GONE);
        llValidDays.setVisibility(View.VISIBLE);
        vValidDays.setVisibility(View.VISIBLE);

        refreshEffectiveDate();
    }

    /**
     * 选择课时数
     */
    @OnClick(R.id.tv_classHour)
    void onclickTotalHours() {
        // Created once. The prefill from mTvClassHour happens only at creation, with the unlimited
        // label mapped to an empty input.
        if (classHourDialog == null) {
            classHourDialog = new ClassHourSelectDialog(this);
            classHourDialog.setListener((type, name) -> {
                classHourType = type;
                classHourName = name;
                if (classHourType == 1) {
                    mTvClassHour.setText(name);
                } else {
                    mTvClassHour.setText(getString(R.string.Unlimited_class_hours));
                }
            });

            classHourDialog.setInputValue(getString(R.string.Unlimited_class_hours).equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString());
        }
        classHourDialog.show();
    }

    /**
     * 选择课程类型
     */
    @OnClick(R.id.tv_courseType)
    void onclickSelectType() {
        // Built once with the fixed items from initData, where id "1" is a single course and "2"
        // is all courses.
        if (courseTypeDialog == null) {
            courseTypeDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_course_limit));
            courseTypeDialog.setData(courseTypeItems);
            courseTypeDialog.setOnSelectedListener(s -> {
                selectedCourseType = s;
                mTvCourseType.setText(s.getTitle().toString());
            });
        }

        courseTypeDialog.show();
    }

    /**
     * 提交数据
     */
    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        // Price is the only field required in every case.
        if (TextUtils.isEmpty(mEtPrice.getText())) {
            showMessage(getString(R.string.Please_enter_the_price));

            return;
        }

        // The mode-specific checks run only while the validity section is open.
        if (vShowDel.getVisibility() == View.VISIBLE) {
            if (rbType1.isChecked()) {
                if (TextUtils.isEmpty(tvEndDate.getText())) {
                    showMessage(getString(R.string.Please_select_an_expiration_date));

                    return;
                }
            } else {
                if (TextUtils.isEmpty(mEtValidDays.getText())) {
                    showMessage(getString(R.string.Please_fill_in_the_valid_duration));

                    return;
                }
            }
        }

        StudentAddCardQo addCardQo = new StudentAddCardQo();

        addCardQo.setUserId(userId);
        addCardQo.setPrice(mEtPrice.getText().toString());
        addCardQo.setRemarks(mEtRemarks.getText().toString());
        addCardQo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));

        // validDays is sent as computed by the last refreshEffectiveDate. While the section is
        // hidden, end type, days and start date stay unset.
        if (llCardData.getVisibility() == View.VISIBLE) {
            addCardQo.setEndType(rbType1.isChecked() ? "1" : "2");
            addCardQo.setValidDays(String.valueOf(validDays));
            addCardQo.setStartDate(tvStartDate.getText().toString());
        }

        // A count from the dialog is sent as entered. Unlimited (type 2, or the unlimited label on
        // screen) sends null. Otherwise the text currently shown is sent as it is.
        if (classHourType == 1) {
            addCardQo.setTotalFrequency(classHourName);
        } else if (classHourType == 2 || getString(R.string.Unlimited_class_hours).equals(mTvClassHour.getText().toString())) {
            addCardQo.setTotalFrequency(null);
        } else {
            addCardQo.setTotalFrequency(mTvClassHour.getText().toString());
        }

        // The company id is read from stored shared preferences and is set only when present.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            addCardQo.setCompanyId(companyId);
        }

        mPresenter.addSetmeal(addCardQo);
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
    public void showMessage(String s) {
        AppUtils.makeText(getActivity(), s);
    }

    /**
     * Returns the activity itself, so the pickers, toasts and preference reads all use this
     * context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This shows the success message, calls EventBus.getDefault().c with a new IntValueHolderA, then closes
     * the screen, so any caller ends this page.
     */
    @Override
    public void hideLoading() {
        showMessage(getString(R.string.Add_a_package_card_successfully));
        EventBus.getDefault().post(new IntValueHolderA());

        finish();
    }
}
