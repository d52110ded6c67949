/*
 * Shows leave applications split over two tabs, pending and audited, and keeps them current.
 * initView builds both tab pages and registers with the default EventBus. initData asks the
 * presenter to load, and the presenter answers through showLeaveApplies, which hands each list to
 * its page fragment. A LeaveApplyChangedEvent, posted by LeaveApprovalActivity after an approve or
 * reject, triggers a fresh load, and the options menu opens LeaveSettingActivity.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.LeaveApplyChangedEvent;
import com.torremex.b.app.event.LeaveApplyListRefreshedEvent;
import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.b.app.modules.employee.component.DaggerLeaveApplyListComponent;
import com.torremex.b.app.modules.employee.module.LeaveApplyListModule;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;
import com.torremex.b.app.modules.employee.presenter.LeaveApplyListPresenter;
import com.torremex.b.app.modules.employee.ui.fragment.LeaveApplyListFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveApplyListActivity extends BaseToolbarActivity<LeaveApplyListPresenter> implements LeaveApplyListContract.View {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLeaveApplyListComponent
            .builder()
            .appComponent(appComponent)
            .leaveApplyListModule(new LeaveApplyListModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initView() {
        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Each page is the same LeaveApplyListFragment class, told apart only by the int "type"
        // argument: 2 for the pending tab at index 0 and 1 for the audited tab at index 1.
        // showLeaveApplies relies on this index order.
        Bundle b1 = new Bundle();
        b1.putInt("type", 2);
        pages.add(FragmentPagerItem.of(getString(R.string.Pending_review), LeaveApplyListFragment.class, b1));

        Bundle b2 = new Bundle();
        b2.putInt("type", 1);
        pages.add(FragmentPagerItem.of(getString(R.string.Audited), LeaveApplyListFragment.class, b2));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while either one is shown, so
        // showLeaveApplies can reach both through getPage.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);

        // This registration is paired with the unregister in onDestroy; without it, onMessageEvent
        // receives nothing.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadLeaveApplies();
    }

    @Override
    public void showLeaveApplies(ResultData<LeaveApplyEntity> result) {
        LeaveApplyListFragment f1 = (LeaveApplyListFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(0);
        LeaveApplyListFragment f2 = (LeaveApplyListFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(1);

        // Each list falls back to null when result, its data or the list itself is null, so a
        // partial response does not throw here and the fragment is handed null instead.
        List l1 = result != null && result.getData() != null && result.getData().getApplyList() != null ? result.getData().getApplyList() : null;
        List l2 = result != null && result.getData() != null && result.getData().getWaitApplyList() != null ? result.getData().getWaitApplyList() : null;
        // Page 0 (pending) gets the wait list, and page 1 (audited) gets the apply list.
        f1.setApplyList(l2);
        f2.setApplyList(l1);

        // This event is posted only after both fragments have been given their lists.
        EventBus.getDefault().post(new LeaveApplyListRefreshedEvent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The more action opens the leave settings screen and consumes the event; any other
            // item goes to the base class.
            case R.id.action_more:
                Intent intent = new Intent(this, LeaveSettingActivity.class);
                AppUtils.startActivity(this, intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_apply_list;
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
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveApplyChangedEvent event) {
        mPresenter.loadLeaveApplies();
    }
}
