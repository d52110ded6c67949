/*
 * Success screen shown after entries are added, and each of its three buttons closes it.
 * Look-timetable and back-home also post TimetableAddHolder with count 1, which the confirm list
 * answers by finishing; continue leaves that list open.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.TimetableAddHolder;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

public class TimetableAddSuccessActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_add_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_continue)
    void onClickContinue() {
        // Only this screen closes, so the confirm list stays open with its remaining entries.
        finish();
    }

    @OnClick(R.id.tv_look_timetable)
    void onClickLookTimetable() {
        TimetableActivity.start(this);
        finish();
        EventBus.getDefault().post(new TimetableAddHolder(1));//退出添加排课时间
    }

    @OnClick(R.id.tv_backHome)
    void onClickBackHome() {
        finish();
        EventBus.getDefault().post(new TimetableAddHolder(1));//退出添加排课时间
    }
}
