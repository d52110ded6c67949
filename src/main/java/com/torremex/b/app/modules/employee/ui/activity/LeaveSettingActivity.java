/*
 * Edits the leave setting: a switch that turns it on, and a count that is shown only while the
 * switch is on. initData loads the current values and showLeaveSetting writes them into the views.
 * After that, each user change to the switch or the count is sent back at once through
 * saveSetting. Two flags stop the changes made by showLeaveSetting itself from being saved back.
 * Going back, by key or toolbar, is refused while the switch is on and the count is empty.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.b.app.modules.employee.component.DaggerLeaveSettingComponent;
import com.torremex.b.app.modules.employee.module.LeaveSettingModule;
import com.torremex.b.app.modules.employee.model.entity.LeaveSettingEntity;
import com.torremex.b.app.modules.employee.model.entity.qo.LeaveSettingSaveQo;
import com.torremex.b.app.modules.employee.presenter.LeaveSettingPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

public class LeaveSettingActivity extends BaseToolbarActivity<LeaveSettingPresenter> implements LeaveSettingContract.View {
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.et_leave_num)
    EditText etLeaveNum;
    @BindView(R.id.ll_leave_num)
    LinearLayout llLeaveNum;

    /**
     * Comes from the last load and is sent with every save; it stays null until showLeaveSetting
     * has run.
     */
    private String configId;
    /**
     * While a flag is true, the next matching change callback skips saving; that callback then
     * clears the flag.
     */
    private boolean firstTextChange = true;
    private boolean firstSwitchChange = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLeaveSettingComponent
            .builder()
            .appComponent(appComponent)
            .leaveSettingModule(new LeaveSettingModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initView() {
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llLeaveNum.setVisibility(View.VISIBLE);

                    // Turning the switch on with an empty count skips this save, since a count is
                    // still to come; typing one afterwards saves both.
                    if (TextUtils.isEmpty(etLeaveNum.getText().toString())) {
                        firstSwitchChange = true;
                    }
                } else {
                    llLeaveNum.setVisibility(View.GONE);
                }
                // Example: the server says on while the switch starts off. showLeaveSetting sets
                // the flag, setChecked fires this listener, and the save is skipped and the flag
                // cleared. A later user toggle to off then saves configOn "0".
                if (!firstSwitchChange) {
                    saveSetting();
                }
                firstSwitchChange = false;
            }
        });

        etLeaveNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field triggers no save.
                if (s.length() > 0) {
                    if (!firstTextChange) {
                        saveSetting();
                    }
                }

                // The flag is cleared even when the text is empty, so only the very first text
                // change, normally the setText in showLeaveSetting, goes unsaved.
                firstTextChange = false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the toolbar back button to the same check as the back key in onKeyDown.
        mActionBarHelper.mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishIfValid();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadLeaveSetting();
    }

    @Override
    public void onSettingSaved() {}

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_setting;
    }

    @Override
    public void showLeaveSetting(ResultData<LeaveSettingEntity> result) {
        if (result == null || result.getData() == null) {
            return;
        }

        this.configId = result.getData().getConfigId();
        // Only "1" turns the switch on. Any other value, including null, leaves it off. A switch
        // already in that state fires no change, so there is none to skip.
        firstSwitchChange = this.switch1.isChecked() != "1".equals(result.getData().getConfigOn());
        this.switch1.setChecked("1".equals(result.getData().getConfigOn()));
        // This setText fires the text watcher; on the first call, firstTextChange absorbs it
        // without a save.
        this.etLeaveNum.setText(result.getData().getLeaveCount());

        // Puts the cursor after the loaded count so that typing appends to it.
        etLeaveNum.setSelection(etLeaveNum.getText().length());
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void showLoading10() {
        showLoading();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishIfValid();
            // Back is always consumed; finishIfValid decides whether the screen actually closes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishIfValid() {
        // Only a switch that is on with an empty count blocks leaving; the user sees a prompt and
        // stays.
        if (this.switch1.isChecked() && TextUtils.isEmpty(this.etLeaveNum.getText().toString())) {
            showMessage(this.getString(R.string.Please_fill_in_the_number));
        } else {
            this.finish();
        }
    }

    private void saveSetting() {
        LeaveSettingSaveQo qo = new LeaveSettingSaveQo();
        qo.setConfigId(configId);
        // The count is sent as the field's raw text; turning the switch off can send it empty.
        qo.setConfigOn(this.switch1.isChecked() ? "1" : "0");
        qo.setLeaveCount(this.etLeaveNum.getText().toString());
        mPresenter.saveLeaveSetting(qo);
    }
}
