/*
 * Main screen that hosts the bottom tab layout and wires it to MainPresenter. At setup it requests
 * runtime permissions, applies a tab chosen by the launching intent, connects the layout's
 * QR-login button to a scanner activity and registers on the EventBus. The scan result comes back
 * through onActivityResult into the presenter's QR login. Notice counts are reloaded on every
 * resume and on refresh events, then republished on the bus and shown as a red dot. initData
 * triggers a version check, and the back key needs a second press within two seconds to leave.
 */
package com.torremex.b.app.modules.welcome.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import butterknife.BindView;

import com.torremex.b.app.R;
import com.torremex.b.app.event.BackgroundNoticeRefreshEvent;
import com.torremex.b.app.event.NoticeCountHolder;
import com.torremex.b.app.event.NoticeRefreshEvent;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.welcome.contract.MainContract;
import com.torremex.b.app.modules.welcome.di.component.DaggerMainComponent;
import com.torremex.b.app.modules.welcome.di.module.MainModule;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;
import com.torremex.b.app.modules.welcome.presenter.MainPresenter;
import com.torremex.b.app.utils.NotificationsUtils;
import com.torremex.b.app.utils.VersionUpdateUtils;
import com.torremex.b.app.widget.MainBottomLayout;
import com.torremex.core.base.BaseActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import io.reactivex.annotations.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qrcodelib.CaptureActivity;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainContractView {

    /**
     * Assigned through MainActivity_MembersInjector.injectPresenter. onResume, initData,
     * onActivityResult and the event handlers call it directly, so it must be injected before any
     * of them run.
     */
    @Nullable
    public MainPresenter presenter;

    @BindView(R.id.majorLayout)
    MainBottomLayout mainBottomLayout;

    /**
     * Tab index from the selPage intent extra. -1 means no tab was requested, and the field is
     * reset to -1 once the tab has been applied.
     */
    private int selectedPage = -1;
    /**
     * Static copy of the last notice counts received, shared by all instances and readable by
     * other classes without waiting for an event.
     */
    public static NoticeCountEntity noticeCount;

    @Override
    public void initPermission() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the red dot current after the user returns from another
        // screen.
        presenter.loadNoticeCount();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install, so the request is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            }, 123);
        }
        NotificationsUtils.requestPermission(this); //请求通知潜在权限设置界面
        this.selectedPage = getIntent().getIntExtra("selPage", -1);
        mainBottomLayout.setOnQrCodeLogin(new MainBottomLayout.QRCodeLogin() {
            @Override
            public void login() {
                Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 1001 is the one onActivityResult checks to recognize a scanner
                // result.
                getActivity().startActivityForResult(openCameraIntent, 1001);
            }
        });
        // Applies the requested tab once and then clears it, so a later call does not reselect it.
        if (selectedPage != -1) {
            mainBottomLayout.selectTabByNum(selectedPage);
            selectedPage = -1;
        }
        // Registration is needed for both @Subscribe methods to receive refresh events, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version check is skipped only when LOGIN_STATE is "Successful" and no user is stored
        // under KEY_USER_BEAN. Every other state, including not being logged in, checks the
        // version.
        if (DataHelper.getStringSF(MainActivity.this, "LOGIN_STATE") != null && "Successful".equals(DataHelper.getStringSF(MainActivity.this, "LOGIN_STATE"))
                && (UserEntity) DataHelper.getDeviceData(MainActivity.this, "KEY_USER_BEAN") == null) {//已登录但没有用户信息
            return;
        } else {
            presenter.checkAppVersion();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 with a non-null intent starts a QR login.
        // Cancelled scans and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    String qrCode = data.getStringExtra("result");
                    //扫一扫登录系统
                    presenter.loginByQrCode(qrCode);
                }
            }
        }
    }


    /**
     * Static, so the two-second window is shared by all MainActivity instances. It is cleared from
     * the Timer's own thread.
     */
    private static Boolean isExiting = false;//定义一个变量，来标识是否退出

    /**
     * 两秒内再次按返回键时交给系统处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a back press at 0 s shows the toast and is consumed. A press at 1.5 s finds
        // isExiting true and goes to the system. A press at 2.5 s, after the reset, shows the
        // toast again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && !isExiting) {
            isExiting = true;
            AppUtils.makeText(this, R.string.exit_toast);
            Timer tExit;
            tExit = new Timer();
            // Each first press creates a new Timer, which clears the flag 2000 ms later.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExiting = false;
                }
            }, 2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeRefreshEvent event) {
        // Same refresh as in onResume, delivered on the main thread.
        presenter.loadNoticeCount();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(BackgroundNoticeRefreshEvent event) {
        // Delivered on an EventBus background thread; loadNoticeCount still hands its results to
        // the main thread through observeOn.
        presenter.loadNoticeCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 显示消息提醒
     **/
    @Override
    public void showNoticeCount(ResultData<NoticeCountEntity> resultData) {
        if (resultData != null) {
            // Republishes the counts as a NoticeCountHolder for other subscribers and keeps them
            // in the static noticeCount.
            EventBus.getDefault().post(new NoticeCountHolder(resultData.getData()));
            noticeCount = resultData.getData();
        }
        // The red dot shows when any of the notice, birth or leave counts is positive. For
        // example, counts of 0, 0 and 2 give a dot, while all zeros or a null result clear it.
        if (resultData != null && (resultData.getData().getNoticeCount() > 0 || resultData.getData().getBirthCount() > 0 || resultData.getData().getLeaveCount() > 0)) {
            mainBottomLayout.showMessageRed(true);
        } else {
            mainBottomLayout.showMessageRed(false);
        }
    }

    @Override
    public void hideLoading() {
        // The presenter calls this after a successful QR login, so it shows the scan-success
        // message; closing the dialog is left to stopLoading.
        showMessage(getString(R.string.Scan_code_successfully_registered));
    }

    @Override
    public void showAppVersion(ResultData<AppVersionEntity> resultData) {
        if (resultData.getData() == null) {
            return;
        }
        // An update is offered only when the installed version code is lower: installed 12 with a
        // server value of "13" updates, installed 13 does not. appVersionCode must be a decimal
        // integer string for parseInt.
        if (DeviceUtils.getVersionCode(MainActivity.this) < Integer.parseInt(resultData.getData().getAppVersionCode())) {
            new VersionUpdateUtils().update(MainActivity.this, resultData.getData());
        }
    }

    /**
     * 显示加载进度条
     */
    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * 停止加载进度条
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * 显示请求错误信息
     *
     * @param message 错误信息内容
     */
    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    @Override
    public Activity getActivity() {
        // The presenter uses this to read preferences and string resources.
        return this;
    }
}
