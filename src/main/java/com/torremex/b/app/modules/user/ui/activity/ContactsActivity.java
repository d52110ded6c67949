/*
 * Contacts screen with two swipeable tabs, both backed by ContactsFragment. The fragments are told
 * apart only by a "type" argument of "1" for the colleague tab and "2" for the teacher tab.
 * initView also lays the toolbar out beneath the status bar and links the tab strip to the
 * ViewPager. The back text finishes the activity.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.ui.fragment.ContactsFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.DeviceUtils;

/**
 * 联系人
 */
public class ContactsActivity extends BaseToolbarActivity {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    public void initView() {
        // Makes the toolbar tall enough to include the status bar and pushes its content below it.
        // For example, a 24 px status bar and a 56 px toolbar dimension give 80 px of height with
        // 24 px of top padding. getDimension returns a float that the cast truncates.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        rlToolbar.setPadding(0, statusBarHeight, 0, 0);
        rlToolbar.getLayoutParams().height = statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);

        FragmentPagerItems pageItems = new FragmentPagerItems(this);

        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        pageItems.add(FragmentPagerItem.of(getString(R.string.colleague), ContactsFragment.class, bundle));

        // A fresh Bundle is built for the second tab rather than changing the first one, which was
        // already passed to the first page item.
        bundle = new Bundle();
        bundle.putString("type", "2");
        pageItems.add(FragmentPagerItem.of(getString(R.string.teacher), ContactsFragment.class, bundle));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pageItems);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tab strip is built from the two page titles the adapter
        // provides.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_contacts;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.tv_back)
    void onClickBack() {
        finish();
    }
}
