/*
 * Splash screen that waits one second on a background thread and then routes the user onward. If
 * the stored login state is not "Successful", it opens the login screen. If logged in as an office
 * admin with no stored company, it opens the office setup screen; otherwise it opens MainActivity.
 * It finishes itself after starting the next screen.
 */
package com.torremex.b.app.modules.welcome.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.torremex.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

/**
 * 启动页
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateAfterDelay();
    }

    public void navigateAfterDelay() {
        AppUtils.statuFullScreen(this);  //沉浸式状态栏
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The sleep runs on this worker thread, so the one-second pause does not block
                    // the UI thread.
                    Thread.sleep(1000);
                    // Any stored LOGIN_STATE other than "Successful", or none at all, sends the
                    // user to LoginActivity.
                    if (DataHelper.getStringSF(WelcomeActivity.this, "LOGIN_STATE") != null && "Successful".equals(DataHelper.getStringSF(WelcomeActivity.this, "LOGIN_STATE"))){
                        // Only an office admin without a stored COMPANY_BEAN goes to office setup.
                        // A non-admin without one still goes to MainActivity.
                        if((UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(WelcomeActivity.this, "COMPANY_BEAN") == null
                                && UserHelper.isOfficeAdmin(WelcomeActivity.this)){//登录但没有选择机构
                            AppUtils.startActivity(WelcomeActivity.this, OfficeManageAddActivity.class);
                        }else {
                            AppUtils.startActivity(WelcomeActivity.this, MainActivity.class);
                        }
                    }else {
                        AppUtils.startActivity(WelcomeActivity.this, LoginActivity.class);
                    }
                    // Finishing removes the splash screen from the back stack, so pressing back
                    // from the next screen does not return here.
                    WelcomeActivity.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

}
