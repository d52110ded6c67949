/*
 * Shows the result screen after a classroom is added and offers three ways on: add another
 * classroom, go to MainActivity with a selPage extra, or use the home-page menu item. It has no
 * presenter and injects nothing, so all its behavior is navigation, and each of these routes
 * finishes this screen.
 */
package com.torremex.b.app.modules.firstlogin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

public class ClassroomAddSuccessActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_classroom_add_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Starts a fresh ClassroomAddActivity and finishes this one, so each new classroom gets an
        // empty form.
        AppUtils.startActivity(this, ClassroomAddActivity.class);
        finish();
    }

    @OnClick(R.id.ll_cancel)
    void onClickCancel() {
        Intent intent = new Intent(this, MainActivity.class);
        // Only this route sets selPage to 1; the menu route opens MainActivity without it.
        intent.putExtra("selPage", 1);
        AppUtils.startActivity(this, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_into_home_page, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_into_home_page) {
            AppUtils.startActivity(this, MainActivity.class);
            finish();
            return true;
        }

        // Any other item gets the base class handling.
        return super.onOptionsItemSelected(item);
    }

}
