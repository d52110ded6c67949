/*
 * About screen: it shows the installed version and offers three actions. One opens the official
 * site inside CommonWebActivity, one copies the contact mailbox to the clipboard, and one opens
 * the phone dialer once the call permission is granted. The activity has no presenter. Its only
 * shared state is the RxPermissions helper, which initView creates and the phone action later
 * reuses.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.CommonWebActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.torremex.core.utils.PermissionUtils;
import com.torremex.core.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    /**
     * Created in initView and handed to PermissionUtils.callPhone, so it must exist before the
     * report-phone row can be clicked.
     */
    private RxPermissions rxPermissions;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_aboutus;
    }

    /**
     * Left empty because this screen injects nothing and uses no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarBlackFont(this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefixes the version name with "v", so a version name of 1.2.0 is shown as v1.2.0.
        tvVersionName.setText("v"+DeviceUtils.getVersionName(this));
    }

    /**
     * 点击官方网址
     */
    @OnClick(R.id.ll_officialwebsite)
    void onClickOfficialWebsite(){
        CommonWebActivity.start(this, getString(R.string.app_name), "https://www.portal.example/");
    }

    /**
     * 点击官方邮箱
     */
    @OnClick(R.id.lly_OfficialMailbox)
    void onClickOfficialMailbox(){
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Overwrites whatever is on the clipboard with the mailbox address; the toast then tells
        // the user to paste it into their mail app.
        cmb.setText("info@mailbox.example");
        AppUtils.makeText(this, R.string.Copy_successfully_paste_it_into_the_mailbox_and_contact_us);
    }

    /**
     * 点击举报电话
     */
    @OnClick(R.id.ll_ReportPhone)
    void onClickReportPhone(){
        // The dial intent is only started from the success callback, after the permission request
        // made through rxPermissions has been answered.
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The DIAL action opens the dialer with the number filled in and does not place
                // the call by itself.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:000-00000000"));
                startActivity(phoneIntent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                AppUtils.makeText(AboutusActivity.this, R.string.App_has_no_permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions);
    }
}
