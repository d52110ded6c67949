/*
 * Hosts the workbench as two swipeable tabs, the work shortcuts page and the management page,
 * under a tab strip that reserves room for the status bar at its top.
 */
package com.torremex.b.app.modules.workbench.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.DeviceUtils;

public class WorkbenchFragment extends BaseFragment {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The strip's top padding equals the status bar height and its height grows by the same
        // amount, so the tabs keep the full toolbar height below it. With a 72 px status bar and a
        // 168 px toolbar height, the strip is 240 px tall.
        int statusHeight = DeviceUtils.getStatusBarHeight(getActivity());
        mTabLayout.setPadding(0, statusHeight, 0, 0);
        mTabLayout.getLayoutParams().height = statusHeight + (int) getResources().getDimension(R.dimen.toolbar_height);

        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        pages.add(FragmentPagerItem.of(getString(R.string.jobs), WorkFragment.class));
        pages.add(FragmentPagerItem.of(getString(R.string.management), ManageFragment.class));

        // The child fragment manager makes this fragment, rather than the activity, the owner of
        // the two pages.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);
        mViewPager.setAdapter(adapter);

        // Attached after the pager has its adapter, since the tab strip builds its tabs from the
        // adapter's pages.
        mTabLayout.setViewPager(mViewPager);
    }
}
