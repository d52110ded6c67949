/*
 * Shows two tabs, a student picker and a class picker, in a ViewPager driven by a SmartTabLayout.
 * initView pads the custom toolbar below the status bar and builds both fragment pages; only the
 * class page receives the CourseId extra from the launching intent. It then restores the tab from
 * a stored preference and writes each newly selected page back into that preference. Tapping the
 * back text finishes the activity.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.ui.fragment.SelectClassFragment;
import com.torremex.b.app.modules.timetable.ui.fragment.SelectStudentFragment;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

public class SelectClassActivity extends BaseToolbarActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;


    @OnClick(R.id.tv_back)
    void onClickBack() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_select_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        // The toolbar sits under the status bar, so its top padding equals the status bar height
        // and its height grows by the same amount; a 24px status bar with a 56px toolbar dimension
        // gives 80px.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        rlToolbar.setPadding(0,statusBarHeight,0,0);
        ViewGroup.LayoutParams layoutParams = rlToolbar.getLayoutParams();
        layoutParams.height=statusBarHeight+(int)getResources().getDimension(R.dimen.toolbar_height);
        // getStringExtra returns null when the caller passed no CourseId, and that null is
        // forwarded to SelectClassFragment unchanged.
        String courseId = getIntent().getStringExtra("CourseId");

        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Empty bundle: the student page receives no arguments.
        Bundle student = new Bundle();
        pages.add(FragmentPagerItem.of(getString(R.string.Student), SelectStudentFragment.class, student));

        Bundle courses = new Bundle();
        courses.putString("CourseId",courseId);
        pages.add(FragmentPagerItem.of(getString(R.string.Class), SelectClassFragment.class, courses));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

        // the last selected tab is stored one-based
        Integer flag = DataHelper.getIntergerSF(this, "KEY_TIMETABLE_ADD_CLASS");
        if (flag != null && flag == 2) {
            mViewPager.setCurrentItem(2);
        }

        // Added after the restore above, so the programmatic setCurrentItem does not itself
        // rewrite the preference; only later page changes do.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 is saved as 1 and index 1 as 2, which is the value the restore check
                // compares against.
                DataHelper.setIntergerSF(SelectClassActivity.this, "KEY_TIMETABLE_ADD_CLASS", i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
