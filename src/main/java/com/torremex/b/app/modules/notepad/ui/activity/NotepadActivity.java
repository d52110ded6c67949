/*
 * Screen for adding a follow-up note about a student, or for viewing a saved one, with an optional
 * reminder time and reminder text. An intent extra "StudentEntity" fixes the student. An extra
 * "NotepadDetails" supplies a saved record, which fills the form, disables its inputs and hides
 * submit, so the menu's delete is the only remaining action. Submit builds a NotepadAddQo for the
 * injected presenter, which answers through onSaveSuccess or onDeleteSuccess; both post a
 * PlaceholderHolderA event. A student chosen elsewhere arrives as a StudentHolder event, so the
 * EventBus registration in initView must be matched by the unregister in onDestroy.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.PlaceholderHolderA;
import com.torremex.b.app.event.StudentHolder;
import com.torremex.b.app.modules.notepad.di.component.NotepadComponent;
import com.torremex.b.app.modules.notepad.di.module.NotepadActivityModule;
import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import com.torremex.b.app.modules.notepad.presenter.NotepadPresenter;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.b.app.widget.dialog.DeleteDialog;
import com.torremex.b.app.widget.dialog.single.NewSingleResidDialog;
import com.torremex.b.app.widget.dialog.single.SingleItemResidEntity;
import com.torremex.b.app.widget.timepicker.CustomDatePicker;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotepadActivity extends BaseToolbarActivity<NotepadPresenter> implements NotepadRecordContract.View{


    @BindView(R.id.tv_sel_student)
    TextView mTvSelStudent;
    @BindView(R.id.tv_sel_type)
    TextView mTvSelType;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_event)
    EditText nEtEvent;
    @BindView(R.id.ll_next_time)
    LinearLayout llNextTime;
    @BindView(R.id.iv_sel_user)
    ImageView ivSelUser;
    @BindView(R.id.iv_sel_type)
    ImageView ivSelType;
    @BindView(R.id.iv_sel_time)
    ImageView ivSelTime;
    @BindView(R.id.tv_sel_time)
    TextView mTvSelTime;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.switch1)
    Switch switch1;

    /**
     * Non-null only when the screen was opened with "NotepadDetails". It switches the screen into
     * view mode, selects the delete menu, and makes submit send the record id.
     */
    private NotepadRecordEntity record;
    /**
     * Comes from the intent extra, is rebuilt from a record with only its user id, or is replaced
     * by a StudentHolder event. Submit sends its user id, or null when no student was chosen.
     */
    private StudentEntity.StudentListBean student;
    /**
     * Its id, "1" to "4", is what submit sends as contactWay. The same ids label the four methods
     * in typeItems.
     */
    private SingleItemResidEntity selectedType;
    /**
     * remindTime holds the picker's "yyyy-MM-dd HH:mm" text and stays null until the picker
     * reports a time. remindText is read from nEtEvent only at submit.
     */
    private String remindTime, remindText;
    private NewSingleResidDialog typeDialog;
    private List<SingleItemResidEntity> typeItems = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private ConfirmDeleteDialog confirmDialog;
    private CustomDatePicker datePicker;
    /**
     * The current time, formatted when initView runs. It is both the picker's earliest selectable
     * time and the picker's start value when the time field is empty.
     */
    private String defaultTime;





    /**
     * Injects mPresenter, which submit and delete both call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NotepadComponent
                .builder().appComponent(appComponent).notepadActivityModule(new NotepadActivityModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState){
        return R.layout.activity_notepad;
    }


    @Override
    public void initView() {
        // A student passed in by the caller locks the student field, so the note can only go to
        // that student.
        student = (StudentEntity.StudentListBean) getIntent().getSerializableExtra("StudentEntity");
        if (student != null) {
            mTvSelStudent.setText(student.getName());
            mTvSelStudent.setEnabled(false);
            ivSelUser.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("NotepadDetails")) {
            record = (NotepadRecordEntity) getIntent().getSerializableExtra("NotepadDetails");
        }
        // A saved record shows its stored values and then disables or hides every control that
        // could change them.
        if (record != null) {
            mTvSelStudent.setText(record.getReFollowUserName());
            mTvSelType.setText(record.getContactWay());
            mTvSelType.setHint("");
            mEtContent.setText(record.getRemarks());
            mTvSelTime.setText(DateUtils.getDateToString(
                    record.getRemindDate(), "yyyy-MM-dd HH:mm"));
            tvEvent.setText(record.getRemindText());
            // A zero remind date together with empty remind text means the record had no reminder,
            // so the switch starts off and the reminder row is hidden.
            if (0 == record.getRemindDate() && TextUtils.isEmpty(record.getRemindText())) {
                switch1.setChecked(false);
                llNextTime.setVisibility(View.GONE);
            } else {
                llNextTime.setVisibility(View.VISIBLE);
                switch1.setChecked(true);
            }
            // A student holding only the record's user id, so the submitted userId stays the
            // original one.
            student = new StudentEntity.StudentListBean();
            student.setUserId(record.getReFollowUserId());
            selectedType = new SingleItemResidEntity();
            // Maps the stored display text back to a type id by comparing it with the localized
            // labels. Text that matches none of them leaves the id unset.
            if (getString(R.string.phone).equals(record.getContactWay()))selectedType.setId("1");
            else if (getString(R.string.Interview).equals(record.getContactWay()))selectedType.setId("2");
            else if (getString(R.string.WeChat).equals(record.getContactWay()))selectedType.setId("3");
            else if (getString(R.string.Send_message).equals(record.getContactWay()))selectedType.setId("4");

            //禁用终选器、输入框、选择器
            mTvSelStudent.setEnabled(false);
            mTvSelType.setEnabled(false);
            switch1.setEnabled(false);
            switch1.setEnabled(false);
            mTvSelTime.setEnabled(false);
            nEtEvent.setVisibility(View.GONE);
            tvEvent.setVisibility(View.VISIBLE);
            mEtContent.setEnabled(false);
            ivSelUser.setVisibility(View.INVISIBLE);
            mTvSubmit.setVisibility(View.INVISIBLE);
            ivSelType.setVisibility(View.INVISIBLE);
            ivSelTime.setVisibility(View.INVISIBLE);

        }

        defaultTime = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA).format(new Date());
        // The picker spans from now to the end of 2049. A chosen "yyyy-MM-dd HH:mm" string fills
        // the time field and remindTime, which submit later parses.
        datePicker = new CustomDatePicker(this, getString(R.string.Please_select_time), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTvSelTime.setText(time);
                remindTime = time;
            }
        }, defaultTime, "2049-12-31 23:59");
        datePicker.showSpecificTime(true); // 显示时和分
        datePicker.setIsLoop(true); // 允许循环滚动
        // Only shows or hides the reminder row. remindTime is kept when the switch goes off, but
        // submit ignores it while the switch is off.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    llNextTime.setVisibility(View.VISIBLE);
                } else {
                    llNextTime.setVisibility(View.GONE);
                }
            }
        });

        // Deleting takes two steps: the menu opens the delete dialog, and its delete action opens
        // a confirm dialog whose confirm calls the presenter. The delete menu is inflated only
        // when record is non-null, so record is set by the time this runs.
        confirmDialog = new ConfirmDeleteDialog(this);
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {

                confirmDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onCanael() {

                    }

                    @Override
                    public void onConfirm(boolean delAll) {
                        mPresenter.deleteRecord(record.getRecordId());
                    }
                }).show();
            }
        });
        // Must come after the views are bound, because onMessageEvent writes to mTvSelStudent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Ids "1" to "4" match the mapping from stored text to id in initView.
        typeItems.add(new SingleItemResidEntity("1", R.string.phone));
        typeItems.add(new SingleItemResidEntity("2", R.string.Interview));
        typeItems.add(new SingleItemResidEntity("3", R.string.WeChat));
        typeItems.add(new SingleItemResidEntity("4", R.string.Send_message));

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
        AppUtils.makeText(getHostActivity(), message);
    }


    @Override
    public void onSaveSuccess() {
        // After an edit, or an add with a fixed or picked student, the screen closes. With no
        // student the form is cleared for the next entry. Every path posts PlaceholderHolderA so
        // lists reload.
        if (record != null) {
            showMessage(getString(R.string.Successfully_modified));
            finish();
            EventBus.getDefault().post(new PlaceholderHolderA());
        } else {
            if (student != null) {
                showMessage(getString(R.string.Added_successfully));
                finish();
                EventBus.getDefault().post(new PlaceholderHolderA());
            } else {
                showMessage(getString(R.string.Added_successfully));
                remindTime = null;
                remindText = null;
                selectedType = null;
                mEtContent.setText("");
                mTvSelStudent.setText("");
                mTvSelType.setText("");
                nEtEvent.setText("");
                mTvSelTime.setText("");
                EventBus.getDefault().post(new PlaceholderHolderA());
            }
        }


    }

    /**
     * Same ending as an edit save: a message, finish, and a PlaceholderHolderA post so that lists
     * reload.
     */
    @Override
    public void onDeleteSuccess() {
        showMessage(getString(R.string.successfully_deleted));
        finish();
        EventBus.getDefault().post(new PlaceholderHolderA());
    }

    @OnClick(R.id.tv_sel_student)
    void onClickSelectStudent() {
        AppUtils.startActivity(this, NotepadImportStudentActivity.class);
    }

    /**
     * The dialog is built on first use and reused after that. Each pick replaces selectedType and
     * shows its label.
     */
    @OnClick(R.id.tv_sel_type)
    void onClickSelectType() {
        if (typeItems == null || typeItems.size() == 0)
            return;
        if (typeDialog == null) {
            typeDialog = new NewSingleResidDialog(this, getString(R.string.Please_choose_the_follow_up_method));
            typeDialog.setData(typeItems);
            typeDialog.setOnSelectedListener(new NewSingleResidDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemResidEntity selected) {
                    selectedType = selected;
                    mTvSelType.setText(selectedType.getResid());
                }
            });
        }
        typeDialog.show();
    }

    private List<View> hideViews = new ArrayList<>();

    /**
     * Content is required. With the switch on, a new note needs a picked time, while an edit with
     * no new pick resends the stored remind date. The id is set only for an existing record.
     */
    @OnClick(R.id.tv_submit)
    void onClickSelectCardList() {
        DeviceUtils.hideSoftKeyboard(this, hideViews);
        NotepadAddQo qo = new NotepadAddQo();
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showMessage(getString(R.string.Please_enter_a_follow_up_record));
            return;
        }

        if (switch1.isChecked()) {
            if (TextUtils.isEmpty(remindTime) && record == null) {
                showMessage(getString(R.string.Please_select_reminder_time));
                return;
            }
            if(remindTime!=null){
                // Appends seconds so the text fits the full pattern; a pick ending in "09:30"
                // parses as "09:30:00" and is sent as its millisecond count written as a string.
                Date d = DateUtils.getDate(remindTime + ":00", "yyyy-MM-dd HH:mm:ss");
                qo.setRemindDate(String.valueOf(d.getTime()));
            }else if(record!=null){
                qo.setRemindDate(String.valueOf(record.getRemindDate()));
            }
            remindText = nEtEvent.getText().toString();
            qo.setRemindText(remindText);

        } else {
            // With the reminder off, both reminder fields are sent as empty strings.
            qo.setRemindDate("");
            qo.setRemindText("");
        }
        qo.setUserId(student != null ? student.getUserId() : null);
        // A type with no id, such as unmatched stored text, is sent as an empty string.
        qo.setContactWay(selectedType == null || selectedType.getId() == null ? "" : selectedType.getId());
        qo.setRemarks(mEtContent.getText().toString().trim());

        // The company id is read from shared preferences and left out when it is absent.
        String companyId= DataHelper.getStringSF(getHostActivity(),"COMPANY_ID");
        if (companyId!=null)qo.setCompanyId(companyId);


        if (record != null) {
            qo.setId(record.getRecordId());
        }
        mPresenter.addRecord(qo);
    }

    /**
     * View mode offers delete, gated by "app:record:del". Add mode offers the history list, gated
     * by "app:record:history".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (record != null) {
            if (AuthenticationUtils.hasPermission("app:record:del")) {
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }

        } else {
            if (AuthenticationUtils.hasPermission("app:record:history")) {
                getMenuInflater().inflate(R.menu.menu_notepad_record, menu);
            }

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.action_record == id) {
            AppUtils.startActivity(this, NotepadRecordActivity.class);
            return true;
        }
        if (R.id.action_del == id) {
            deleteDialog.show();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it updates a view. Only holders with state 2 replace the
     * chosen student; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentHolder holder) {
        if (holder.getState() == 2) {

            student = holder.getStudent();
            mTvSelStudent.setText(student.getName());
        }
    }

    /**
     * Opens the picker on the time shown, or on defaultTime when the field is empty.
     */
    @OnClick(R.id.tv_sel_time)
    void onClickSelectTime() {
        String time = mTvSelTime.getText().toString();
        if (TextUtils.isEmpty(time))
            time = defaultTime;
        datePicker.show(time);
    }


}
