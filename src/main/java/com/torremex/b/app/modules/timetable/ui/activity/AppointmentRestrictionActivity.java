/*
 * Lets the user pick one of three appointment restriction settings and sends the choice back as an
 * event. The int extra "type" chooses the setting: 1 and 2 share a three-option radio group and
 * differ only in title and one prompt, while 3 uses a four-option group. initView restores an
 * earlier choice from the "selType" and "selNum" extras by clicking the matching button. That
 * button's handler checks it, unchecks its siblings and shows only its number row, and initView
 * then fills in the number. onClickSubmit reads the checked option back, requires a number for any
 * option other than "0", posts an AppointmentRestrictionEvent on the default EventBus and closes
 * the screen.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.AppointmentRestrictionEvent;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class AppointmentRestrictionActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown for types 1 and 2 and hidden for type 3; radioGroup3 is the reverse.
     */
    @BindView(R.id.rg_1_2)
    RadioGroup radioGroup1_2;
    @BindView(R.id.rg_3)
    RadioGroup radioGroup3;
    @BindView(R.id.rb_type1_0)
    RadioButton rbType1_0;
    @BindView(R.id.rb_type1_1)
    RadioButton rbType1_1;
    @BindView(R.id.rb_type1_2)
    RadioButton rbType1_2;
    /**
     * Rows holding the number fields; each click handler leaves visible only the row of the option
     * it checks, and no row for option 0.
     */
    @BindView(R.id.ll_1_1)
    LinearLayout ll1_1;
    @BindView(R.id.ll_1_2)
    LinearLayout ll1_2;
    @BindView(R.id.et_number1_1)
    EditText etNumber1_1;
    @BindView(R.id.et_number1_2)
    EditText etNumber1_2;
    @BindView(R.id.rb_type3_0)
    RadioButton rbType3_0;
    @BindView(R.id.rb_type3_1)
    RadioButton rbType3_1;
    @BindView(R.id.rb_type3_2)
    RadioButton rbType3_2;
    @BindView(R.id.rb_type3_3)
    RadioButton rbType3_3;
    @BindView(R.id.ll_3_1)
    LinearLayout ll3_1;
    @BindView(R.id.ll_3_2)
    LinearLayout ll3_2;
    @BindView(R.id.ll_3_3)
    LinearLayout ll3_3;
    @BindView(R.id.et_number3_1)
    EditText etNumber3_1;
    @BindView(R.id.et_number3_2)
    EditText etNumber3_2;
    @BindView(R.id.et_number3_3)
    EditText etNumber3_3;

    /**
     * Which setting this screen edits, 1, 2 or 3; read once in initView and sent back unchanged in
     * the event.
     */
    private int type;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_appointment_setting_restriction;
    }

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent; no branch below then runs, so the title and
        // group visibility stay as the layout sets them.
        type = getIntent().getIntExtra("type", 0);
        String selType = getIntent().getStringExtra("selType");
        // A limit never set comes without a type, which selects no option.
        selType = selType == null ? "" : selType;
        // Read only for options 1 and up; option 0 never uses it.
        String selNum = getIntent().getStringExtra("selNum");
        // Types 1 and 2 use exactly the same views; only the title text differs.
        if (type == 1) {
            tvTitle.setText(R.string.Scheduleable_time_period);
            if (selType.equals("0")) {
                // performClick is used rather than setChecked so the bound click handler also
                // runs, updating the sibling buttons and which number row is visible. A selType
                // matching no option leaves every button as the layout sets it.
                rbType1_0.performClick();
            } else if (selType.equals("1")) {
                rbType1_1.performClick();
                etNumber1_1.setText(selNum);
                // Puts the cursor after the restored text, e.g. at index 2 for "12", so typing
                // appends to it.
                etNumber1_1.setSelection(etNumber1_1.getText().length());
            } else if (selType.equals("2")) {
                rbType1_2.performClick();
                etNumber1_2.setText(selNum);
                etNumber1_2.setSelection(etNumber1_2.getText().length());
            }
            radioGroup1_2.setVisibility(View.VISIBLE);
            radioGroup3.setVisibility(View.GONE);
        } else if (type == 2) {
            tvTitle.setText(R.string.Appointment_deadline);
            if (selType.equals("0")) {
                rbType1_0.performClick();
            } else if (selType.equals("1")) {
                rbType1_1.performClick();
                etNumber1_1.setText(selNum);
                etNumber1_1.setSelection(etNumber1_1.getText().length());
            } else if (selType.equals("2")) {
                rbType1_2.performClick();
                etNumber1_2.setText(selNum);
                etNumber1_2.setSelection(etNumber1_2.getText().length());
            }
            radioGroup1_2.setVisibility(View.VISIBLE);
            radioGroup3.setVisibility(View.GONE);
        } else if (type == 3) {
            tvTitle.setText(R.string.Cancel_appointment_limit);
            // Here the groups are switched before the restore, the reverse of types 1 and 2. The
            // handlers never touch group visibility, so both orders give the same screen.
            radioGroup3.setVisibility(View.VISIBLE);
            radioGroup1_2.setVisibility(View.GONE);
            if (selType.equals("0")) {
                rbType3_0.performClick();
            } else if (selType.equals("1")) {
                rbType3_1.performClick();
                etNumber3_1.setText(selNum);
                etNumber3_1.setSelection(etNumber3_1.getText().length());
            } else if (selType.equals("2")) {
                rbType3_2.performClick();
                etNumber3_2.setText(selNum);
                etNumber3_2.setSelection(etNumber3_2.getText().length());
            } else if (selType.equals("3")) {
                rbType3_3.performClick();
                etNumber3_3.setText(selNum);
                etNumber3_3.setSelection(etNumber3_3.getText().length());
            }

        }
    }

    /**
     * Each handler sets the checked state of every button in its group itself rather than relying
     * on the RadioGroup. Option 0 hides both rows because it carries no number.
     */
    @OnClick(R.id.rb_type1_0)
    void onClicktype1_0() {
        rbType1_0.setChecked(true);
        rbType1_1.setChecked(false);
        rbType1_2.setChecked(false);

        ll1_1.setVisibility(View.GONE);
        ll1_2.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type1_1)
    void onClicktype1_1() {
        rbType1_0.setChecked(false);
        rbType1_1.setChecked(true);
        rbType1_2.setChecked(false);

        ll1_1.setVisibility(View.VISIBLE);
        ll1_2.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type1_2)
    void onClicktype1_2() {
        rbType1_0.setChecked(false);
        rbType1_1.setChecked(false);
        rbType1_2.setChecked(true);

        ll1_1.setVisibility(View.GONE);
        ll1_2.setVisibility(View.VISIBLE);
    }

    /**
     * Handlers for the type 3 group, following the same pattern over four buttons and three rows.
     */
    @OnClick(R.id.rb_type3_0)
    void onClicktype2_0() {
        rbType3_0.setChecked(true);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(false);

        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_1)
    void onClicktype2_1() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(true);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(false);

        ll3_1.setVisibility(View.VISIBLE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_2)
    void onClicktype3_2() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(true);
        rbType3_3.setChecked(false);

        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.VISIBLE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_3)
    void onClicktype3_3() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(true);

        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the checked button to selType "0" to "3" and takes selNum from that option's field,
     * testing buttons in order so the first checked one wins. Example: type 3 with rbType3_2
     * checked and "5" typed gives an event of (3, "2", "5"); option 0 gives ("0", null).
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        String selType = null;
        String selNum = null;
        if (type == 1) {
            if (rbType1_0.isChecked()) {
                selType = "0";
            } else if (rbType1_1.isChecked()) {
                selType = "1";
                selNum = etNumber1_1.getText().toString();
            } else if (rbType1_2.isChecked()) {
                selType = "2";
                selNum = etNumber1_2.getText().toString();
            }

            // Nothing checked: show a type-specific prompt and stay open without posting.
            if (selType == null) {
                AppUtils.makeText(this, getString(R.string.Please_select_the_approximate_time_type));
                return;
            } else if (TextUtils.isEmpty(selNum) && !selType.equals("0")) {
                AppUtils.makeText(this, getString(R.string.Please_fill_in_the_number));
                return;
            }
        } else if (type == 2) {
            if (rbType1_0.isChecked()) {
                selType = "0";
            } else if (rbType1_1.isChecked()) {
                selType = "1";
                selNum = etNumber1_1.getText().toString();
            } else if (rbType1_2.isChecked()) {
                selType = "2";
                selNum = etNumber1_2.getText().toString();
            }

            if (selType == null) {
                AppUtils.makeText(this, getString(R.string.Please_select_the_appointment_deadline_type));
                return;
            } else if (TextUtils.isEmpty(selNum) && !selType.equals("0")) {
                AppUtils.makeText(this, getString(R.string.Please_fill_in_the_number));
                return;
            }
        } else if (type == 3) {
            if (rbType3_0.isChecked()) {
                selType = "0";
            } else if (rbType3_1.isChecked()) {
                selType = "1";
                selNum = etNumber3_1.getText().toString();
            } else if (rbType3_2.isChecked()) {
                selType = "2";
                selNum = etNumber3_2.getText().toString();
            } else if (rbType3_3.isChecked()) {
                selType = "3";
                selNum = etNumber3_3.getText().toString();
            }

            if (selType == null) {
                AppUtils.makeText(this, getString(R.string.Please_choose_to_cancel_the_reservation_restriction_type));
                return;
            } else if (TextUtils.isEmpty(selNum) && !selType.equals("0")) {
                AppUtils.makeText(this, getString(R.string.Please_fill_in_the_number));
                return;
            }
        }

        // The event is the only way the choice leaves this screen; no result is set on the intent.
        // With a type other than 1 to 3 no branch runs, and the event carries null selType and
        // selNum.
        EventBus.getDefault().post(new AppointmentRestrictionEvent(type, selType, selNum));

        finish();
    }

    /**
     * Left empty; all intent data is read in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) throws ParseException {

    }
}
