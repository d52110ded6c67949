/*
 * Composes and sends a notification: the user types content, picks recipients on a separate picker
 * screen, confirms, and the injected presenter submits the entity. Recipients come back through
 * the default EventBus, so the activity registers in initView and unregisters in onDestroy. The
 * event handler builds pendingNotice, which onClickSubmit fills with the trimmed content and
 * passes to addNotice after a confirmation dialog. On success the presenter calls finishActivity,
 * which clears the form but keeps the screen open for another notice. Leaving with unsent text
 * asks for confirmation first.
 */
package com.torremex.b.app.modules.notice.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.EventMessage;
import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.di.DaggerNoticeComponent;
import com.torremex.b.app.modules.notice.di2.NoticeModule;
import com.torremex.b.app.modules.notice.model.entity.NoticeAddEntity;
import com.torremex.b.app.modules.notice.presenter.NoticePresenter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseToolbarActivity<NoticePresenter> implements NoticeAddContract.View {

    @BindView(R.id.tv_selectSender)
    TextView mTvSelectSender;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Recipients chosen on the picker. It is null until a type 4 event arrives and again after a
     * successful send; in that state submitting shows the select-sender prompt.
     */
    private NoticeAddEntity pendingNotice;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view, so the presenter injected into mPresenter
        // can call back the View methods below.
        DaggerNoticeComponent
                .builder()
                .appComponent(appComponent)
                .noticeModule(new NoticeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) { }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without this registration onMessageEvent never
        // receives the picker's selection.
        EventBus.getDefault().register(this);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The history item is inflated only when the user holds this permission. Otherwise the
        // menu stays empty, but returning true still lets it be shown.
        if (AuthenticationUtils.hasPermission("app:notice:history")) {
            getMenuInflater().inflate(R.menu.menu_history_message, menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history_message) {
            AppUtils.startActivity(this, NoticeHistoryActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.tv_selectSender)
    void onClickSelectSender(){
        // Opens the picker. Its result returns as an EventMessage, not as an activity result.
        AppUtils.startActivity(this, NoticeSelectSenderActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once unregistered, the bus no longer holds the destroyed activity or delivers events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message){
        // A type 4 event replaces the selection with a fresh entity holding its recipients. The
        // picker's page switches (types 1 and 2) leave the selection as it is.
        if (message.getType() == 4){
            pendingNotice = new NoticeAddEntity();
            mTvSelectSender.setText(message.getSenderName());
            pendingNotice.setAllEmployee(message.getAllEmployee());
            pendingNotice.setClassIds(message.getClassIds());
            pendingNotice.setUserIds(message.getUserIds());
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
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    /**
     * Despite the name, this does not finish the activity. It reports success and resets the
     * content field, the sender label and pendingNotice, so the next notice starts from nothing.
     */
    @Override
    public void finishActivity() {
        showMessage(getString(R.string.Notification_sent_successfully));
        mEtContent.setText("");
        mTvSelectSender.setText("");
        pendingNotice = null;
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit(){
        // The text is trimmed before the check, so content of only spaces is rejected before
        // recipients are looked at.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            showMessage(getString(R.string.Please_enter_notification_content));
            return;
        }
        // A selection counts only if it targets every employee or carries a non-null class or user
        // id list. An empty but non-null list still passes this test.
        if (pendingNotice!=null && (pendingNotice.isAllEmployee()
                || pendingNotice.getClassIds() != null
                || pendingNotice.getUserIds() != null)){
            // The content is copied before the dialog opens, so what is sent is the field's text
            // at tap time, not at confirm time.
            pendingNotice.setContent(mEtContent.getText().toString().trim());
            AlertDialog dialog_noData = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.Please_determine_if_you_want_to_send_this_notification))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.addNotice(pendingNotice);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog_noData.show();
            // With setCancelable(false), the back key and touches outside do not close the dialog;
            // only its two buttons do.
            dialog_noData.setCancelable(false);
            // getButton returns the buttons only after show(), which is why the colours are
            // applied here and not on the builder.
            dialog_noData.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
            dialog_noData.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));

        }else {
            showMessage(getString(R.string.Please_select_sender));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing back through quit lets the unsaved-text warning cover the hardware key as well.
        // Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_toolbar_back)
    void quit(){
        // Unlike submit, this check is not trimmed, so a field holding only spaces still triggers
        // the warning.
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            AlertDialog dialog_noData = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.The_content_will_not_be_saved_Are_you_sure_you_want_to_exit))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog_noData.show();
            dialog_noData.setCancelable(false);
            dialog_noData.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
            dialog_noData.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
        }
        else {
            finish();
        }
    }

}
