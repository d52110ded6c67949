/*
 * Screen for creating a package or editing an existing one. A SetmealEntity passed in the intent
 * switches it to edit mode, which fills the form and offers delete; otherwise a pageType extra
 * preselects the package-type radio button. The course-type, class-hour and purchase-count pickers
 * store their choices in fields that saveSetmeal later reads, together with the text inputs, to
 * build an add or edit request for the presenter. The presenter reports back through the AddView
 * callbacks. Each success callback shows a message, posts a SetmealRefreshEvent on EventBus and
 * closes the screen.
 */
package com.torremex.b.app.modules.setmeal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.SetmealRefreshEvent;
import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.di.SetmealAddComponentImpl;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealAddModule;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import com.torremex.b.app.modules.setmeal.presenter.SetmealAddPresenter;
import com.torremex.b.app.modules.setmeal.ui.dialog.FrequencySelectDialog;
import com.torremex.b.app.modules.setmeal.ui.dialog.HourSelectDialog;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 新增套餐
 */
public class SetmealAddActivity extends BaseToolbarActivity<SetmealAddPresenter> implements SetmealAddContract.AddView {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;
    @BindView(R.id.rb_type_1)
    RadioButton rbType1;
    @BindView(R.id.rb_type_2)
    RadioButton rbType2;
    @BindView(R.id.rb_type_3)
    RadioButton rbType3;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_validDays)
    EditText mEtValidDays;
    @BindView(R.id.tv_totalFrequency)
    TextView mTvTotalFrequency;
    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Input fields whose soft keyboard validateInput hides; filled in initView.
     */
    private List<View> keyboardViews = new ArrayList<>();

    /**
     * Options for the course-type dialog, added in initData with ids "1" and "2".
     */
    private List<SingleItemEntity> courseTypeItems = new ArrayList<>();

    private DeleteDialog deleteDialog;
    private ConfirmDeleteDialog confirmDeleteDialog;

    /**
     * Null until a course type is picked or edit mode seeds it. validateInput refuses to save
     * while it is null or its id is empty.
     */
    private SingleItemEntity selectedCourseType = null;

    private NewSingleDialog singleTypeDialog;

    private HourSelectDialog classHourDialog;
    /**
     * Stays -1 until the class-hour dialog reports a choice, and then saveSetmeal falls back to
     * the label text. Type 1 means classHourValue holds a number, and type 2 means unlimited,
     * which is sent as null.
     */
    private int classHourType = -1;
    private String classHourValue;
    private FrequencySelectDialog totalBuyDialog;
    /**
     * Same scheme as classHourType, but for the purchase-count dialog and totalBuyValue.
     */
    private int totalBuyType = -1;
    private String totalBuyValue;

    /**
     * Non-null only in edit mode. Its presence decides the title, the permission checks, the
     * delete menu and which request saveSetmeal builds.
     */
    private SetmealEntity editingSetmeal;

    /**
     * In add mode this is replaced by the "pageType" extra. "1" to "3" check the matching radio
     * button, and any other value, including a missing extra, leaves none checked.
     */
    private String pageType = "1";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module created around this view, then
        // injects this activity.
        SetmealAddComponentImpl.builder()
                .appComponent(appComponent)
                .initialize(new SetmealAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal_add;
    }

    @Override
    public void initView() {
        // The "SetmeaObj" extra is what puts the screen into edit mode.
        if (getIntent().hasExtra("SetmeaObj")) {
            editingSetmeal = (SetmealEntity) getIntent().getSerializableExtra("SetmeaObj");
        }
        if (editingSetmeal != null) {
            tvTitle.setText(R.string.Modify_package);
            tvSubmit.setText(R.string.Confirm_the_changes);
            mEtName.setText(editingSetmeal.getName());
            // A null total frequency is shown as the unlimited label. saveSetmeal's edit path maps
            // that label back to null when no new choice was made.
            mTvClassHour.setText(editingSetmeal.getTotalFrequency() == null ? getString(R.string.Unlimited_class_hours) : String.valueOf(editingSetmeal.getTotalFrequency()));
            mEtPrice.setText(editingSetmeal.getPrice());
            mEtValidDays.setText(String.valueOf(editingSetmeal.getValidDays()));
            // Same mapping for the purchase limit, but using the Unlimited label rather than
            // Unlimited_class_hours.
            mTvTotalFrequency.setText(editingSetmeal.getTotalBuy() == null ? getString(R.string.Unlimited) : String.valueOf(editingSetmeal.getTotalBuy()));
            // Code "1" shows Single course; every other value, including null, shows All courses.
            mTvCourseType.setText("1".equals(editingSetmeal.getCourseType()) ? getString(R.string.Single_course) : getString(R.string.All_courses));
            mEtRemarks.setText(editingSetmeal.getRemarks());
            if (1 == editingSetmeal.getPackageType()) {
                rbType1.setChecked(true);
            } else if (2 == editingSetmeal.getPackageType()) {
                rbType2.setChecked(true);
            } else if (3 == editingSetmeal.getPackageType()) {
                rbType3.setChecked(true);
            }

            // Seeds the selection with the stored code as both id and title. This lets validation
            // pass without reopening the dialog, and the id is what saveSetmeal sends.
            selectedCourseType = new SingleItemEntity(editingSetmeal.getCourseType(), editingSetmeal.getCourseType());

            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Puts the cursor after the existing name; this requires getName() to be non-null.
            mEtName.setSelection(editingSetmeal.getName().length());

        } else {
            pageType = getIntent().getStringExtra("pageType");
            if ("1".equals(pageType)) {
                rbType1.setChecked(true);
            } else if ("2".equals(pageType)) {
                rbType2.setChecked(true);
            } else if ("3".equals(pageType)) {
                rbType3.setChecked(true);
            }
        }
        // Must run after editingSetmeal is set, because the permission check depends on it.
        initPermission();
        keyboardViews.add(mEtName);
        keyboardViews.add(mEtPrice);
        keyboardViews.add(mEtValidDays);
        keyboardViews.add(mEtRemarks);
        // The delete flow is menu item, then deleteDialog, then onDel opening the confirm dialog,
        // then onConfirm sending a DelSetmealQo with the package id. Cancelling does nothing.
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isChecked) {
                        mPresenter.deleteSetmeal(new DelSetmealQo(editingSetmeal.getId()));
                    }

                    @Override
                    public void onCanael() {
                    }
                }).show();
            }
        });
    }

    @Override
    public void initPermission() {
        if (editingSetmeal != null) {
            // In edit mode, lacking edit permission hides the submit button, so the form can be
            // viewed but not saved. In add mode the button is never hidden.
            if (!AuthenticationUtils.hasPermission("app:discount:edit")) {
                tvSubmit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Id "1" must match the "1" check in initView that picks the Single course label.
        courseTypeItems.add(new SingleItemEntity("1", getString(R.string.Single_course)));
        courseTypeItems.add(new SingleItemEntity("2", getString(R.string.All_courses)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is inflated only in edit mode and with delete permission. Returning true
        // keeps the menu even when it is empty.
        if (editingSetmeal != null) {
            if (AuthenticationUtils.hasPermission("app:discount:del")) {
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            if (editingSetmeal != null) {
                deleteDialog.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存套餐
     */
    private void saveSetmeal() {
        // Nothing is sent when validation fails; validateInput has already shown the reason.
        if (validateInput()) {
            if (editingSetmeal != null) {
                EditSetmealQo qo = new EditSetmealQo();
                qo.setId(editingSetmeal.getId());
                qo.setName(mEtName.getText().toString());
                qo.setPrice(mEtPrice.getText().toString());
                qo.setValidDays(mEtValidDays.getText().toString());
                // validateInput has ensured selectedCourseType is non-null with a non-empty id, so
                // the id is what gets sent.
                qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
                qo.setRemarks(mEtRemarks.getText().toString());
                if (rbType1.isChecked()) {
                    qo.setPackageType("1");
                } else if (rbType2.isChecked()) {
                    qo.setPackageType("2");
                } else if (rbType3.isChecked()) {
                    qo.setPackageType("3");
                }
                // A fresh dialog choice wins; otherwise the label written by initView is decoded.
                // Example: editing a 10-hour package without opening the dialog leaves the label
                // "10", which is sent. An unchanged unlimited label is sent as null.
                if (classHourType == 1) {
                    qo.setTotalFrequency(classHourValue);
                } else if (classHourType == 2) {
                    qo.setTotalFrequency(null);
                } else if (getString(R.string.Unlimited_class_hours).equals(mTvClassHour.getText().toString())) {
                    qo.setTotalFrequency(null);
                } else {
                    qo.setTotalFrequency(mTvClassHour.getText().toString());
                }
                // With no dialog choice reported, the label was set by initView, which writes the
                // Unlimited text. That is why this branch compares against Unlimited.
                if (totalBuyType == 1) {
                    qo.setTotalBuy(totalBuyValue);
                } else if (totalBuyType == 2) {
                    qo.setTotalBuy(null);
                } else if (getString(R.string.Unlimited).equals(mTvTotalFrequency.getText().toString())) {
                    qo.setTotalBuy(null);
                } else {
                    qo.setTotalBuy(mTvTotalFrequency.getText().toString());
                }
                // The company id is read from shared preferences and attached only when one is
                // stored.
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }
                mPresenter.editSetmeal(qo);
            } else {
                AddSetmealQo qo = new AddSetmealQo();
                qo.setName(mEtName.getText().toString());
                qo.setPrice(mEtPrice.getText().toString());
                qo.setValidDays(mEtValidDays.getText().toString());
                qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
                qo.setRemarks(mEtRemarks.getText().toString());
                if (rbType1.isChecked()) {
                    qo.setPackageType("1");
                } else if (rbType2.isChecked()) {
                    qo.setPackageType("2");
                } else if (rbType3.isChecked()) {
                    qo.setPackageType("3");
                }
                // In add mode, without a dialog choice, the class-hour label's current text is
                // sent unchanged.
                if (classHourType == 1) {
                    qo.setTotalFrequency(classHourValue);
                } else if (classHourType == 2) {
                    qo.setTotalFrequency(null);
                } else {
                    qo.setTotalFrequency(mTvClassHour.getText().toString());
                }
                if (totalBuyType == 1) {
                    qo.setTotalBuy(totalBuyValue);
                } else if (totalBuyType == 2) {
                    qo.setTotalBuy(null);
                } else {
                    qo.setTotalBuy(mTvTotalFrequency.getText().toString());
                }
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }
                mPresenter.addSetmeal(qo);
            }
        }
    }

    /**
     * 验证输入内容
     */
    private boolean validateInput() {
        // Hides the keyboard on every call before checking. Checks run in the order name, valid
        // days, course type; the first failure shows its message and returns false. Price and
        // remarks are not checked.
        DeviceUtils.hideSoftKeyboard(this, keyboardViews);
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage(getString(R.string.Please_enter_the_name_of_the_package));
            return false;
        }
        if (TextUtils.isEmpty(mEtValidDays.getText())) {
            showMessage(getString(R.string.Please_enter_a_valid_number_of_days));
            return false;
        }
        if (selectedCourseType == null || selectedCourseType.getId() == null || TextUtils.isEmpty(selectedCourseType.getId())) {
            showMessage(getString(R.string.Please_select_a_course_limit));
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_courseType)
    void onclickSelectType() {
        // Created once on first click and reused afterwards, so the listener is attached only
        // once.
        if (singleTypeDialog == null) {
            singleTypeDialog = new NewSingleDialog(this, getString(R.string.Please_select_a_course_limit));
            singleTypeDialog.setData(courseTypeItems);
            singleTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity singleItemEntity) {
                    selectedCourseType = singleItemEntity;
                    // Replaces the stored selection, so the next save sends this entry's id.
                    mTvCourseType.setText(singleItemEntity.getTitle().toString());
                }
            });
        }
        singleTypeDialog.show();
    }

    @OnClick(R.id.tv_classHour)
    void onclickClassHour() {
        // Created lazily and reused, as with the course-type dialog.
        if (classHourDialog == null) {
            classHourDialog = new HourSelectDialog(this);
            classHourDialog.setListener(new HourSelectDialog.OnHourSelectListener() {
                @Override
                public void onSelected(int type, String number) {
                    classHourType = type;
                    classHourValue = number;
                    // Type 1 shows the entered number; any other type shows the unlimited label.
                    if (classHourType == 1) {
                        mTvClassHour.setText(number);
                    } else {
                        mTvClassHour.setText(getString(R.string.Unlimited_class_hours));
                    }
                }
            });
        }
        // Prefills the dialog with the current number, or with an empty value while the label
        // reads unlimited.
        classHourDialog.setNumber(getString(R.string.Unlimited_class_hours).equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString());
        classHourDialog.show();
    }

    @OnClick(R.id.tv_totalFrequency)
    void onclickTotalFrequency() {
        // Created lazily and reused; its choice is stored in totalBuyType and totalBuyValue for
        // saveSetmeal.
        if (totalBuyDialog == null) {
            totalBuyDialog = new FrequencySelectDialog(this);
            totalBuyDialog.setListener(new FrequencySelectDialog.OnFrequencySelectListener() {
                @Override
                public void onSelected(int type, String number) {
                    totalBuyType = type;
                    totalBuyValue = number;
                    if (totalBuyType == 1) {
                        mTvTotalFrequency.setText(number);
                    } else {
                        mTvTotalFrequency.setText(getString(R.string.Unlimited_class_hours));
                    }
                }
            });
        }
        // The comparison accepts the Unlimited_class_hours label that the listener above writes and the Unlimited label set in initView.
        totalBuyDialog.setNumber(getString(R.string.Unlimited_class_hours).equals(mTvTotalFrequency.getText().toString()) || getString(R.string.Unlimited).equals(mTvTotalFrequency.getText().toString()) ? "" : mTvTotalFrequency.getText().toString());
        totalBuyDialog.show();
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        saveSetmeal();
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
        showMessage("");
        // Posting the refresh event before finish lets subscribers reload the package list once
        // this screen closes.
        EventBus.getDefault().post(new SetmealRefreshEvent());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new SetmealRefreshEvent());
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMessage(getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new SetmealRefreshEvent());
        finish();
    }

    /**
     * Exposes this activity as the Activity used for toasts and shared-preference reads.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
