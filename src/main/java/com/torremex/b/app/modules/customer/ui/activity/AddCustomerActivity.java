/*
 * Screen that registers a new customer, or edits or deletes one when started with a "CustomerObj"
 * extra. Dagger injection sets up the presenter. initView prepares the source list and the delete
 * dialogs and registers with EventBus, and initData fills the form in edit mode and asks the
 * presenter for courses. Taps on source, course and country store picks in the selected* fields,
 * which onClickSubmit reads, validates and sends to the presenter's add or edit call. Presenter
 * results come back through the View callbacks, which reset the form or close the screen and post
 * an IntValueHolderC event.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.IntValueHolderC;
import com.torremex.b.app.event.CourseChangedEvent;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.di.component.DaggerAddCustomerComponent;
import com.torremex.b.app.modules.customer.di.module.AddCustomerModule;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsUpdateQo;
import com.torremex.b.app.modules.customer.presenter.AddCustomerPresenter;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.NoDataDialog;
import com.torremex.b.app.widget.dialog.RepeatTipsDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleResidDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.b.app.widget.dialog.single.SingleItemResidEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCustomerActivity extends BaseToolbarActivity<AddCustomerPresenter> implements CustomerDetailsContract.View{

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.et_emergencyPhone)
    EditText etEmergencyPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_course)
    TextView tvCource;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * Both pickers are built lazily on first tap and then reused, so later taps show the same
     * dialog instance.
     */
    private NewSingleResidDialog sourceDialog;
    /**
     * Last pick from the source dialog; while null, submit leaves dataFrom unset, including in
     * edit mode where tvSource only shows the stored text.
     */
    private SingleItemResidEntity selectedSource;
    private NewSingleDialog courseDialog;
    /**
     * Last pick from the course dialog; while null, submit sends no intentCourseId, even if
     * tvCource shows a stored course.
     */
    private SingleItemEntity selectedCourse;
    /**
     * Chosen dialing code; when null, submit falls back to area "86".
     */
    private SmsCountryEntity.SmsCountryListBean selectedCountry;


    /**
     * Edit fields whose soft keyboard is hidden every time showMessage runs.
     */
    private List<View> inputViews = new ArrayList<>();
    /**
     * Seven fixed sources built in initView; the picked entry's id, "1" through "7", is what
     * submit sends as dataFrom.
     */
    private List<SingleItemResidEntity> sourceList = new ArrayList<>();
    /**
     * Refilled by showCourses; while empty, tapping the course field opens NoDataDialog instead of
     * the picker.
     */
    private List<SingleItemEntity> courseList = new ArrayList<>();

    /**
     * Non-null only in edit mode, and it decides the labels, the menu, and whether submit edits or
     * adds.
     */
    private UserEntity editingUser;
    private ConfirmDeleteDialog confirmDeleteDialog;
    private DeleteDialog deleteDialog;
    private RepeatTipsDialog repeatTipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Binds AddCustomerModule to this activity as the View and injects the activity, so
        // injection must happen before any presenter call.
        DaggerAddCustomerComponent.builder()
                .appComponent(appComponent)
                .addCustomerModule(new AddCustomerModule(this))
                .build().injectActivity(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer_addstudent;
    }

    @Override
    public void initPermission() {

    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroy, so the two must
     * stay balanced.
     */
    @Override
    public void initView() {
        inputViews.add(etName);
        inputViews.add(etMobile);
        inputViews.add(etEmergencyPhone);
        inputViews.add(etRemarks);
        inputViews.add(etAge);

        sourceList.add(new SingleItemResidEntity("1", R.string.data_source_1));
        sourceList.add(new SingleItemResidEntity("2", R.string.data_source_2));
        sourceList.add(new SingleItemResidEntity("3", R.string.data_source_3));
        sourceList.add(new SingleItemResidEntity("4", R.string.data_source_4));
        sourceList.add(new SingleItemResidEntity("5", R.string.data_source_5));
        sourceList.add(new SingleItemResidEntity("6", R.string.data_source_6));
        sourceList.add(new SingleItemResidEntity("7", R.string.data_source_7));
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        deleteDialog = new DeleteDialog(this);
        // Deleting takes two confirmations: the delete dialog opens the confirm dialog, and only
        // the confirm dialog calls the presenter.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isAllVisit) {
                        // The delete menu item exists only when editingUser is set. This call
                        // sends getDengjiUserId, not the getUserId that edits use, and it ignores
                        // isAllVisit.
                        mPresenter.deleteCustomer(editingUser.getDengjiUserId());
                    }

                    @Override
                    public void onCanael() {
                        //nothing
                    }
                }).show();
            }
        });

        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra, editingUser stays null and the screen works in add mode.
        if (getIntent().hasExtra("CustomerObj")) {
            editingUser = (UserEntity) getIntent().getSerializableExtra("CustomerObj");
        }
        if (editingUser != null) {
            tvSubmit.setText(R.string.Confirm_the_changes);
            tvTitle.setText(getString(R.string.Modify_customer));
            etName.setText(editingUser.getName());
            etMobile.setText(editingUser.getMobile());
            // The stored sex is compared with the localized male string, and a match checks
            // rbSex1. Any other value, including null, checks rbSex0, which submit maps to female.
            if (getString(R.string.male).equals(editingUser.getSex())) {
                rbSex1.setChecked(true);
            } else {
                rbSex0.setChecked(true);
            }
            etEmergencyPhone.setText(editingUser.getEmergencyPhone());
            etRemarks.setText(editingUser.getRemarks());
            etAge.setText(editingUser.getAge());
            tvSource.setText(editingUser.getDataFromStr());
            tvCource.setText(editingUser.getIntentCourse());

            // A null stored area shows as "+86 ", matching the code the submit path uses.
            tvSmsCountry.setText("+" + (editingUser.getArea() == null ? "86" : editingUser.getArea()) + " ");
            // In edit mode selectedCountry is always set, so submit sends the stored area, or "86"
            // when none is stored.
            selectedCountry = new SmsCountryEntity.SmsCountryListBean();
            selectedCountry.setPhonecode(editingUser.getArea() == null ? "86" : editingUser.getArea());
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.requestFocus();
            // Puts the cursor after the last character of the prefilled name.
            etName.setSelection(editingUser.getName().length());
        }

        // Courses load in both modes; the result arrives asynchronously in showCourses.
        mPresenter.loadCourses();
    }


    @OnClick(R.id.tv_source)
    void onClickSource() {
        if (sourceDialog == null) {
            // Built once, so sourceList must already be filled by initView before the first tap.
            sourceDialog = new NewSingleResidDialog(getActivity(), getString(R.string.Please_select_the_source_of_the_customer));
            sourceDialog.setData(sourceList);
            sourceDialog.setOnSelectedListener(new NewSingleResidDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemResidEntity item) {
                    selectedSource = item;
                    // getResid is a string resource id, so this setText overload shows the
                    // localized source name.
                    tvSource.setText(selectedSource.getResid());
                }
            });
        }
        sourceDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Shows the text as a toast, then hides the keyboard for every field in inputViews.
        AppUtils.makeText(getActivity(), message);
        DeviceUtils.hideSoftKeyboard(this, inputViews);
    }

    @OnClick(R.id.tv_course)
    void onClickCourse() {
        // With no courses, offers to open CourseEditActivity; a later CourseChangedEvent reloads
        // the list.
        if (courseList.size() == 0) {
            NoDataDialog dialog = new NoDataDialog(this);
            dialog.setOnDialogConfirmListener(new NoDataDialog.DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.startActivity(getActivity(), CourseEditActivity.class);
                }
            });
            dialog.show();
            return;
        }

        if (courseDialog == null) {
            courseDialog = new NewSingleDialog(getActivity(), getString(R.string.Please_select_an_intent_course));
            courseDialog.setData(courseList);
            courseDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity item) {
                    selectedCourse = item;
                    tvCource.setText(selectedCourse.getTitle().toString());
                }
            });
        }
        courseDialog.show();
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Gender is checked before anything is read, because the radio group can be left with
        // nothing checked after onAddSuccess.
        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage(getString(R.string.Please_select_gender));
            return;
        }

        CustomerDetailsUpdateQo qo = new CustomerDetailsUpdateQo();
        // The company id comes from stored preferences and is set only when present.
        String COMPANY_ID = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (COMPANY_ID != null) {
            qo.setCompanyId(COMPANY_ID);
        }
        qo.setName(etName.getText().toString());
        qo.setArea(selectedCountry == null ? "86" : selectedCountry.getPhonecode());
        qo.setMobile(etMobile.getText().toString());
        // rbSex1 maps to the localized male string, and any other checked state maps to female.
        qo.setSex(getString(rbSex1.isChecked() ? R.string.male : R.string.female));
        qo.setAge(etAge.getText().toString());
        if (selectedSource != null) {
            qo.setDataFrom(selectedSource.getId());
        }
        if (selectedCourse != null) {
            qo.setIntentCourseId(selectedCourse.getId());
        }
        qo.setEmergencyPhone(etEmergencyPhone.getText().toString());
        qo.setRemarks(etRemarks.getText().toString());


        // Name and mobile are checked after the request is built, so the checks read the same
        // strings that would be sent.
        if (TextUtils.isEmpty(qo.getName())) {
            showMessage(getString(R.string.Please_enter_the_student_name));
            return;
        }
        if (TextUtils.isEmpty(qo.getMobile())) {
            showMessage(getString(R.string.Please_enter_the_phone_number));
            return;
        }

        // The mobile must be at least 6 characters and digits only. For example, "12345" fails on
        // length and "123 456" fails on the space.
        if (qo.getMobile().length() < 6 || !TextUtils.isDigitsOnly(qo.getMobile())) {
            showMessage(getString(R.string.Please_enter_the_correct_mobile_number));
            return;
        }

        if (editingUser != null) {
            // Edits identify the customer by getUserId.
            qo.setUserId(editingUser.getUserId());
            mPresenter.editCustomer(qo);
        } else {
            mPresenter.addCustomer(qo);
        }

    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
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
    public Activity getActivity() {
        return this;
    }

    /**
     * data must be non-null because its list is read directly; each CourseEntity becomes a
     * SingleItemEntity of id and name.
     */
    @Override
    public void showCourses(PageData<CourseEntity> data) {
        // Clearing first stops repeated loads, such as after a CourseChangedEvent, from
        // duplicating entries. A null page list leaves the courses empty.
        courseList.clear();
        if (data.getList() != null) {
            for (int i = 0; i < data.getList().size(); i++) {
                courseList.add(new SingleItemEntity(data.getList().get(i).getId(), data.getList().get(i).getName()));
            }
        }
    }

    @Override
    public void onAddSuccess() {
        // Resets every field so the next customer can be entered on the same screen.
        tvSource.setText("");
        etRemarks.setText("");
        etName.setText("");
        etAge.setText("");
        tvCource.setText("");
        etMobile.setText("");
        etEmergencyPhone.setText("");
        tvSmsCountry.setText("+86 ");
        selectedSource = null;
        selectedCourse = null;
        // Clearing selectedCountry together with showing "+86 " keeps the display and the fallback
        // area in step.
        selectedCountry = null;
        // Unchecks both sex buttons, so the next submit stops at the gender check until one is
        // picked.
        radioGroup.clearCheck();
        showMessage(getString(R.string.Successful_registration));

        // Posts the no-argument IntValueHolderC so subscribers can react to the change.
        EventBus.getDefault().post(new IntValueHolderC());
    }

    @Override
    public void onEditSuccess() {
        showMessage(getString(R.string.Successfully_modified));
        // The event is posted after finish; finish does not end the activity at once, so this line
        // still runs.
        finish();
        EventBus.getDefault().post(new IntValueHolderC());
    }

    @Override
    public void onDeleteSuccess() {
        showMessage(getString(R.string.successfully_deleted));
        finish();
        // Unlike add and edit, delete posts IntValueHolderC built with
        // IntValueHolderC.defaultValue.
        EventBus.getDefault().post(new IntValueHolderC(IntValueHolderC.defaultValue));
    }

    /**
     * Runs on the main thread; a holder with no country leaves the current selection and display
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder event) {
        if (event.getSmsCountry() != null) {
            selectedCountry = event.getSmsCountry();
            tvSmsCountry.setText("+" + selectedCountry.getPhonecode() + " ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangedEvent event) {
        // Reloads the courses, and showCourses clears the list before adding the new entries.
        mPresenter.loadCourses();
    }

    @Override
    public void showRepeatTips(final CustomerDetailsUpdateQo qo, String mobile) {
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(qo.getMobile());
        // The listener is replaced on each call, so confirming resubmits the latest request
        // object.
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // Marks the request with twiceSure "1" and the entered SMS code, then resends it
                // through edit or add, chosen by editingUser.
                qo.setTwiceSure("1");
                qo.setSmsCode(smsCode);
                if (editingUser != null) {
                    mPresenter.editCustomer(qo);
                } else {
                    mPresenter.addCustomer(qo);
                }
            }
        });
        repeatTipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the destroyed activity or calling it
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In edit mode the delete item appears only with the "app:dengji:del" permission; add mode
        // shows the list item instead. Either way the method returns true, even when nothing was
        // inflated.
        if (editingUser != null) {
            if (AuthenticationUtils.hasPermission("app:dengji:del")) {
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_customer_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_list) {
            // Opens the customer list with "isShowAdd" set to false.
            Intent intent = new Intent(this, CustomerActivity.class);
            intent.putExtra("isShowAdd", false);
            AppUtils.startActivity(this, intent);
            return true;
        }
        if (id == R.id.action_del) {
            deleteDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
