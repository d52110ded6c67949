/*
 * Shows video lists as swipeable tabs, each one a VideoFragment told which category to load and
 * whether to show only the user's own uploads. The tabs depend on UserHelper permission checks.
 * The classroom tab needs video permission, while the public and internal tabs appear only when
 * online-course permission is absent. The pages are built first, then handed to the pager, and the
 * tab strip is attached last.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.video.ui.fragment.VideoFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;

public class VideoActivity extends BaseToolbarActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * 是否只看我上传的视频
     */
    private boolean myUploadedOnly = false;

    @Override
    public void initView() {
        // Defaults to false. The value is passed unchanged to every tab under
        // MY_UPLOADED_VIDEO_TAG.
        myUploadedOnly = getIntent().getBooleanExtra("isMyUpdateVideo", false);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        if (UserHelper.haveVideoPermission(this)) {
            Bundle bundleVideoClass = new Bundle();
            // 1：公开
            // 2：内部
            // 3：教室
            bundleVideoClass.putInt("VideoFragment_TAG", 3);
            bundleVideoClass.putBoolean("MY_UPLOADED_VIDEO_TAG", myUploadedOnly);
            pages.add(FragmentPagerItem.of(getString(R.string.Classroom), VideoFragment.class, bundleVideoClass));
        }
        // The check is negated, so these two tabs are added only for users without online-course
        // permission. A user with online-course permission and no video permission gets no tabs at
        // all.
        if (!UserHelper.haveOnlineCoursePermission(this)) {
            Bundle bundleVideoPublic = new Bundle();
            bundleVideoPublic.putInt("VideoFragment_TAG", 1);
            bundleVideoPublic.putBoolean("MY_UPLOADED_VIDEO_TAG", myUploadedOnly);
            pages.add(FragmentPagerItem.of(getString(R.string.Public), VideoFragment.class, bundleVideoPublic));

            Bundle bundleVideoInside = new Bundle();
            bundleVideoInside.putInt("VideoFragment_TAG", 2);
            bundleVideoInside.putBoolean("MY_UPLOADED_VIDEO_TAG", myUploadedOnly);
            pages.add(FragmentPagerItem.of(getString(R.string.internal), VideoFragment.class, bundleVideoInside));
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count so every tab's fragment stays alive while swiping; with
        // three tabs the limit is 3.
        mViewPager.setOffscreenPageLimit(pages.size());
        // Attached after the adapter is set so the strip can read each page's title.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
