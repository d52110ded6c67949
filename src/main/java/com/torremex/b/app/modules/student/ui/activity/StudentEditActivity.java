/*
 * Edits an existing student's profile. initData fills the form from a serializable
 * StudentDetailsEntity passed in the intent. submitForm checks the name and mobile, builds a
 * StudentEditQo and hands it to the presenter, which answers through the view callbacks.
 * showEditResult lets the same query object be resent with an SMS code for a second confirmation,
 * and deleting goes through a menu item and two dialogs before deleteHistory is called. EventBus
 * is registered in initView and unregistered in onDestroy; it brings a chosen country code in and
 * announces edits and deletes to other screens before the activity finishes.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.DeprecatedHolder;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.event.StudentChangeEvent;
import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.app.modules.student.di.DaggerStudentEditComponent;
import com.torremex.b.app.modules.student.di.module.StudentEditModule;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.model.entity.qo.StudentEditQo;
import com.torremex.b.app.modules.student.presenter.StudentEditPresenter;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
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

/**
 * Holds the views bound by the generated binding class, the student being edited, and dialogs that
 * are created once and then reused.
 */
public class StudentEditActivity extends BaseToolbarActivity<StudentEditPresenter> implements StudentEditContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private List<View> inputViews = new ArrayList<>();//输入框list用来统一隐藏软键盘


    /**
     * Null until initData reads the intent extra; while it is null the form is not pre-filled, no
     * delete request is sent, and submitForm leaves the query object empty.
     */
    private StudentDetailsEntity studentDetails;
    private String separator = "";
    private List<StudentDetailsEntity.CardListBean> cardList = new ArrayList<>();

    private RepeatTipsDialog repeatTipsDialog;

    /**
     * Captured when the activity is created; its time becomes the picker's max date, so dates
     * after that moment cannot be picked.
     */
    private Calendar calendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog;
    /**
     * Set only when the user confirms a date in the picker; a birthday that was only loaded from
     * the student does not make submitForm send one.
     */
    private boolean birthdayPicked;
    /**
     * Holds the phone code sent as the area; it is set from the loaded student in initData and
     * replaced by each event that carries a country.
     */
    private SmsCountryEntity.SmsCountryListBean selectedSmsCountry;
    private DeleteDialog deleteDialog;
    private ConfirmDeleteDialog confirmDeleteDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentEditComponent
                .builder()
                .appComponent(appComponent)
                .studentEditModule(new StudentEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_edit;
    }

    @Override
    public void initView() {

        // Collected so submitForm can hide the soft keyboard for all four inputs in one call.
        inputViews.add(mEtName);
        inputViews.add(mEtMobile);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtRemarks);

        // The confirm dialog offers a thorough-delete option, and the user's choice is passed to
        // onConfirm.
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        confirmDeleteDialog.setShowThoroughDelete(true);

        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                // The confirm listener is set again each time delete is chosen, then the dialog is
                // shown; confirming maps thorough delete to "1" and ordinary delete to "0" for
                // deleteHistory.
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isThoroughDelete) {
                        if (studentDetails != null) {
                            //删除
                            mPresenter.deleteHistory(studentDetails.getUserId(), isThoroughDelete ? "1" : "0");
                        }

                    }

                    @Override
                    public void onCanael() {

                    }
                })
                        .show();
            }
        });

        //注册事件
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra is optional; without it studentDetails stays null and the views keep their
        // layout defaults.
        if (getIntent().hasExtra("StudentObj")) {
            studentDetails = (StudentDetailsEntity) getIntent().getSerializableExtra("StudentObj");
        }

        if (studentDetails != null) {

            //修改
            tvTitle.setText(getString(R.string.Modify_student));
            tvSubmit.setText(getString(R.string.Confirm_the_changes));


            mEtName.setText(studentDetails.getName());
            mEtMobile.setText(studentDetails.getMobile());
            cardList.clear();
            cardList.addAll(studentDetails.getCardList());

            mTvBirthday.setText(studentDetails.getBirthDay());
            // A sex equal to the male string checks rbSex1, any other non-empty value checks
            // rbSex0, and an empty value leaves both unchecked.
            if (!TextUtils.isEmpty(studentDetails.getSex())) {
                if (getString(R.string.male).equals(studentDetails.getSex())) {
                    rbSex1.setChecked(true);
                } else rbSex0.setChecked(true);
            }
            // A student with no area falls back to "81" for both the label and the selected
            // country, so the text reads "+81 ".
            tvSmsCountry.setText("+" + (studentDetails.getArea() == null ? "81" : studentDetails.getArea()) + " ");
            selectedSmsCountry = new SmsCountryEntity.SmsCountryListBean();
            selectedSmsCountry.setPhonecode(studentDetails.getArea() == null ? "81" : studentDetails.getArea());
            mEtRemarks.setText(studentDetails.getRemarks());
            mEtEmergencyPhone.setText(studentDetails.getEmergencyPhone());

            if (separator.length() > 0) {
                separator = separator.substring(0, separator.length() - 3);
            }

            // Focus goes to the name field with the cursor after its text; getName must not be
            // null here, or length() throws.
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            mEtName.setSelection(studentDetails.getName().length());
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only with the app:student:del permission, so without it
        // onOptionsItemSelected never sees action_del.
        if (AuthenticationUtils.hasPermission("app:student:del")) {
            getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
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
    public void showMessage(String msg) {
        AppUtils.makeText(getActivity(), msg);
    }

    @Override
    public void showEditResult(StudentEditQo studentEditQo, String msg) {
        // The dialog is created lazily and reused; each call sets the mobile again and replaces
        // the confirm listener.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(studentEditQo.getMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                //弹窗的点击确定
                studentEditQo.setTwiceSure("1");
                studentEditQo.setSmsCode(smsCode);
                mPresenter.editStudent(studentEditQo);
            }
        });
        repeatTipsDialog.show();
    }


    @Override
    public void editSuccess() {

        // StudentChangeEvent and DeprecatedHolder are posted before finish so other screens learn
        // of the edit.
        showMessage(getString(R.string.Successfully_modified));
        //事件处理
        EventBus.getDefault().post(new StudentChangeEvent());
        EventBus.getDefault().post(new DeprecatedHolder());

        finish();
    }

    @Override
    public void hideLoading() {
        // Runs the steps after a delete: a deletion message, a StudentChangeEvent built with its
        // defaultValue plus a DeprecatedHolder, and then finish.
        showMessage(getString(R.string.successfully_deleted));
        //事件处理
        EventBus.getDefault().post(new StudentChangeEvent(StudentChangeEvent.defaultValue));
        EventBus.getDefault().post(new DeprecatedHolder());

        finish();
    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        // The picker is built on the first click with 2000-01-01 as its start date and reused
        // afterwards, so reopening it shows the last chosen date.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(StudentEditActivity.this, R.style.MyDatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            birthdayPicked = true;
                            // DatePicker months are zero-based, hence the +1: picking 5 March 2001
                            // gives month 2 and shows "2001-3-5".
                            mTvBirthday.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
                        }
                    }, 2000, 0, 1);

            try {
                // Any exception here is ignored, which leaves the picker without the max date or
                // with its default title.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                datePickerDialog.setTitle(null);
            } catch (Exception e) {
            }
            datePickerDialog.show();
            datePickerDialog.dismiss();
        }
        datePickerDialog.show();
        // The positive button exists only once the dialog has been shown, so it is relabelled
        // after show.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setText(R.string.confirm);
    }

    private void submitForm() {
        //隐藏所有输入框的软键盘
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // Name is checked before mobile, so with both empty only the name message appears; text
        // made only of spaces passes both checks.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showMessage(getString(R.string.Please_type_in_your_name));
            return;
        } else if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            showMessage(getString(R.string.Please_enter_the_phone_number));
            return;
        }

        StudentEditQo studentEditQo = new StudentEditQo();
        if (studentDetails != null) {
            studentEditQo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            studentEditQo.setName(mEtName.getText().toString());
            studentEditQo.setMobile(mEtMobile.getText().toString());
            studentEditQo.setRemarks(mEtRemarks.getText().toString());
            studentEditQo.setUserId(studentDetails.getUserId());
            studentEditQo.setArea(selectedSmsCountry == null ? "86" : selectedSmsCountry.getPhonecode());

            // The company id comes from shared preferences and is set only when one is stored.
            String shopId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (shopId != null) {
                studentEditQo.setCompanyId(shopId);
            }
            // rbSex1 gives male and otherwise the value is empty; rbSex0 then overrides it with
            // female, so with neither button checked the sex is sent as an empty string.
            studentEditQo.setSex(rbSex1.isChecked() ? getString(R.string.male) : "");
            if (rbSex0.isChecked()) {
                studentEditQo.setSex(getString(R.string.female));
            }

            // A birthday is sent only if a date was picked; otherwise the field stays unset. It is
            // sent as epoch milliseconds.
            if (birthdayPicked && datePickerDialog != null && datePickerDialog.getDatePicker() != null) {
                int y = datePickerDialog.getDatePicker().getYear();
                int m = datePickerDialog.getDatePicker().getMonth() + 1;
                int d = datePickerDialog.getDatePicker().getDayOfMonth();
                // Only year, month and day are set, so the time of day stays that of the moment of
                // submission; m is turned back to zero-based for Calendar.MONTH.
                GregorianCalendar ca = new GregorianCalendar();
                ca.set(GregorianCalendar.YEAR, y);
                ca.set(GregorianCalendar.MONTH, m - 1);
                ca.set(GregorianCalendar.DAY_OF_MONTH, d);
                studentEditQo.setBirthday(String.valueOf(ca.getTimeInMillis()));
            }
        }
        mPresenter.editStudent(studentEditQo);
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submitForm();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        // Opens the country list; in this class a new country reaches selectedSmsCountry only
        // through the SmsCountryHolder subscriber.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    //通过订阅者获取事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder event) {
        // Events without a country are ignored; otherwise both the selection and its "+code "
        // label are replaced.
        if (event.getSmsCountry() != null) {
            selectedSmsCountry = event.getSmsCountry();
            tvSmsCountry.setText("+" + selectedSmsCountry.getPhonecode() + " ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initView, so EventBus no longer holds the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
