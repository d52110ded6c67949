/*
 * Shows two lists for one schedule, a yes list and a no list, each with its own heading. initData
 * reads the ScheduleId extra and asks the ClockInTodayPresenter for that schedule. The answer
 * reaches showToday, which fills yesList from getYidakaList and noList from getWeidakaList, each
 * feeding its own ClockInTodayAdapter and RecyclerView. A section with nothing to show is hidden
 * together with its heading. Tapping a row's call icon goes through PermissionUtils.callPhone and,
 * once permission is granted, opens the dialer on that row's mobile number.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.clockin.di.component.DaggerClockInTodayComponent;
import com.torremex.b.app.modules.clockin.di.ClockInTodayModule;
import com.torremex.b.app.modules.clockin.model.entity.ClockInTodayEntity;
import com.torremex.app.modules.clockin.presenter.ClockInTodayPresenter;
import com.torremex.b.app.modules.clockin.ui.adapter.ClockInTodayAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ClockInTodayActivity extends BaseToolbarActivity<ClockInTodayPresenter> implements ClockInTodayContract.View {

    @BindView(R.id.tv_clockin_yes)
    TextView mTvClockinYes;
    @BindView(R.id.recyclerView_Yes)
    RecyclerView mRecyclerViewYes;
    @BindView(R.id.tv_clockin_no)
    TextView mTvClockinNo;
    @BindView(R.id.recyclerView_No)
    RecyclerView recyclerViewNo;

    /**
     * Backing lists for yesAdapter and noAdapter; showToday refills them in place.
     */
    private List<ClockInTodayEntity.DakaListBean> yesList = new ArrayList<>();
    private List<ClockInTodayEntity.DakaListBean> noList = new ArrayList<>();
    private ClockInTodayAdapter yesAdapter, noAdapter;
    private String scheduleId;
    /**
     * Passed to PermissionUtils.callPhone on every call tap; onDestroy sets it to null.
     */
    RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClockInTodayComponent
                .builder()
                .appComponent(appComponent)
                .clockInTodayModule(new ClockInTodayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_clockin_today;
    }

    @Override
    public void initView() {
        // The adapters are built here because showToday, reached through the request made in
        // initData, writes into them.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewYes.setLayoutManager(mLinearLayoutManager);
        yesAdapter = new ClockInTodayAdapter(yesList);
        mRecyclerViewYes.setAdapter(yesAdapter);
        mRecyclerViewYes.setHasFixedSize(true);
        mRecyclerViewYes.setNestedScrollingEnabled(false);
        mRecyclerViewYes.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color_55dddddd).showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        // Only the image_call id is acted on; any other child id falls through the switch with no
        // effect.
        yesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_call:
                        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call; the number is read from yesList at grant
                                // time, using the clicked position.
                                Intent localIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + yesList.get(position).getMobile()));
                                startActivity(localIntent);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            }
                        },rxPermissions);
                        break;
                }
            }
        });

        // A second LinearLayoutManager is needed because one layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        recyclerViewNo.setLayoutManager(mLinearLayoutManager1);

        noAdapter = new ClockInTodayAdapter(noList);
        recyclerViewNo.setAdapter(noAdapter);
        recyclerViewNo.setHasFixedSize(true);
        recyclerViewNo.setNestedScrollingEnabled(false);
        recyclerViewNo.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color_55dddddd).showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        // Handles taps the same way as the first list, but takes the number from noList.
        noAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_call:
                        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                Intent localIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + noList.get(position).getMobile()));
                                startActivity(localIntent);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            }
                        },rxPermissions);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra passes null on to getClockInToday.
        scheduleId = getIntent().getStringExtra("ScheduleId");
        mPresenter.getClockInToday(scheduleId);
    }

    @Override
    public void showToday(ResultData<ClockInTodayEntity> data) {
        // Without data, both sections keep whatever they showed before.
        if (data.getData() == null) {
            return;
        }
        // Example: a list with 3 entries replaces yesList and shows both the heading and the list.
        // A null or empty list hides both, leaving the old entries in yesList unseen.
        if (data.getData().getYidakaList() != null &&
                data.getData().getYidakaList().size() > 0) {
            yesList.clear();
            yesList.addAll(data.getData().getYidakaList());
            yesAdapter.notifyDataSetChanged();
            mTvClockinYes.setVisibility(View.VISIBLE);
            mRecyclerViewYes.setVisibility(View.VISIBLE);
        } else {
            mTvClockinYes.setVisibility(View.GONE);
            mRecyclerViewYes.setVisibility(View.GONE);
        }
        // The same rule applies to the no section, independently of the first, so either section
        // can be hidden on its own.
        if (data.getData().getWeidakaList() != null &&
                data.getData().getWeidakaList().size() > 0) {
            noList.clear();
            noList.addAll(data.getData().getWeidakaList());
            noAdapter.notifyDataSetChanged();
            mTvClockinNo.setVisibility(View.VISIBLE);
            recyclerViewNo.setVisibility(View.VISIBLE);
        } else {
            mTvClockinNo.setVisibility(View.GONE);
            recyclerViewNo.setVisibility(View.GONE);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxPermissions = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
