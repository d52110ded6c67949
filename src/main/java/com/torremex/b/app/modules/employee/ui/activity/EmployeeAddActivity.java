/*
 * Screen for adding a new employee or, when an EmployeeEntity arrives in the "userObj" intent
 * extra, for editing or deleting that one. initData fills the form from that entity. Its presence
 * also decides the title, the submit label, the delete menu and whether submitForm hands the
 * presenter an EditEmployeeQo or an AddEmployeeQo. Work type and birthday come from dialogs, and
 * the phone area code comes back as an SmsCountryHolder on EventBus after SmsCountryActivity is
 * opened; the activity registers in initView and unregisters in onDestroy. Presenter success
 * callbacks show a message, post an IntValueHolderD and close the screen.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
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
import com.torremex.b.app.event.IntValueHolderD;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.b.app.modules.employee.component.DaggerEmployeeAddComponent;
import com.torremex.b.app.modules.employee.module.EmployeeAddModule;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import com.torremex.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import com.torremex.b.app.modules.employee.presenter.EmployeeAddPresenter;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeAddActivity extends BaseToolbarActivity<EmployeeAddPresenter> implements AddEmployeeContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_work_type)
    EditText mEtWorkType;
    @BindView(R.id.et_basic_salary)
    EditText mEtBasicSalary;
    @BindView(R.id.et_royalty_rate_percent)
    EditText mEtRoyaltyRatePercent;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.ll_basic_salary)
    LinearLayout llBasicSalary;
    @BindView(R.id.view_basic_salary)
    View viewBasicSalary;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    /**
     * Non-null only in edit mode; the edit and delete paths and onCreateOptionsMenu all branch on
     * it.
     */
    private EmployeeEntity employee;
    /**
     * Filled once in initView and only passed to DeviceUtils.hideSoftKeyboard before a dialog
     * opens or the form is submitted.
     */
    private List<View> inputViews = new ArrayList<>();

    //选择出生日期
    private DatePickerDialog birthdayDialog;
    /**
     * Set only by the date picker callback; submitForm sends a birthday only when this is true, so
     * a birthday merely loaded from the edited entity is not resent.
     */
    private boolean birthdayPicked;
    /**
     * Captured when the activity object is created and used as the picker's latest allowed date,
     * so future birthdays cannot be chosen.
     */
    private Calendar calendar = Calendar.getInstance();
    private NewSingleDialog workTypeDialog;
    /**
     * Ids "1" and "2" match the work-type codes submitForm sends; filled in initData.
     */
    private List<SingleItemEntity> workTypeItems = new ArrayList<>();//工作类型
    /**
     * In add mode this stays null until a country event arrives, and submitForm then falls back to
     * area "86".
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    private ConfirmDeleteDialog confirmDeleteDialog;//再次确认是否删除
    private DeleteDialog deleteDialog;//删除
    /**
     * Created on the first duplicate-mobile callback and reused after that.
     */
    private RepeatTipsDialog repeatTipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with a module holding this view and injects this activity;
        // the presenter calls below depend on it.
        DaggerEmployeeAddComponent //如找不到该类,请编译一下项目
                .builder().appComponent(appComponent)
                .employeeAddModule(new EmployeeAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_employee_add;
    }

    @Override
    public void initView() {
        inputViews.add(mEtName);
        inputViews.add(mEtMobile);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtWorkType);
        inputViews.add(mEtBasicSalary);
        inputViews.add(mEtRoyaltyRatePercent);
        inputViews.add(mEtRemarks);

        // Deleting takes two steps: the menu shows deleteDialog, whose onDel shows
        // confirmDeleteDialog with the thorough-delete option, and confirming sends "1" for
        // thorough and "0" otherwise.
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        confirmDeleteDialog.setShowThoroughDelete(true);
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean thoroughDelete) {
                        // employee is non-null here because the delete menu is only inflated in
                        // edit mode.
                        mPresenter.deleteEmployees(employee.getEmployeeId(), thoroughDelete ? "1" : "0");
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });
        // Lets SmsCountryHolder events reach onMessageEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra, employee stays null and the whole screen works in add mode.
        if (getIntent().hasExtra("userObj")) {
            employee = (EmployeeEntity) getIntent().getSerializableExtra("userObj");
        }
        if (employee != null) {
            tvTitle.setText(R.string.Modify_employee);
            tvSubmit.setText(R.string.Confirm_the_changes);
            mEtName.setText(employee.getName());
            mEtMobile.setText(employee.getMobile());
            mEtEmergencyPhone.setText(employee.getEmergencyPhone());
            // Any work type other than "1", such as "2" or null, is shown as part-time.
            mEtWorkType.setText("1".equals(employee.getWorkType()) ? getString(R.string.full_time) : getString(R.string.part_time));
            mEtBasicSalary.setText(employee.getBasicSalary());
            mEtBasicSalary.setTag(employee.getBasicSalary());
            mEtRoyaltyRatePercent.setText(employee.getRoyaltyRatePercent());
            mEtRemarks.setText(employee.getRemarks());
            mTvBirthday.setText(employee.getBirthday());
            // A null area is shown and kept as "86"; for example area "52" shows as "+52 ".
            tvSmsCountry.setText("+" + (employee.getArea() == null ? "86" : employee.getArea()) + " ");
            // In edit mode smsCountry is always non-null, so submitForm sends the area shown.
            smsCountry = new SmsCountryEntity.SmsCountryListBean();
            smsCountry.setPhonecode(employee.getArea() == null ? "86" : employee.getArea());
            // Sex is compared with the localized male string; anything else, including null,
            // checks rbSex0, so an edited entity always starts with one button checked.
            if (getString(R.string.male).equals(employee.getSex())) {
                rbSex1.setChecked(true);
            } else {
                rbSex0.setChecked(true);
            }
            // 焦点放到姓名输入框，光标移到末尾
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Puts the cursor after the last character; getName() must be non-null here or
            // length() throws.
            mEtName.setSelection(employee.getName().length());
        }

        //工作类型（1：全职 2:兼职）
        workTypeItems.add(new SingleItemEntity("1", getString(R.string.full_time)));
        workTypeItems.add(new SingleItemEntity("2", getString(R.string.part_time)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu needs both edit mode and the "app:employee:del" permission; returning
        // true still shows the menu when nothing was inflated.
        if (employee != null && AuthenticationUtils.hasPermission("app:employee:del")) {
            getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_del is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.et_work_type)
    void onClickWorkType() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // The dialog and its listener are built on the first tap and reused on later taps.
        if (workTypeDialog == null) {
            workTypeDialog = new NewSingleDialog(this, getString(R.string.Please_choose_the_nature_of_the_work));
            workTypeDialog.setData(workTypeItems);
            workTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity item) {
                    // Only the label is stored. submitForm maps it back to "1" when it equals the
                    // full-time string and to "2" otherwise.
                    if ("2".equals(item.getId())) {
                        mEtWorkType.setText(getString(R.string.part_time));
                    } else if ("1".equals(item.getId())) {
                        mEtWorkType.setText(getString(R.string.full_time));
                    }

                }
            });
        }
        workTypeDialog.showFirstItem();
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
    public void onAddSuccess() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new IntValueHolderD());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new IntValueHolderD());
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMessage(getString(R.string.successfully_deleted));
        // Add and edit post an IntValueHolderD built with no argument, while delete posts one
        // built with defaultValue.
        EventBus.getDefault().post(new IntValueHolderD(IntValueHolderD.defaultValue));
        finish();
    }

    @Override
    public void onAddEmployee(AddEmployeeQo qo, String msg) {
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(qo.getMobile());
        // The listener is replaced on each call so the reused dialog always resends the latest qo.
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                qo.setTwiceSure("1");
                qo.setSmsCode(smsCode);
                mPresenter.addEmployee(qo);
            }
        });
        repeatTipsDialog.show();

    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        // Built once and starts at 1 January 2000 (month index 0); after that it keeps the last
        // chosen date across openings.
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    birthdayPicked = true;
                    // DatePicker months are zero-based, hence the +1; 15 March 1990 shows as
                    // "1990-3-15", with no zero padding.
                    mTvBirthday.setText(
                            datePicker.getYear()
                                    + "-"
                                    + (datePicker.getMonth() + 1)
                                    + "-"
                                    + datePicker.getDayOfMonth());
                }
            }, 2000, 0, 1);
            // Errors from setting the max date or title are swallowed, so the dialog still opens.
            try {
                birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDialog.setTitle(null);
            } catch (Exception e) {
            }
        }
        birthdayDialog.show();
    }


    /**
     * Checks name, mobile and sex in that order, stops at the first missing one with a message,
     * then builds an edit or add request from the current field texts and passes it to the
     * presenter.
     */
    private void submitForm() {
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage(getString(R.string.Please_type_in_your_name));
            return;
        }

        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.Please_enter_the_phone_number));
            return;
        }

        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage(getString(R.string.Please_select_gender));
            return;
        }

        // Birthday is only sent if a date was picked on this screen; otherwise null is sent,
        // whatever the text field shows.
        String birthday = null;
        // The date is re-read from the picker and sent as epoch milliseconds in a string. Only
        // year, month and date are set, so the time of day is the current one: picking 1990-3-15
        // at 14:05 sends that day at 14:05 local time.
        if (birthdayPicked && birthdayDialog != null && birthdayDialog.getDatePicker() != null) {
            int y = birthdayDialog.getDatePicker().getYear();
            int m = birthdayDialog.getDatePicker().getMonth() + 1;
            int d = birthdayDialog.getDatePicker().getDayOfMonth();
            GregorianCalendar gc = new GregorianCalendar();
            gc.set(Calendar.YEAR, y);
            // Calendar.MONTH is zero-based, so this undoes the +1 above.
            gc.set(Calendar.MONTH, m - 1);
            gc.set(Calendar.DATE, d);
            birthday = String.valueOf(gc.getTimeInMillis());
        }

        if (employee != null) {
            //修改员工
            EditEmployeeQo qo = new EditEmployeeQo();
            qo.setEmployeeId(employee.getEmployeeId());
            qo.setBasicSalary(mEtBasicSalary.getText().toString());
            qo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            qo.setMobile(mEtMobile.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setBirthday(birthday);
            qo.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
            // Sex is sent as the localized male or female string, which is the same form initData
            // compares against.
            qo.setSex(rbSex1.isChecked() ? getString(R.string.male) : getString(R.string.female));
            qo.setRemarks(mEtRemarks.getText().toString());
            qo.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            // Any text other than the full-time label, including an empty field, is sent as work
            // type "2".
            qo.setWorkType(getString(R.string.full_time).equals(mEtWorkType.getText().toString()) ? "1" : "2");
            // The company id is read through DataHelper under "COMPANY_ID" and left unset when
            // absent.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }
            mPresenter.editEmployee(qo);
        } else {
            //添加员工
            AddEmployeeQo qo = new AddEmployeeQo();
            // Same fields as the edit branch, but without an employee id; salary, emergency phone,
            // remarks and royalty rate are sent as typed, possibly empty.
            qo.setBasicSalary(mEtBasicSalary.getText().toString());
            qo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            qo.setMobile(mEtMobile.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setRemarks(mEtRemarks.getText().toString());
            qo.setBirthday(birthday);
            // In add mode, if no country has been chosen, the area sent is "86".
            qo.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
            qo.setSex(rbSex1.isChecked() ? getString(R.string.male) : getString(R.string.female));
            qo.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            qo.setWorkType(getString(R.string.full_time).equals(mEtWorkType.getText().toString()) ? "1" : "2");
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }
            mPresenter.addEmployee(qo);
        }
    }


    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submitForm();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        // The chosen country comes back through EventBus to onMessageEvent, not as an activity
        // result.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // A holder without a country is ignored, so the current area stays.
        if (smsCountryHolder.getSmsCountry() != null) {
            smsCountry = smsCountryHolder.getSmsCountry();
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }

    /**
     * The presenter reports a finished delete by asking the screen to close.
     */
    @Override
    public void killMyself() {
        // Runs the same steps as a direct delete success: message, event, then finish.
        onDeleteSuccess();
    }

    /**
     * The presenter reports a finished edit by hiding the loading state.
     */
    @Override
    public void hideLoading() {
        // Delegates to onEditSuccess, which also posts IntValueHolderD and finishes the activity.
        onEditSuccess();
    }

    @Override
    public void showLoading9() {
        // Both loading entry points open the same progress dialog.
        showLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps this subscriber until this call, so it pairs with the register in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
