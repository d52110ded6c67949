/*
 * Edits the terms of one student's package card: the card arrives as a serialized intent extra,
 * its values prefill the form, and a submit click validates the form and passes a
 * StudentEditSetmealQo to the presenter. The card's end is set in one of two modes, a fixed end
 * date (type 1) or a count of valid days (type 2). refreshEffectiveDate recomputes validDaysCount
 * and effectiveEndDate whenever a date, the day count or the mode changes, and submit sends those
 * two computed fields rather than the raw inputs. On success the screen posts SetmealEditedEvent
 * and closes.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.SetmealEditedEvent;
import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.di.StudentSetmealEditComponentImpl;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealEditModule;
import com.torremex.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import com.torremex.b.app.modules.setmeal.presenter.SetmealEditPresenter;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.ui.dialog.ClassHourSelectDialog;
import com.torremex.b.app.modules.timetable.ui.dialog.SingleDatePickerDialog;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 学生套餐编辑
 */
public class StudentSetmealEditActivity extends BaseToolbarActivity<SetmealEditPresenter> implements StudentSetmealEditContract.StudentSetmealEditView {

    /**
     * Both pickers are built in initView, so onclickStartDate and onclickEndDate depend on
     * initView having run; each picker writes its result to a text view and then refreshes the
     * effective date.
     */
    private SingleDatePickerDialog startDatePicker, endDatePicker;

    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;

