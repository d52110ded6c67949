/*
 * Declares a deprecated toolbar activity, typed to RegDetectPresenter, that fills the face save
 * view contract, whose callbacks report loading state, messages and whether a save succeeded or
 * failed. Every override has an empty body apart from getLayoutId, which returns 0, and
 * getHostActivity, which returns null.
 */
package com.torremex.b.app.modules.face.ui.activity.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.presenter.RegDetectPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

/**
 * 人脸识别
 */
@Deprecated
public class RegDetectActivity extends BaseToolbarActivity<RegDetectPresenter> implements FaceSaveContract.FaceSaveView {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Activity getHostActivity() {
        return null;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Success and failure come as two separate callbacks with no arguments, so no detail about a
     * failure reaches this view.
     */
    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onSaveFailed() {

    }
}
