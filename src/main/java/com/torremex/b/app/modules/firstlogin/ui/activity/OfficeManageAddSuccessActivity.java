/*
 * Success screen after a store is added: it offers adding another, returning to MainActivity with
 * a selPage extra, or a home-page menu item, and finishes itself on each route. The isEnableBack
 * extra, read in initView, only decides whether cancel calls AppUtils.killAll first. There is no
 * presenter and nothing is injected.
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

public class OfficeManageAddSuccessActivity extends BaseToolbarActivity {
    /**
     * The default of true covers starts that carry no isEnableBack extra.
     */
    private boolean enableBack = true;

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
        return R.layout.activity_office_manage_add_success;
    }

    @Override
    public void initView() {
        enableBack = getIntent().getBooleanExtra("isEnableBack", true);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Starts OfficeManageAddActivity without isEnableBack, so that form reads the default true
        // and its back key closes it.
        AppUtils.startActivity(this, OfficeManageAddActivity.class);
        finish();
    }

    @OnClick(R.id.ll_cancel)
    void onClickCancel() {
        // When this screen was opened from OfficeManageAddActivity.onAddSuccess, enableBack is
        // false and killAll is skipped; MainActivity is opened either way.
        if (enableBack) AppUtils.killAll();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("selPage", 1);
        AppUtils.startActivity(this, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_into_home_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_into_home_page) {
            // Unlike cancel, this route sets no selPage extra and never calls killAll.
            AppUtils.startActivity(this, MainActivity.class);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
