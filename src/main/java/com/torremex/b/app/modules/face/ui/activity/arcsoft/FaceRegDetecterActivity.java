package com.torremex.b.app.modules.face.ui.activity.arcsoft;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.b.app.R;
import com.torremex.b.app.event.RefreshEvent;
import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.di.DaggerRegDetectComponent;
import com.torremex.b.app.modules.face.di.module.RegDetectModule;
import com.torremex.b.app.modules.face.presenter.RegDetectPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import arcsoft.FaceCamera;
import arcsoft.FaceEngine;

/**
 * Registers a student's face: the camera takes a picture, the engine finds the face in it, and
 * the face is saved as the student's. Started with the student's "userId", and a "type" telling
 * where from ("Update" when it replaces a saved face, after the caller's identity check).
 */
public class FaceRegDetecterActivity extends BaseToolbarActivity<RegDetectPresenter> implements FaceSaveContract.FaceSaveView {

    /**
     * Set by DaggerRegDetectComponent.
     */
    RxPermissions rxPermissions;

    private TextView mTvTips;
    private String mUserId;
    private String mType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegDetectComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new RegDetectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_reg_detecter;
    }

    @Override
    public void initPermission() {
        rxPermissions.request(Manifest.permission.CAMERA);
    }

    @Override
    public void initView() {
        mTvTips = findViewById(R.id.tv_tips);
        findViewById(R.id.tv_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUserId = getIntent().getStringExtra("userId");
        mType = getIntent().getStringExtra("type");
    }

    /**
     * Takes a picture and saves the face found in it; without the camera permission or a face,
     * says so and saves nothing.
     */
    void takePicture() {
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            rxPermissions.request(Manifest.permission.CAMERA);
            mTvTips.setText(R.string.Please_allow_the_camera);
            return;
        }
        byte[] face = FaceEngine.detectFace(FaceCamera.takePicture());
        if (face == null) {
            mTvTips.setText(R.string.No_face_detected);
            return;
        }
        mPresenter.saveFace(mUserId, Base64.encodeToString(face, Base64.NO_WRAP), mType);
    }

    @Override
    public void onSaveSuccess() {
        showMessage(getString(R.string.Face_saved));
        // The student details screen reloads to show the new face.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @Override
    public void onSaveFailed() {
        mTvTips.setText(R.string.Face_not_saved_please_try_again);
    }

    @Override
    public Activity getHostActivity() {
        return this;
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
}
