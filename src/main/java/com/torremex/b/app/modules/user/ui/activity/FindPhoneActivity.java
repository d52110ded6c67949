/*
 * Shows a full-screen page from a fixed layout whose back button closes the activity; it sets up
 * no injection, data, permissions or extra views.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.core.base.BaseActivity;
import com.torremex.core.di.component.AppComponent;

public class FindPhoneActivity extends BaseActivity{

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // requestWindowFeature only works before the content view is set, so this relies on
        // getLayoutId being read before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_user_findphone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Closes only this activity and returns to whatever screen opened it.
     */
    @OnClick(R.id.btn_back) void onclickBack() {
       finish();
    }
    @Override
    public void initPermission() {

    }

    @Override
    public void initView() {

    }
}
