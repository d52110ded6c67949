/*
 * Form for an hourly class price plus optional advanced pricing (class size, increment fee and
 * increment maximum), prefilled from string extras of the launching intent. The advancedSettings
 * value of "1" turns on the advanced panel and makes its three fields required. On submit, every
 * field's text and the advanced flag travel in a HourPriceEvent posted on EventBus instead of an
 * activity result, and the screen closes. In read-only mode the inputs are disabled and the submit
 * button is hidden, so nothing can be posted.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.HourPriceEvent;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HourPriceActivity extends BaseToolbarActivity {


    @BindView(R.id.et_hourPrice)
    EditText etHourPrice;
    @BindView(R.id.switch_advanced_settings)
    Switch switchAdvancedSettings;
    @BindView(R.id.ll_advanced_settings)
    LinearLayout llAdvancedSettings;
    @BindView(R.id.et_classPersonNum)
    EditText etClassPersonNum;
    @BindView(R.id.et_incrementFee)
    EditText etIncrementFee;
    @BindView(R.id.et_incrementMax)
    EditText etIncrementMax;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String hourPrice;
    /**
     * "1" means advanced pricing is on, and a toggle writes "1" or "0". It stays null when the
     * extra is absent and the switch is never touched.
     */
    private String advancedSettings;

    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;
    /**
     * Stays false when the caller does not pass the extra, leaving the form editable.
     */
    private boolean readOnly = false;

    private List<View> viewList = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_couser_hour_price;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        advancedSettings = getIntent().getStringExtra("advanced");
        hourPrice = getIntent().getStringExtra("hourPrice");
        classPersonNum = getIntent().getStringExtra("classPersonNum");
        incrementFee = getIntent().getStringExtra("incrementFee");
        incrementMax = getIntent().getStringExtra("incrementMax");
        etHourPrice.setText(hourPrice);
        etClassPersonNum.setText(classPersonNum);
        etIncrementFee.setText(incrementFee);
        etIncrementMax.setText(incrementMax);
        // Any value other than "1", including a missing extra, leaves the switch off and the panel
        // hidden.
        switchAdvancedSettings.setChecked("1".equals(advancedSettings));
        if ("1".equals(advancedSettings)) {
            llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            llAdvancedSettings.setVisibility(View.GONE);
        }
        // Focus goes to the price field with the cursor at the end, so input continues after the
        // prefilled value.
        etHourPrice.setFocusable(true);
        etHourPrice.setFocusableInTouchMode(true);
        etHourPrice.requestFocus();
        etHourPrice.setSelection(etHourPrice.length());
        // Updates the panel and the flag on every check change, including changes made in code.
        switchAdvancedSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAdvancedSettings.setVisibility(View.VISIBLE);
                } else {
                    llAdvancedSettings.setVisibility(View.GONE);
                }
                advancedSettings = isChecked ? "1" : "0";
            }
        });
        // Fields are disabled rather than hidden, so the caller's values stay visible but cannot
        // be changed.
        if (readOnly) {
            etHourPrice.setEnabled(false);
            etClassPersonNum.setEnabled(false);
            etIncrementFee.setEnabled(false);
            etIncrementMax.setEnabled(false);
            switchAdvancedSettings.setEnabled(false);
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Same effect as the check-change listener; running both on one tap leaves the same state.
     */
    @OnClick(R.id.switch_advanced_settings)
    void onClickAdvancedSettings(Switch switchAdvancedSettings) {
        if (switchAdvancedSettings.isChecked()) {
            llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            llAdvancedSettings.setVisibility(View.GONE);
        }
        advancedSettings = switchAdvancedSettings.isChecked() ? "1" : "0";
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // The three advanced fields are required only when the flag is "1". The hourly price is
        // never checked, so an empty price is posted as an empty string.
        if ("1".equals(advancedSettings)) {
            if (TextUtils.isEmpty(etClassPersonNum.getText().toString())) {
                AppUtils.makeText(this, R.string.Please_enter_the_number_of_participants);
                return;
            }
            if (TextUtils.isEmpty(etIncrementFee.getText().toString())) {
                AppUtils.makeText(this, R.string.Please_enter_the_class_fee_increment);
                return;
            }
            if (TextUtils.isEmpty(etIncrementMax.getText().toString())) {
                AppUtils.makeText(this, R.string.Please_enter_a_maximum_number_of_people);
                return;
            }
        }
        HourPriceEvent hourPriceEvent = new HourPriceEvent();
        hourPriceEvent.setHourPrice(etHourPrice.getText().toString());
        hourPriceEvent.setClassPersonNum(etClassPersonNum.getText().toString());
        hourPriceEvent.setIncrementFee(etIncrementFee.getText().toString());
        hourPriceEvent.setIncrementMax(etIncrementMax.getText().toString());
        // If the extra was absent and the switch was never toggled, the event carries null here.
        hourPriceEvent.setAdvanced(advancedSettings);
        EventBus.getDefault().post(hourPriceEvent);
        finish();
    }
}
