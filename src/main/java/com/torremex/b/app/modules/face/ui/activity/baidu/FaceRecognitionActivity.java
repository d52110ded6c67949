/*
 * Declares a deprecated toolbar activity whose presenter type is FaceRecognitionPresenter and
 * which fills the face clock-in view contract: loading, messages, clock-in success, a schedule, a
 * paged list of clock-in records and errors. Every override here has an empty body, except that
 * getLayoutId returns 0 and getHostActivity returns null.
 */
package com.torremex.b.app.modules.face.ui.activity.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.presenter.FaceRecognitionPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

/**
 * 人脸识别
 */
@Deprecated
public class FaceRecognitionActivity extends BaseToolbarActivity<FaceRecognitionPresenter> implements FaceClockContract.FaceClockView {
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

    @Override
    public void onClockInSuccess() {

    }

    @Override
    public void showSchedule(ScheduleClockEntity scheduleClockEntity) {

    }

    /**
     * Records arrive wrapped in PageData typed to FaceClockInEntity, so the view receives a page
     * of results rather than a bare list.
     */
    @Override
    public void showClockInRecords(PageData<FaceClockInEntity> clockInRecords) {

    }

    @Override
    public void showError(String err) {

    }
}
