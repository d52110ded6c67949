/*
 * Screen that shows a user's history split into tabs, one tab per history type. The user id comes
 * from the launching intent. initData asks the presenter for the types, and showUserHistoryTypes
 * builds one HistoryFragment page per type. Each page's bundle carries the type, its description
 * and the user id. The pager is then attached to the SmartTabLayout strip.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import com.torremex.app.modules.user.component.UserHistoryComponentImpl;
import com.torremex.b.app.modules.user.di.module.UserHistoryTypeModule;
import com.torremex.b.app.modules.user.model.entity.UserHistoryTypeEntity;
import com.torremex.app.modules.user.presenter.UserHistoryTypePresenter;
import com.torremex.b.app.modules.user.ui.fragment.HistoryFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class UserHistoryActivity extends BaseToolbarActivity<UserHistoryTypePresenter> implements UserHistoryTypeContract.View {


    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UserHistoryComponentImpl.builder()
                .appComponent(appComponent)
                .userHistoryTypeModule(new UserHistoryTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // This may be null if the intent has no userId extra; the null is then copied into every
        // tab's bundle.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tabs are not built here; they are built when showUserHistoryTypes receives the list
        // of types.
        mPresenter.loadTypes();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showUserHistoryTypes(List<UserHistoryTypeEntity> userHistoryTypeEntities) {
        // Each type becomes one page titled with its description. HistoryFragment receives that
        // page's TYPE, DESC and USER_ID values in its bundle, so list order sets the tab order.
        FragmentPagerItems items = new FragmentPagerItems(this);
        for (UserHistoryTypeEntity userHistoryTypeEntity :
                userHistoryTypeEntities) {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", userHistoryTypeEntity.getType());
            bundle.putString("DESC", userHistoryTypeEntity.getDesc());
            bundle.putString("USER_ID", userId);
            items.add(FragmentPagerItem.of(userHistoryTypeEntity.getDesc(), HistoryFragment.class, bundle));
        }
        // With 8 types the offscreen limit becomes 5, and with 3 types it becomes 3; an empty list
        // gives 0, which ViewPager raises to its minimum of 1.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        mViewPager.setAdapter(adapter);
        // keep at most five tabs in memory
        mViewPager.setOffscreenPageLimit(userHistoryTypeEntities.size() > 5 ? 5 : userHistoryTypeEntities.size());
        // The tab strip is attached after the adapter is set, so it can read the page titles from
        // that adapter.
        mTabLayout.setViewPager(mViewPager);
    }
}
