/*
 * Edits the appointment settings of a timetable entry: an on/off switch, three restriction rules
 * picked in AppointmentRestrictionActivity, a minimum and maximum headcount, and a student scope.
 * Starting values come from intent extras, then from a config saved on the device, then from an
 * empty YueBean. Picker results arrive as AppointmentRestrictionEvent over EventBus, which is
 * registered in initView and unregistered in onDestroy, and they update both yueConfig and the
 * labels. On submit, if there is a scheduleId the change is confirmed in a dialog and passed to
 * the presenter. Otherwise the config is saved locally and a NameHolder event carries the open
 * flag back before the screen finishes.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.torremex.b.app.event.ClassAdjustEvent;
import com.torremex.b.app.event.NameHolder;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.b.app.event.AppointmentRestrictionEvent;
import com.torremex.b.app.modules.timetable.contract.AppointmentEditContract;
import com.torremex.b.app.modules.timetable.component.DaggerAppointmentComponent;
import com.torremex.b.app.modules.timetable.di.AppointmentModule;
import com.torremex.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.b.app.modules.timetable.presenter.AppointmentPresenter;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.dialog.single.NewSingleDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemEntity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 排课-预约设置
public class AppointmentActivity extends BaseToolbarActivity<AppointmentPresenter> implements AppointmentEditContract.AppointmentEditView {

    /**
     * Key under which DataHelper stores the submitted config; initData reads it back only when the
     * caller passed no YueBean extra.
     */
    public static String DEVICE_DATA_KEY = "KEY_APPONTMENT_BEAN";
    @BindView(R.id.Switch)
    Switch mSwitch;
    @BindView(R.id.ll_advanced_settings)
    LinearLayout llAdvancedSettings;
    @BindView(R.id.tv_ScheduleableTimePeriod)
    TextView tvScheduleableTimePeriod;
    @BindView(R.id.tv_AppointmentDeadline)
    TextView tvAppointmentDeadline;
    @BindView(R.id.tv_CancelAppointmentLimit)
    TextView tvCancelAppointmentLimit;
    @BindView(R.id.et_incrementFee)
    EditText etIncrementFee;
    @BindView(R.id.et_MaxPeople)
    EditText etMaxPeople;
    @BindView(R.id.tv_ScopeStudent)
    TextView tvScopeStudent;
    /**
     * Created on the first tap on the scope label and reused after that, so it always shows the
     * same scopeItems list.
     */
    private NewSingleDialog scopeDialog;
    /**
     * Four fixed scope options with ids "0" to "3", filled in initData; the chosen id is what gets
     * stored in stuView.
     */
    private List<SingleItemEntity> scopeItems = new ArrayList<>();
    /**
     * Null until the user picks a scope or a stored stuView matches one of scopeItems; submit
     * rejects null while the switch is on.
     */
    private SingleItemEntity selectedScope;
    /**
     * Working copy of the settings; initData guarantees it is non-null, and the click and event
     * handlers dereference it without checks.
     */
    private TimetableAddQo.AddListBean.YueBean yueConfig;
    /**
     * "1" means appointments are on; any other value, including null, starts with the switch off.
     */
    private String yueOpen;
    /**
     * When non-empty, submit sends the settings to the presenter for this schedule; when empty,
     * they are only kept locally and reported by event.
     */
    private String scheduleId;

    /**
     * Cleared when the caller passed its own YueBean, so editing that bean does not overwrite the
     * device-saved config.
     */
    private boolean shouldSaveToDevice = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAppointmentComponent
                .builder()
                .appComponent(appComponent)
                .appointmentModule(new AppointmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        startDate = getIntent().getStringExtra("startDate");
        yueOpen = getIntent().getStringExtra("yueOpen");
        scheduleId = getIntent().getStringExtra("scheduleId");
        yueConfig = (TimetableAddQo.AddListBean.YueBean)getIntent().getSerializableExtra("YueBean");
        mSwitch.setChecked("1".equals(yueOpen));
        // The change listener is attached after setChecked, so the panel's starting visibility has
        // to be set here by hand.
        if ("1".equals(yueOpen)) {
            llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            llAdvancedSettings.setVisibility(View.GONE);
        }

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAdvancedSettings.setVisibility(View.VISIBLE);
                } else {
                    llAdvancedSettings.setVisibility(View.GONE);
                }
            }
        });
        if (yueConfig != null) {
            shouldSaveToDevice = false;
        }
        // Needed to receive AppointmentRestrictionEvent from the pickers; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) throws ParseException {

        // The ids must match the stuView values kept in yueConfig, because the lookup below
        // compares them as strings.
        scopeItems.add(new SingleItemEntity("0", getString(R.string.Current_class_only)));
        scopeItems.add(new SingleItemEntity("1", getString(R.string.Current_course_only)));
        scopeItems.add(new SingleItemEntity("2", getString(R.string.Current_store_only)));
        scopeItems.add(new SingleItemEntity("3", getString(R.string.not_limited)));

        // Fallback order: the intent extra, then the config saved on the device, then a new empty
        // bean.
        if (yueConfig == null) {
            yueConfig = (TimetableAddQo.AddListBean.YueBean) DataHelper.getDeviceData(this, DEVICE_DATA_KEY);
        }
        if (yueConfig == null) {
            // With a new bean the labels stay unset, and submit with the switch on asks for each
            // rule whose type is empty.
            yueConfig = new TimetableAddQo.AddListBean.YueBean();
        } else {
            updatePeriodText(yueConfig.getOpenType(), yueConfig.getOpenNum(), tvScheduleableTimePeriod);
            updatePeriodText(yueConfig.getEndType(), yueConfig.getEndNum(), tvAppointmentDeadline);
            updateCancelLimitText(yueConfig.getCancelType(), yueConfig.getCancelNum());

            etIncrementFee.setText(yueConfig.getMinPerson());
            // Moves the cursor to the end of the restored text; the same is done for the maximum
            // field.
            etIncrementFee.setSelection(etIncrementFee.getText().length());
            etMaxPeople.setText(yueConfig.getMaxPerson());
            etMaxPeople.setSelection(etMaxPeople.getText().length());

            // Selects the entry whose id equals stuView; for example, "2" picks the third option.
            // If nothing matches, selectedScope stays null.
            if (!TextUtils.isEmpty(yueConfig.getStuView())) {
                for (SingleItemEntity entity : scopeItems) {
                    if (entity.getId().equals(yueConfig.getStuView())) {
                        selectedScope = entity;
                        tvScopeStudent.setText(selectedScope.getTitle().toString());
                        break;
                    }
                }
            }
        }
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
        AppUtils.makeText(this, msg);
    }

    @OnClick(R.id.tv_ScheduleableTimePeriod)
    void onClickScheduleableTimePeriod() {
        // The picker gets type 1 and the current choice; its result comes back as an
        // AppointmentRestrictionEvent of type 1, handled in onMessageEvent.
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("selType", yueConfig.getOpenType());
        intent.putExtra("selNum", yueConfig.getOpenNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.tv_AppointmentDeadline)
    void onClickAppointmentDeadline() {
        // Same flow as the open period, with type 2 for the deadline fields.
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("selType", yueConfig.getEndType());
        intent.putExtra("selNum", yueConfig.getEndNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.tv_CancelAppointmentLimit)
    void onClickCancelAppointmentLimit() {
        // Same flow, with type 3 for the cancellation limit.
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("selType", yueConfig.getCancelType());
        intent.putExtra("selNum", yueConfig.getCancelNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.tv_ScopeStudent)
    void onClickScopeStudent() {
        if (scopeDialog == null) {
            scopeDialog = new NewSingleDialog(this, getString(R.string.Please_select_the_scope_of_the_student));
            scopeDialog.setData(scopeItems);
            scopeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity data) {
                    selectedScope = data;
                    tvScopeStudent.setText(selectedScope.getTitle().toString());
                }
            });
        }
        scopeDialog.show();
    }

    @OnClick(R.id.submit)
    void onClicksubmit() {
        // Validation runs only when the switch is on; with it off, the fields are still copied
        // into yueConfig below without any checks.
        if (mSwitch.isChecked()) {
            if (TextUtils.isEmpty(yueConfig.getOpenType())) {
                showMessage(getString(R.string.Please_set_the_approximate_time_period));
                return;
            }
            if (TextUtils.isEmpty(yueConfig.getEndType())) {
                showMessage(getString(R.string.Please_set_the_appointment_deadline));
                return;
            }
            if (TextUtils.isEmpty(yueConfig.getCancelType())) {
                showMessage(getString(R.string.Please_set_the_cancellation_limit));
                return;
            }
            if (TextUtils.isEmpty(etIncrementFee.getText().toString())) {
                showMessage(getString(R.string.Please_set_a_minimum_number_of_people));
                return;
            }
            if (TextUtils.isEmpty(etMaxPeople.getText().toString())) {
                showMessage(getString(R.string.Please_set_the_maximum_number_of_people));
                return;
            }
            // The minimum may equal the maximum; for example, min 5 and max 3 is rejected, while 3
            // and 3 passes.
            if (Integer.parseInt(etIncrementFee.getText().toString()) > Integer.parseInt(etMaxPeople.getText().toString())) {
                showMessage(getString(R.string.The_maximum_number_of_people_to_be_reserved_must_be_greater_than_or_equal_to_the_minimum_number_of_people));
                return;
            }
            if (selectedScope == null) {
                showMessage(getString(R.string.Please_set_the_scope_of_the_student));
                return;
            }
        }

        // An unset scope is stored as an empty stuView rather than null.
        yueOpen = mSwitch.isChecked() ? "1" : "0";
        yueConfig.setMinPerson(etIncrementFee.getText().toString());
        yueConfig.setMaxPerson(etMaxPeople.getText().toString());
        yueConfig.setStuView(selectedScope == null ? "" : selectedScope.getId());
        if (!TextUtils.isEmpty(scheduleId)) {
            // startDate is expected as yyyy-MM-dd, since " 00:00:00" is appended before parsing it
            // for the confirmation text.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.Tips))
                    .setMessage(getString(R.string.You_are_about_to_modify_the_related_curriculum_starting_from_xxxxx_in_this_lesson_please_confirm,
                            DateUtils.getString(DateUtils.getDate(startDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss"), getString(R.string.Date_format_1))))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppointmentEditQo qo = new AppointmentEditQo();
                            qo.setYue(yueConfig);
                            qo.setScheduleId(scheduleId);
                            qo.setYueOpen(yueOpen);
                            // close() below is the view callback that stores the config, notifies
                            // subscribers and finishes this screen.
                            mPresenter.save(qo);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
            dialog.show();
            // getButton works only after show(), because the dialog creates its buttons when it is
            // shown, so the colours are applied afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
        } else {
            // The config id is dropped before the bean is stored, just as in close().
            yueConfig.setConfigId(null);
            if (shouldSaveToDevice) {
                DataHelper.saveDeviceData(this, DEVICE_DATA_KEY, yueConfig);
            }
            // Only the open flag travels in this event; the caller gets no copy of yueConfig from
            // it.
            EventBus.getDefault().post(new NameHolder(yueOpen));

            finish();
        }
    }

    /**
     * Read from the intent in initView and used only to format the confirmation message.
     */
    private String startDate;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_appointment_setting;
    }

    /**
     * Delivered on the main thread, so labels can be set directly; types 1 to 3 match the extras
     * sent by the click handlers, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppointmentRestrictionEvent messageEvent) {
        if (messageEvent.getType() == 1) {
            yueConfig.setOpenNum(messageEvent.getSelNum());
            yueConfig.setOpenType(messageEvent.getSelType());
            updatePeriodText(messageEvent.getSelType(), messageEvent.getSelNum(), tvScheduleableTimePeriod);
        } else if (messageEvent.getType() == 2) {
            yueConfig.setEndNum(messageEvent.getSelNum());
            yueConfig.setEndType(messageEvent.getSelType());
            updatePeriodText(messageEvent.getSelType(), messageEvent.getSelNum(), tvAppointmentDeadline);
        } else if (messageEvent.getType() == 3) {
            yueConfig.setCancelNum(messageEvent.getSelNum());
            yueConfig.setCancelType(messageEvent.getSelType());
            updateCancelLimitText(messageEvent.getSelType(), messageEvent.getSelNum());
        }
    }

    /**
     * "0" means no limit, "1" a total count, "2" per person per month and "3" per person per week.
     * For example, type "2" with num "3" shows the monthly text with 3. A null or unknown type
     * leaves the label unchanged.
     */
    private void updateCancelLimitText(String cancelType, String num) {
        if (cancelType == null) {
            return;
        }
        if (cancelType.equals("0")) {
            tvCancelAppointmentLimit.setText(R.string.not_limited);
        } else if (cancelType.equals("1")) {
            tvCancelAppointmentLimit.setText(getString(R.string.Total_number_of_times_x, num));
        } else if (cancelType.equals("2")) {
            tvCancelAppointmentLimit.setText(getString(R.string.x_times_per_person_per_month, num));
        } else if (cancelType.equals("3")) {
            tvCancelAppointmentLimit.setText(getString(R.string.x_times_per_person_per_week, num));
        }
    }

    /**
     * Shared by the open period and the deadline: "0" means no limit, "1" days before class, "2"
     * hours before class. Other types leave the label as it is.
     */
    private void updatePeriodText(String type, String num, TextView period) {
        if (type == null) {
            return;
        }
        if (type.equals("0")) {
            period.setText(R.string.not_limited);
        } else if (type.equals("1")) {
            period.setText(getString(R.string.x_days_before_class, num));
        } else if (type.equals("2")) {
            period.setText(getString(R.string.x_hours_before_class, num));
        }
    }

    /**
     * Clears the config id, saves the config locally unless the caller supplied the bean, posts
     * ClassAdjustEvent with nulls and TimetableAddHolder(4), then finishes.
     */
    @Override
    public void close() {
        yueConfig.setConfigId(null);

        if (shouldSaveToDevice) {
            DataHelper.saveDeviceData(this, DEVICE_DATA_KEY, yueConfig);
        }

        EventBus.getDefault().post(new ClassAdjustEvent(null, null));
        EventBus.getDefault().post(new TimetableAddHolder(4));

        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
