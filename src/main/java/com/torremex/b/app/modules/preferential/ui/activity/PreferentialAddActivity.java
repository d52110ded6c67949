/*
 * Creates a new discount entry, or edits one passed in, from a name, a type picked in a two-item
 * dialog and a discount value. initView decides the mode: an entity under "PreferentialObj"
 * switches the titles, prefills the fields and enables a delete menu; without it the screen adds.
 * submit validates the fields, then sends an edit or add request to the presenter. The success
 * callbacks show a message, post PreferentialRefreshEvent so the list screen reloads, and close
 * this screen. selectedType and discountHint are shared state: edit-mode setup and the type dialog
 * update them, and validation reads them.
 */
package com.torremex.b.app.modules.preferential.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.PreferentialRefreshEvent;
import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.di.component.DaggerPreferentialAddComponent;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import com.torremex.app.modules.preferential.presenter.PreferentialAddPresenter;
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

/**
 * 新增/编辑优惠
 */
public class PreferentialAddActivity extends BaseToolbarActivity<PreferentialAddPresenter> implements PreferentialEditContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.et_discountValue)
    EditText mEtDiscountValue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Non-null only in edit mode; submit, the options menu and the delete flow all branch on it.
     */
    private PreferentialEntity editingEntity;
    private List<View> focusViews = new ArrayList<>();
    /**
     * Filled in initData with ids "1" and "2" and handed to the type dialog when that dialog is
     * first built.
     */
    private List<SingleItemEntity> typeItems = new ArrayList<>();
    private NewSingleDialog typeDialog;
    /**
     * Starts with no id, which validateInput treats as no type chosen; edit mode copies the
     * entity's type id here, and a pick in the dialog replaces the whole object.
     */
    private SingleItemEntity selectedType = new SingleItemEntity();
    /**
     * Message shown when the discount value is empty; it follows the chosen type, so a
     * reduction-amount type asks for an amount.
     */
    private String discountHint;
    private ConfirmDeleteDialog deleteConfirmDialog;
    private DeleteDialog moreDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_preferential_add;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPreferentialAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .preferentialAddModule(new com.torremex.b.app.modules.preferential.di.PreferentialAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("PreferentialObj")){
            editingEntity = (PreferentialEntity) getIntent().getSerializableExtra("PreferentialObj");
        }

        if (editingEntity != null){
            tvTitle.setText(R.string.Modify_offer);
            tvSubmit.setText(R.string.Confirm_the_changes);
            mEtName.setText(editingEntity.getName());
            // Type "1" displays as reduction amount; any other value, including null, displays as
            // discount.
            mEtType.setText("1".equals(editingEntity.getType()) ? getString(R.string.Reduction_amount) : getString(R.string.discount));
            mEtDiscountValue.setText(String.valueOf(editingEntity.getDiscountValue()));
            selectedType.setId(editingEntity.getType());
            // The hint is chosen by comparing the displayed text with the localized label, so it
            // follows the mapping just above.
            if (mEtType.getText().toString().equals(getString(R.string.Reduction_amount))) {
                mEtDiscountValue.setHint(getString(R.string.Please_enter_a_reduction_amount));
                discountHint = getString(R.string.Please_enter_a_reduction_amount);
            } else {
                mEtDiscountValue.setHint(R.string.Please_enter_a_discount_value_between_0_and_10);
                discountHint = getString(R.string.Please_enter_a_discount_value_between_0_and_10);
            }

            // Focus goes to the name field with the cursor after its last character.
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            mEtName.setSelection(editingEntity.getName().length());
        }

        focusViews.add(mEtName);
        focusViews.add(mEtName);
        focusViews.add(mEtName);
        deleteConfirmDialog = new ConfirmDeleteDialog(this);
        moreDialog = new DeleteDialog(this);
        // Deleting takes two steps: the menu's delete action opens this dialog, its onDel opens
        // the confirm dialog, and that dialog's confirm sends the delete request; outside edit
        // mode onDel does nothing.
        moreDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                if (editingEntity != null){
                    deleteConfirmDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                        @Override
                        public void onConfirm(boolean isPositiveBtnClick) {
                            DelPreferentialQo qo = new DelPreferentialQo();
                            qo.setId(editingEntity.getId());

                            mPresenter.deletePreferential(qo);
                        }

                        @Override
                        public void onCanael() {

                        }
                    }).show();
                }
            }
        });

        // In add mode no type is set yet, so the reduction-amount prompt is the default.
        if (discountHint == null) {
            discountHint = getString(R.string.Please_enter_a_reduction_amount);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        typeItems.add(new SingleItemEntity("1", getString(R.string.Reduction_amount)));
        typeItems.add(new SingleItemEntity("2", getString(R.string.discount)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only edit mode inflates the delete menu; returning true lets the menu be displayed,
        // though in add mode it is empty.
        if (editingEntity != null) {
            getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_del) {
            moreDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit(){
        if (!validateInput()){
            return;
        }
        // An edit sends the entity id with the current fields; an add attaches the company id from
        // shared preferences when present. In both cases the discount value is sent as raw,
        // unparsed text.
        if (editingEntity != null){
            EditPreferentialQo editPreferentialQo = new EditPreferentialQo();
            editPreferentialQo.setId(editingEntity.getId());
            editPreferentialQo.setName(mEtName.getText().toString());
            editPreferentialQo.setDiscountValue(mEtDiscountValue.getText().toString());
            editPreferentialQo.setType(selectedType.getId());

            mPresenter.editPreferential(editPreferentialQo);
        }else {
            AddPreferentialQo aqo = new AddPreferentialQo();
            aqo.setDiscountValue(mEtDiscountValue.getText().toString());
            aqo.setName(mEtName.getText().toString());
            aqo.setType(selectedType.getId());
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                aqo.setCompanyId(companyId);
            }

            mPresenter.addPreferential(aqo);
        }
    }

    /**
     * Hides the keyboard, then checks name, type and value in that order and stops at the first
     * gap, so only one message appears; with an empty name and no type chosen, only the name
     * message is shown.
     */
    private boolean validateInput(){
        DeviceUtils.hideSoftKeyboard(this, focusViews);
        if (TextUtils.isEmpty(mEtName.getText())){
            showMessage(getString(R.string.Please_enter_a_discount_name));
            return false;
        }
        if (selectedType.getId() == null){
            showMessage(getString(R.string.Please_choose_a_discount_method));
            return false;
        }
        if (TextUtils.isEmpty(mEtDiscountValue.getText())){
            showMessage(discountHint);
            return false;
        }

        return true;
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit(){
        submit();
    }

    @OnClick(R.id.et_type)
    void onclickSelectType(){
        // The dialog is built once and reused, so its items and listener are set only on the first
        // click.
        if (typeDialog == null){
            typeDialog = new NewSingleDialog(this, getString(R.string.Please_choose_a_discount_method));
            typeDialog.setData(typeItems);
            typeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity item) {
                    // The picked item becomes the selected type, and its title picks the value
                    // hint the same way the edit-mode setup does.
                    selectedType = item;
                    mEtType.setText(item.getTitle().toString());
                    if (item.getTitle().toString().equals(getString(R.string.Reduction_amount))) {
                        mEtDiscountValue.setHint(getString(R.string.Please_enter_a_reduction_amount));
                        discountHint = getString(R.string.Please_enter_a_reduction_amount);
                    } else {
                        mEtDiscountValue.setHint(R.string.Please_enter_a_discount_value_between_0_and_10);
                        discountHint = getString(R.string.Please_enter_a_discount_value_between_0_and_10);
                    }
                }
            });
        }
        typeDialog.showFirstItem();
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

    /**
     * Shows the added message, posts the refresh event so the list reloads, and closes this
     * screen.
     */
    @Override
    public void addSuccess() {
        showMessage(getString(R.string.Added_successfully));
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        finish();
    }

    /**
     * Reports a successful modification, posts the refresh event so the list activity fetches
     * again, and closes this screen.
     */
    @Override
    public void hideLoading() {
        showMessage(getString(R.string.Successfully_modified));
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        finish();
    }

    /**
     * Reports a deletion, triggers the list reload through the event, and closes this screen.
     */
    @Override
    public void finishPage() {
        showMessage(getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
