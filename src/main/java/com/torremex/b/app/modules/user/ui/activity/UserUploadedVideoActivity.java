/*
 * Screen that lists the signed-in user's uploaded videos in three VideoFragment tabs. It has no
 * presenter and no dependency injection. initView reads the stored user for its id and builds one
 * bundle per tab. Each bundle holds a VideoFragment_TAG value and the user id. It then attaches
 * the pager to the tab strip.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.video.ui.fragment.VideoFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.DataHelper;

public class UserUploadedVideoActivity extends BaseToolbarActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_uploaded_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Left empty because this screen has no presenter or component to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // If no user is stored, userId stays null and each tab receives a null
        // MY_UPLOADED_VIDEO_TAG.
        UserEntity user = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (user != null)
            userId = user.getUserId();

        FragmentPagerItems items = new FragmentPagerItems(this);

        // The tabs appear in the order Classroom, Public, internal, and carry VideoFragment_TAG
        // values 3, 1 and 2 respectively.
        Bundle internal = new Bundle();
        internal.putInt("VideoFragment_TAG", 3);
        internal.putString("MY_UPLOADED_VIDEO_TAG", userId);
        items.add(FragmentPagerItem.of(getString(R.string.Classroom), VideoFragment.class, internal));

        Bundle video = new Bundle();
        video.putInt("VideoFragment_TAG", 1);
        video.putString("MY_UPLOADED_VIDEO_TAG", userId);
        items.add(FragmentPagerItem.of(getString(R.string.Public), VideoFragment.class, video));

        Bundle personal = new Bundle();
        personal.putInt("VideoFragment_TAG", 2);
        personal.putString("MY_UPLOADED_VIDEO_TAG", userId);
        items.add(FragmentPagerItem.of(getString(R.string.internal), VideoFragment.class, personal));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        mViewPager.setAdapter(adapter);
        // With exactly three tabs, a limit of 3 keeps every page alive while the user switches
        // between tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setViewPager(mViewPager);
    }
}