    /**
     * Stays null when the intent carries no CardObj extra; then no field is prefilled and
     * initPermission leaves the submit button visible.
     */
    private StudentDetailsEntity.CardListBean cardBean;

    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.v_end_date)
    View vEndDate;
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
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.tv_effective)
    TextView tvEffective;

    /**
     * -1 until the hours dialog reports a choice; 1 means totalHoursText holds a count, and any
     * other value shows the unlimited label. While this is still -1, submit falls back to the
     * displayed label, which covers a value prefilled from the card.
     */
    private int totalHoursType = -1;
    private String totalHoursText;
    private ClassHourSelectDialog totalHoursDialog;

    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;
    private NewSingleDialog courseTypeDialog;
    private List<SingleItemEntity> courseTypeItems = new ArrayList<>();
    /**
     * Null until a card is loaded or a course type is chosen; while null, submit sends an empty
     * course type.
     */
    private SingleItemEntity selectedCourseType = null;

    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal_edit;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        StudentSetmealEditComponentImpl
                .builder()
                .appComponent(appComponent)
                .setmealEditModule(new SetmealEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The ids "1" and "2" are the course-type codes that initView compares against the card
        // and that submit sends back.
        courseTypeItems.add(new SingleItemEntity("1", getString(R.string.Single_course)));
        courseTypeItems.add(new SingleItemEntity("2", getString(R.string.All_courses)));
        if (getIntent().hasExtra("CardObj")) {
            cardBean = (StudentDetailsEntity.CardListBean) getIntent().getSerializableExtra("CardObj");
        }
        if (cardBean != null) {
            // A null frequency means no limit; the label shown here is mapped back to null on
            // submit.
            if (cardBean.getCardTotalFrequency() == null) {
                mTvClassHour.setText(getString(R.string.Unlimited_class_hours));
            } else {
                mTvClassHour.setText(cardBean.getCardTotalFrequency());
            }
            tvStartDate.setText(cardBean.getStartDate());
            tvEndDate.setText(cardBean.getEndDate());
            mEtTotalPay.setText(cardBean.getTotalPay());
            if (!TextUtils.isEmpty(cardBean.getCardValidDays())) {
                mEtValidDays.setText(cardBean.getCardValidDays());
                // Focus and a cursor at the end of the prefilled text let the user edit the day
                // count straight away.
                mEtValidDays.setFocusable(true);
                mEtValidDays.setFocusableInTouchMode(true);
                mEtValidDays.requestFocus();
                mEtValidDays.setSelection(cardBean.getCardValidDays().length());
            }
            if (!TextUtils.isEmpty(cardBean.getCardCourseType())) {
                mTvCourseType.setText("1".equals(cardBean.getCardCourseType()) ? getString(R.string.Single_course) : getString(R.string.All_courses));
            }
            // Both id and title hold the card's raw code, so submitting without reopening the
            // dialog sends the code unchanged.
            selectedCourseType = new SingleItemEntity(cardBean.getCardCourseType(), cardBean.getCardCourseType());

            // "1" selects fixed-end-date mode; any other value, null included, selects valid-days
            // mode. Calling the click handler directly shows the matching rows and computes the
            // effective date from the prefilled values.
            if ("1".equals(cardBean.getEndType())) {
                rbType1.setChecked(true);
                onclickRbType1();
            } else {
                rbType2.setChecked(true);
                onclickRbType2();
            }

            // Only office admins may change the paid amount; for anyone else the prefilled amount
            // is sent as it is.
            mEtTotalPay.setEnabled(UserHelper.isOfficeAdmin(getActivity()));
        }

        startDatePicker = new SingleDatePickerDialog(getActivity());
        startDatePicker.setTitle(getString(R.string.Please_select_time));
        startDatePicker.setOnSingleDateSelectedListener(new SingleDatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(Date singleDate) {
                // The start is checked against the end only in end-date mode; getDays(start, end)
                // below zero means the new start lies after the end, so the choice is rejected and
                // the field keeps its old value.
                if (rbType1.isChecked()) {
                    // 选择有效时间
                    String endDate = tvEndDate.getText().toString();
                    // 结束时间与开始时间对比
                    if (!TextUtils.isEmpty(endDate) && DateUtils.getDays(singleDate, DateUtils.getDate(endDate, "yyyy-MM-dd")) < 0) {
                        showMessage(getString(R.string.Effective_time_must_be_less_than_the_expiration_time));
                        return;
                    }
                }
                tvStartDate.setText(DateUtils.getString(singleDate, "yyyy-MM-dd"));
                refreshEffectiveDate();
            }
        });
        endDatePicker = new SingleDatePickerDialog(getActivity());
        endDatePicker.setTitle(getString(R.string.Please_select_time));
        endDatePicker.setOnSingleDateSelectedListener(new SingleDatePickerDialog.OnSingleDateSelectedListener() {
            @Override
            public void onSingleDateSelected(Date singleDate) {
                // 选择到期时间
                String startDate = tvStartDate.getText().toString();
                // 结束时间与开始时间对比
                if (!TextUtils.isEmpty(startDate) && DateUtils.getDays(DateUtils.getDate(startDate, "yyyy-MM-dd"), singleDate) < 0) {
                    showMessage(getString(R.string.The_expiration_time_must_be_greater_than_the_effective_time));
                    return;
                }
                tvEndDate.setText(DateUtils.getString(singleDate, "yyyy-MM-dd"));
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
                // Zero is not accepted as a day count: the field is emptied, which fires this
                // watcher again with empty text before the outer refresh runs.
                if (mEtValidDays.getText().toString().equals("0")) {
                    mEtValidDays.setText("");
                }
                refreshEffectiveDate();
            }
        });
    }

    /**
     * validDaysCount and effectiveEndDate are written only by refreshEffectiveDate and read by
     * onclickSubmit as the values to send.
     */
    private int validDaysCount;
    private String effectiveEndDate;

    // 刷新生效日期
    private void refreshEffectiveDate() {
        // Without a start date nothing can be computed; the two fields keep whatever the last
        // refresh left in them.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            return;
        }
        String startDate = tvStartDate.getText().toString();
        String validDays = mEtValidDays.getText().toString();
        String endDate = tvEndDate.getText().toString();
        // Reset first so that a branch finding no end date or day count leaves 0 and an empty end
        // date for submit.
        validDaysCount = 0;
        effectiveEndDate = "";

        if (rbType1.isChecked()) {
            tvEffective.setText(getString(R.string.Effective_length_of_the_package));
            if(TextUtils.isEmpty(endDate)){
                tvEffectiveDate.setText("");
            }else {
                effectiveEndDate = endDate;
                // The count includes both ends: a start and end on the same day give 0 + 1 = 1
                // day, and an end nine days after the start gives 10.
                validDaysCount=DateUtils.getDays(DateUtils.getDate(startDate,"yyyy-MM-dd"),DateUtils.getDate(endDate,"yyyy-MM-dd"))+1;
                if (validDaysCount > 0) {
                    tvEffectiveDate.setText(validDaysCount + getString(R.string.day));
                } else {
                    // A count of zero or less means the end lies before the start, which can
                    // happen when the start was changed in valid-days mode; the end date is
                    // cleared so the user must pick it again.
                    validDaysCount=0;
                    tvEndDate.setText("");
                    tvEffectiveDate.setText("");
                }
            }
        } else {
            // 有效期
            tvEffective.setText(getString(R.string.Package_expiration_time));
            if(TextUtils.isEmpty(validDays)){
                tvEffectiveDate.setText("");
            }else {
                // The last valid day is start + (days - 1): 10 days from a start on day 1 end on
                // day 10, the same inclusive rule the end-date branch uses.
                validDaysCount=Integer.parseInt(validDays);
                effectiveEndDate = DateUtils.getString(DateUtils.addDays(DateUtils.getDate(startDate, "yyyy-MM-dd"), validDaysCount - 1), "yyyy-MM-dd");
                tvEffectiveDate.setText(effectiveEndDate);
            }
        }
    }

    @Override
    public void initPermission() {
        // Without the edit permission the card's terms can be read but not submitted.
        if (cardBean != null && !AuthenticationUtils.hasPermission("app:discount:edit")) {
            findViewById(R.id.tv_submit).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_start_date)
    void onclickStartDate() {
        startDatePicker.show();
    }

    @OnClick(R.id.tv_end_date)
    void onclickEndDate() {
        endDatePicker.show();
    }

    @OnClick(R.id.rb_type_1)
    void onclickRbType1() {
        llEndDate.setVisibility(View.VISIBLE);
        vEndDate.setVisibility(View.VISIBLE);
        llValidDays.setVisibility(View.GONE);
        vValidDays.setVisibility(View.GONE);
        refreshEffectiveDate();
    }

    @OnClick(R.id.rb_type_2)
    void onclickRbType2() {
        llEndDate.setVisibility(View.GONE);
        vEndDate.setVisibility(View.GONE);
        llValidDays.setVisibility(View.VISIBLE);
        vValidDays.setVisibility(View.VISIBLE);
        refreshEffectiveDate();
    }

    @OnClick(R.id.tv_courseType)
    void onclickSelectType() {
        // The dialog is created on first use and reused; its listener stores the chosen item so
        // submit can send its id.
        if (courseTypeDialog == null) {
            courseTypeDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_course_limit));
            courseTypeDialog.setData(courseTypeItems);
            courseTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity selected) {
                    selectedCourseType = selected;
                    mTvCourseType.setText(selected.getTitle().toString());
                }
            });
        }
        courseTypeDialog.show();
    }

    @OnClick({R.id.ll_total_hours, R.id.tv_classHour})
    void onclickTotalHours() {
        if (totalHoursDialog == null) {
            // Built once, and its input is seeded from the current label only here, so later
            // openings show what was last entered in the dialog; the unlimited label seeds an
            // empty input.
            totalHoursDialog = new ClassHourSelectDialog(this);
            totalHoursDialog.setListener(new ClassHourSelectDialog.OnHourSelectListener() {
                @Override
                public void onHourSelected(int type, String text) {
                    totalHoursType = type;
                    totalHoursText = text;
                    if (totalHoursType == 1) {
                        mTvClassHour.setText(text);
                    } else {
                        mTvClassHour.setText(getString(R.string.Unlimited_class_hours));
                    }
                }
            });
            String sTotalHour = getString(R.string.Unlimited_class_hours)
                    .equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString();
            totalHoursDialog.setInputValue(sTotalHour);
        }
        totalHoursDialog.show();
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        // 校验数据
        if (TextUtils.isEmpty(tvStartDate.getText())) {
            showMessage(getString(R.string.Please_select_the_effective_date));
            return;
        }
        // The end date is required only in end-date mode and the day count only in valid-days
        // mode; each check stops submit at the first gap.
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
        if (TextUtils.isEmpty(mEtTotalPay.getText())) {
            showMessage(getString(R.string.The_paid_amount_cannot_be_empty));
            return;
        }

        // 提交数据
        StudentEditSetmealQo qo = new StudentEditSetmealQo();
        // Both modes send validDaysCount and effectiveEndDate from the last refresh: in end-date
        // mode the end date is the picked one, and in valid-days mode it is derived from the
        // start.
        qo.setCardValidDays(String.valueOf(validDaysCount));
        qo.setEndType((rbType1.isChecked() ? "1" : "2"));
        qo.setStartDate(tvStartDate.getText().toString());
        qo.setEndDate(effectiveEndDate);
        // With no course type chosen, an empty string is sent instead.
        qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
        // Requires cardBean to have been set from the CardObj extra.
        qo.setStuGroupId(cardBean.getStuGroupId());
        qo.setTotalPay(mEtTotalPay.getText().toString());
        // Type 1 sends the count typed in the dialog; type 2, or the unlimited label, sends null;
        // otherwise the displayed text, which is the card's own count, is sent.
        if (totalHoursType == 1) {
            qo.setCardTotalFrequency(totalHoursText);
        } else {
            if (totalHoursType == 2 || getString(R.string.Unlimited_class_hours)
                    .equals(mTvClassHour.getText().toString())) {
                qo.setCardTotalFrequency(null);
            } else {
                qo.setCardTotalFrequency(mTvClassHour.getText().toString());
            }
        }
        // The stored company id is added only when one is found.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        mPresenter.editStudentSetmeal(qo);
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
    public void setEditResult(StudentEditSetmealQo bean) {
        // Confirms the save, posts SetmealEditedEvent on the default EventBus for any subscribers,
        // then closes the screen.
        showMessage(getString(R.string.Successfully_modified));
        // 发送事件
        EventBus.getDefault().post(new SetmealEditedEvent());
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
