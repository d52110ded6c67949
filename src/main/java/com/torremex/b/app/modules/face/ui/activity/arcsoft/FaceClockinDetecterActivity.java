/*
 * Screen that clocks students in to one lesson by face. setupActivityComponent injects its
 * dependencies, including rxPermissions. initData reads the lesson id and asks the presenter for
 * the lesson's state, and it needs the widgets that initView binds. The scan button goes through
 * scan, which checks the camera permission, detects a face, Base64-encodes it and calls clockIn.
 * The presenter answers through showClockInRecords and onClockInSuccess, which reloads the lesson
 * so showSchedule redraws the count and list. Errors go to the result line through showError.
 */
package com.torremex.b.app.modules.face.ui.activity.arcsoft;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.IdHolder;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInTodayActivity;
import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.di.DaggerFaceClockinComponent;
import com.torremex.b.app.modules.face.di.module.FaceClockinModule;
import com.torremex.b.app.modules.face.entity.FaceClockInEntity;
import com.torremex.b.app.modules.face.entity.ScheduleClockEntity;
import com.torremex.b.app.modules.face.presenter.FaceRecognitionPresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import arcsoft.FaceCamera;
import arcsoft.FaceEngine;

/**
 * Face clock-in for one lesson: shows who has clocked in, and each scan clocks in the student
 * whose face it finds; the lesson's whole attendance opens from here. Started with the lesson's
 * "scheduleId" and "scheduleName".
 */
public class FaceClockinDetecterActivity extends BaseToolbarActivity<FaceRecognitionPresenter> implements FaceClockContract.FaceClockView {

    /**
     * Set by DaggerFaceClockinComponent.
     */
    RxPermissions rxPermissions;

    private TextView mTvScheduleName;
    private TextView mTvClockCount;
    /**
     * The result line: takes scan outcomes, the clocked-in name and every error message.
     */
    private TextView mTvResult;
    /**
     * Rebuilt from scratch by each showSchedule.
     */
    private LinearLayout mLlClockList;
    /**
     * Set in initData from the "scheduleId" extra and reused for every load, every clock-in and
     * the attendance screen; null if the extra is missing.
     */
    private String mScheduleId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before rxPermissions is used, since that field is set by this injection.
        DaggerFaceClockinComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new FaceClockinModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_clockin_detecter;
    }

    @Override
    public void initPermission() {
        // Asked at start-up; scan checks the grant again before each picture.
        rxPermissions.request(Manifest.permission.CAMERA);
    }

    @Override
    public void initView() {
        mTvScheduleName = findViewById(R.id.tv_schedule_name);
        mTvClockCount = findViewById(R.id.tv_clock_count);
        mTvResult = findViewById(R.id.tv_result);
        mLlClockList = findViewById(R.id.ll_clock_list);
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        findViewById(R.id.tv_attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaceClockinDetecterActivity.this, ClockInTodayActivity.class);
                // The key is "ScheduleId" with a capital S, unlike the "scheduleId" this screen is
                // started with.
                intent.putExtra("ScheduleId", mScheduleId);
                AppUtils.startActivity(FaceClockinDetecterActivity.this, intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra comes back as null, and the id is still passed on to loadSchedule as is.
        mScheduleId = getIntent().getStringExtra("scheduleId");
        String scheduleName = getIntent().getStringExtra("scheduleName");
        // With no name, the title and header keep their defaults until showSchedule fills the
        // header.
        if (!TextUtils.isEmpty(scheduleName)) {
            setTitle(scheduleName);
            mTvScheduleName.setText(scheduleName);
        }
        // Needs mTvScheduleName bound by initView and the presenter already injected.
        mPresenter.loadSchedule(mScheduleId);
    }

    /**
     * Takes a picture and clocks in the face found in it; without the camera permission or a
     * face, says so and sends nothing.
     */
    void scan() {
        // Checked on every scan, since the user can refuse or revoke the permission between scans.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            rxPermissions.request(Manifest.permission.CAMERA);
            mTvResult.setText(R.string.Please_allow_the_camera);
            return;
        }
        byte[] face = FaceEngine.detectFace(FaceCamera.takePicture());
        if (face == null) {
            mTvResult.setText(R.string.No_face_detected);
            return;
        }
        // NO_WRAP gives one line with no line breaks, so the string goes into the request
        // unbroken; for example, 3 face bytes become 4 Base64 characters.
        mPresenter.clockIn(mScheduleId, Base64.encodeToString(face, Base64.NO_WRAP));
    }

    @Override
    public void showSchedule(ScheduleClockEntity schedule) {
        // The header becomes course and class name joined by one space; for example, "Math" and
        // "3A" give "Math 3A".
        mTvScheduleName.setText(schedule.getCourseName() + " " + schedule.getClassName());
        // clockCount fills the first placeholder and studentCount the second; for example, 12 and
        // 30 go in that order.
        mTvClockCount.setText(getString(R.string.Clocked_in_x_of_x, schedule.getClockCount(), schedule.getStudentCount()));
        // Cleared before the null check, so a lesson with no list also drops the rows of the
        // previous load.
        mLlClockList.removeAllViews();
        if (schedule.getClockList() == null) {
            return;
        }
        for (FaceClockInEntity record : schedule.getClockList()) {
            TextView row = new TextView(this);
            // One plain row per record: the name, two spaces, then the clock time.
            row.setText(record.getName() + "  " + record.getClockTime());
            mLlClockList.addView(row);
        }
    }

    /**
     * The first record is the clock-in the scan just made.
     */
    @Override
    public void showClockInRecords(PageData<FaceClockInEntity> records) {
        // A null or empty list leaves the result line as it was.
        if (records.getList() != null && !records.getList().isEmpty()) {
            mTvResult.setText(getString(R.string.x_clocked_in, records.getList().get(0).getName()));
        }
    }

    @Override
    public void onClockInSuccess() {
        // Reloads the lesson so the count and list include the clock-in just made.
        mPresenter.loadSchedule(mScheduleId);
        // The lesson lists reload their counts.
        EventBus.getDefault().post(new IdHolder(4));
    }

    @Override
    public void showError(String message) {
        // Errors go to the on-screen result line, not to showMessage.
        mTvResult.setText(message);
    }

    @Override
    public Activity getHostActivity() {
        // The presenter uses this to read the stored company id and string resources.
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
