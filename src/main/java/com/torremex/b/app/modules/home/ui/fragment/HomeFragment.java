/*
 * Shows a home screen that, depending on the user's role, holds either today's timetable list or a
 * manager data-analysis list, plus summary counters and the current office and company names. The
 * presenter is injected in setupFragmentComponent. initData then wires the views and registers
 * with EventBus. onResume, onHiddenChanged and HomeRefreshEvent all call refreshData, which asks
 * the presenter to load data; showHome and showHomeManager render what it delivers.
 * lastRefreshTime, fromSubPage and firstLoad are shared by these entry points to limit reloads,
 * and periodType carries the chosen analysis period into each manager load.
 */
package com.torremex.b.app.modules.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.HomeRefreshEvent;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInActivity;
import com.torremex.b.app.modules.course.ui.activity.ClassActivity;
import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.b.app.modules.customer.ui.activity.CustomerActivity;
import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.home.di.component.DaggerHomeComponent;
import com.torremex.b.app.modules.home.di.module.HomeModule;
import com.torremex.b.app.modules.home.presenter.HomePresenter;
import com.torremex.b.app.modules.home.ui.adapter.HomeDataListAdapter;
import com.torremex.b.app.modules.home.ui.adapter.HomeTimetableAdapter;
import com.torremex.b.app.modules.home.ui.popup.DataTypePopup;
import com.torremex.b.app.modules.home.ui.popup.GrossProfitPopup;
import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.timetable.ui.activity.TimetableActivity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;
import com.torremex.core.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.recyclerView_Timetable)
    RecyclerView mRecyclerViewTimetable;
    @BindView(R.id.recyclerView_data)
    RecyclerView mRecyclerViewData;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_office_company)
    TextView tvOfficeCompany;
    @BindView(R.id.tv_office_name)
    TextView tvOfficeName;
    @BindView(R.id.tv_unknownStudentNum)
    TextView tvUnknownStudentNum;
    @BindView(R.id.tv_unknownDengjiNum)
    TextView tvUnknownDengjiNum;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.ll_ToolbarLayout)
    LinearLayout llToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_timetable)
    LinearLayout llTimetable;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_data_content)
    LinearLayout llDataContent;
    @BindView(R.id.ll_data_nodata)
    LinearLayout llDataNodata;
    @BindView(R.id.iv_title_timetable)
    ImageView ivTtleTimetable;
    @BindView(R.id.iv_title_timetable2)
    ImageView ivTtleTimetable2;
    @BindView(R.id.iv_timetable)
    ImageView ivTimetable;

    private HomeTimetableAdapter timetableAdapter;
    /**
     * Passed to timetableAdapter at construction and refilled in place by showHome before
     * notifyDataSetChanged, so the list object itself is never replaced.
     */
    private List<HomeEntity.KebiaoResultListBean> timetableList = new ArrayList<>();
    private HomeDataListAdapter dataAdapter;
    /**
     * Passed to dataAdapter at construction and cleared and refilled in place by showHomeManager.
     */
    private List<HomeManagerEntity.DataAnalyzeListBean> dataList = new ArrayList<>();
    private GrossProfitPopup grossProfitPopup;
    private DataTypePopup typePopup;
    /**
     * Analysis period sent with every loadHomeManager call: 1 today, 2 week, 3 month, 4 year,
     * matching the labels set in onClickSelWeek, so it starts on week.
     */
    private int periodType = 2;

    /**
     * True only until the first refresh that passes the onResume throttle; it is handed to the
     * presenter's load calls and cleared there, while the other refresh paths leave it unchanged.
     */
    private boolean firstLoad = true;
    /**
     * Set by the student, class and customer shortcuts so that the next onResume refreshes even
     * inside the 10-second window.
     */
    private boolean fromSubPage = false;
    /**
     * Epoch milliseconds of the last throttled refresh; because it starts at 0, the first onResume
     * always passes the 10-second check.
     */
    private long lastRefreshTime = 0L;

    @Nullable
    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with HomeModule bound to this view and injects mPresenter, which
        // stays unset until this runs.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Moves toolbar content below the status bar: the top padding equals the status bar height
        // and the toolbar grows by the same amount, so a 24px status bar with a 56px toolbar gives
        // 80px.
        int height = DeviceUtils.getStatusBarHeight(getActivity());
        mToolbar.setPadding(0, height, 0, 0);
        mToolbar.getLayoutParams().height = height + (int) getResources().getDimension(R.dimen.toolbar_height);

        // Fills the office and company labels from cached device data.
        loadOfficeInfo();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction from 0 when expanded to 1 when fully collapsed. With a 200px
                // scroll range and an offset of -160, percent is 0.8, so the expanded header fades
                // to 0.2 alpha and the compact toolbar rises to 0.8.
                float percent =Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange();
                llToolbarLayout.setAlpha(1-percent);
                mToolbar.setAlpha(percent);
                // At 0.8 or more only the compact toolbar is visible; below that only the expanded
                // header is, so the two are never shown together.
                if (percent >= 0.8) {
                    llToolbarLayout.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                } else {
                    llToolbarLayout.setVisibility(View.VISIBLE);
                    mToolbar.setVisibility(View.GONE);
                }
            }
        });

        timetableAdapter = new HomeTimetableAdapter(getActivity(), timetableList);
        mRecyclerViewTimetable.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewTimetable.setAdapter(timetableAdapter);
        mRecyclerViewTimetable.setHasFixedSize(true);
        // Nested scrolling and focus are off so the list moves with the surrounding app-bar
        // scrolling instead of scrolling or taking focus on its own.
        mRecyclerViewTimetable.setNestedScrollingEnabled(false);
        mRecyclerViewTimetable.setFocusable(false);
        // Transparent 10dp gaps between timetable cards, including one after the last card.
        mRecyclerViewTimetable.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.transparent)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .build());
        timetableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens course details for the tapped schedule. The label is the course name and
                // class name joined by a space, and the date is today in yyyy-MM-dd form.
                HomeEntity.KebiaoResultListBean item = timetableList.get(position);
                Intent mIntent = new Intent(getActivity(), CourseDetailsActivity.class);
                mIntent.putExtra("courseName", item.getCourseName() + " " + item.getClassName());
                mIntent.putExtra("scheduleId", item.getScheduleId());
                mIntent.putExtra("scheduDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                AppUtils.startActivity(getActivity(), mIntent);
            }
        });
        // A clock action from a row sends today's date, the bean's schedule and student ids, and
        // the callback's own scheduleId and clockType to the presenter.
        timetableAdapter.setClockCallback((bean, scheduleId, clockType) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            mPresenter.editStudentClock(sdf.format(new Date()), bean.getScheduleId(), bean.getStudentId(), scheduleId, clockType);
        });


        dataAdapter = new HomeDataListAdapter(getActivity(), dataList);
        mRecyclerViewData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewData.setAdapter(dataAdapter);
        mRecyclerViewData.setHasFixedSize(true);
        mRecyclerViewData.setNestedScrollingEnabled(false);
        mRecyclerViewData.setFocusable(false);
        // 1dp dividers between data rows, with none after the last row.
        mRecyclerViewData.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_F1F3F8)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        // Paired with the unregister in onDestroy; until then, posted HomeRefreshEvent objects
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * 课表入口仅对有权限的用户可见
     */
    public void updateTimetableVisibility() {
        if (!AuthenticationUtils.hasPermission("app:kebiao:view")) {
            ivTimetable.setVisibility(View.GONE);
        } else {
            ivTimetable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 10秒内不重复刷新，从子页面返回时除外
        if (!fromSubPage && System.currentTimeMillis() - lastRefreshTime < 10000) {
            // A plain resume within 10000 ms of the last refresh stops here. With a refresh at
            // t=0, a resume at t=4000 ms returns, while a resume at t=12000 ms, or any resume
            // after a sub-page visit, reloads.
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        refreshData();
        updateTimetableVisibility();
        // firstLoad is cleared only after a refresh has actually run, and fromSubPage is consumed
        // by that same refresh.
        firstLoad = false;
        fromSubPage = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again uses the same 10-second throttle as onResume but ignores
        // fromSubPage and leaves firstLoad untouched.
        if (!hidden) {
            if (System.currentTimeMillis() - lastRefreshTime < 10000) {
                return;
            }
            lastRefreshTime = System.currentTimeMillis();
            refreshData();
            updateTimetableVisibility();
        }
    }

    private void refreshData() {
        // Office admins and shop managers get the period-based data section and the two title
        // timetable icons. Everyone else gets the timetable list with those icons hidden.
        if (UserHelper.isOfficeAdmin(getActivity()) || UserHelper.isShopManager(getActivity())) {
            mPresenter.loadHomeManager(firstLoad, periodType);
            llTimetable.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            ivTtleTimetable.setVisibility(View.VISIBLE);
            ivTtleTimetable2.setVisibility(View.VISIBLE);
        } else {
            mPresenter.loadHome(firstLoad);
            llTimetable.setVisibility(View.VISIBLE);
            ivTtleTimetable.setVisibility(View.GONE);
            ivTtleTimetable2.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHome(HomeEntity entity) {
        // Snapshot of the previous rows taken before the clear, so each schedule's expanded state
        // can be carried over to the new rows.
        List<HomeEntity.KebiaoResultListBean> oldList = new ArrayList<>();
        oldList.addAll(timetableList);
        timetableList.clear();
        // A null entity leaves the counters as they were and ends with an empty list, which brings
        // up the empty view below.
        if (entity != null) {
            tvKf.setText(String.valueOf(entity.getTopSummary().getCustomers()));
            tvXy.setText(String.valueOf(entity.getTopSummary().getStudents()));
            tvBg.setText(String.valueOf(entity.getTopSummary().getClasses()));
            // Badge rules: 0 or less hides the badge, 1 to 99 shows the number at text size 10,
            // and above 99 shows "99+" at size 9, so 150 becomes "99+".
            if (entity.getTopSummary().getUnknownStudentNum() > 0) {
                tvUnknownStudentNum.setText(String.valueOf(entity.getTopSummary().getUnknownStudentNum()));
                tvUnknownStudentNum.setVisibility(View.VISIBLE);
                if (entity.getTopSummary().getUnknownStudentNum() > 99) {
                    tvUnknownStudentNum.setText("99+");
                    tvUnknownStudentNum.setTextSize(9);
                } else {
                    tvUnknownStudentNum.setTextSize(10);
                }
            } else {
                tvUnknownStudentNum.setVisibility(View.GONE);
            }
            // Same badge rules for the UnknownDengjiNum counter.
            if (entity.getTopSummary().getUnknownDengjiNum() > 0) {
                tvUnknownDengjiNum.setVisibility(View.VISIBLE);
                tvUnknownDengjiNum.setText(String.valueOf(entity.getTopSummary().getUnknownDengjiNum()));
                if (entity.getTopSummary().getUnknownDengjiNum() > 99) {
                    tvUnknownDengjiNum.setText("99+");
                    tvUnknownDengjiNum.setTextSize(9);
                } else {
                    tvUnknownDengjiNum.setTextSize(10);
                }
            } else {
                tvUnknownDengjiNum.setVisibility(View.GONE);
            }

            if (entity.getKebiaoResultList() != null) {
                timetableList.addAll(entity.getKebiaoResultList());
                // A new row whose scheduleId matches an old row takes over that row's expand flag;
                // unmatched rows keep the flag the entity gave them. Each new row scans the old
                // list, so the work grows with the product of the two sizes.
                for (HomeEntity.KebiaoResultListBean tb : timetableList) {
                    for (HomeEntity.KebiaoResultListBean tb2 : oldList) {
                        if (tb2.getScheduleId().equals(tb.getScheduleId())) {
                            tb.setExpand(tb2.isExpand());
                            break;
                        }
                    }
                }
            }
        }
        timetableAdapter.notifyDataSetChanged();

        // Only an empty result installs the empty view; a non-empty result relies on
        // notifyDataSetChanged alone.
        if (timetableAdapter.getData().size() == 0) {
            showTimetableEmpty();
        }
    }

    @Override
    public void showHomeManager(HomeManagerEntity entity) {
        // A null entity empties the list, and a null topSummary skips the counters but still loads
        // the analysis rows.
        dataList.clear();
        if (entity != null) {
            if (entity.getTopSummary() != null) {
                tvKf.setText(entity.getTopSummary().getCustomers());
                tvXy.setText(entity.getTopSummary().getStudents());
                tvBg.setText(entity.getTopSummary().getClasses());
                // Same badge rules as in showHome: hidden at 0, the number at size 10 up to 99,
                // "99+" at size 9 above that.
                if (entity.getTopSummary().getUnknownStudentNum() > 0) {
                    tvUnknownStudentNum.setText(String.valueOf(entity.getTopSummary().getUnknownStudentNum()));
                    tvUnknownStudentNum.setVisibility(View.VISIBLE);
                    if (entity.getTopSummary().getUnknownStudentNum() > 99) {
                        tvUnknownStudentNum.setText("99+");
                        tvUnknownStudentNum.setTextSize(9);
                    } else {
                        tvUnknownStudentNum.setTextSize(10);
                    }
                } else {
                    tvUnknownStudentNum.setVisibility(View.GONE);
                }
                if (entity.getTopSummary().getUnknownDengjiNum() > 0) {
                    tvUnknownDengjiNum.setVisibility(View.VISIBLE);
                    tvUnknownDengjiNum.setText(String.valueOf(entity.getTopSummary().getUnknownDengjiNum()));
                    if (entity.getTopSummary().getUnknownDengjiNum() > 99) {
                        tvUnknownDengjiNum.setText("99+");
                        tvUnknownDengjiNum.setTextSize(9);
                    } else {
                        tvUnknownDengjiNum.setTextSize(10);
                    }
                } else {
                    tvUnknownDengjiNum.setVisibility(View.GONE);
                }
            }

            if (entity.getDataAnalyzeList() != null) {
                dataList.addAll(entity.getDataAnalyzeList());
            }
        }
        dataAdapter.notifyDataSetChanged();

        // With no rows, the content block is replaced by a no-data block sized to half the screen
        // height (960px on a 1920px screen), with its title hidden.
        if (dataAdapter.getData().size() == 0) {
            llDataNodata.setVisibility(View.VISIBLE);
            llDataContent.setVisibility(View.GONE);
            llDataNodata.setBackgroundResource(R.color.color_bg);
            llDataNodata.getLayoutParams().height = AppUtils.getScreenHeidth(getActivity()) / 2;
            TextView tvTitle = llDataNodata.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.GONE);
            TextView tvContent = llDataNodata.findViewById(R.id.tv_content);
            tvContent.setText(R.string.home_fragemnt_Nodata);
        } else {
            llDataNodata.setVisibility(View.GONE);
            llDataContent.setVisibility(View.VISIBLE);
        }
    }

    public void showTimetableEmpty() {
        // Inflated against the list's parent without attaching, so the view gets layout params
        // that the half-screen height change below can modify.
        View emptyView = LayoutInflater.from(mRecyclerViewTimetable.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewTimetable.getParent(), false);
        RelativeLayout relativeLayout = (RelativeLayout) emptyView;
        relativeLayout.setBackgroundResource(R.color.color_bg);
        relativeLayout.getLayoutParams().height = AppUtils.getScreenHeidth(getActivity()) / 2;
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.Pay_attention_to_it);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(getString(R.string.home_fragemnt_timetableNoData)));
        // Tapping the hint text opens the full timetable screen.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimetableActivity.start(getActivity());
            }
        });
        timetableAdapter.removeAllFooterView();
        timetableAdapter.setEmptyView(emptyView);
        mRecyclerViewTimetable.setAdapter(timetableAdapter);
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
    public void showError(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views. It re-reads the office info and reloads
     * data, bypasses the 10-second throttle and does not update lastRefreshTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeRefreshEvent event) {
        loadOfficeInfo();
        refreshData();
    }

    private void loadOfficeInfo() {
        // Both objects are read from device data under fixed keys; a missing one leaves its labels
        // showing their previous text.
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean companyListBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(getActivity(), "COMPANY_BEAN");
        if (officeListBean != null) {
            toolbarTitle.setText(officeListBean.getOfficeName());
            tvOfficeName.setText(officeListBean.getOfficeName());
        }
        if (companyListBean != null) {
            tvOfficeCompany.setText(companyListBean.getCompanyName());
        }
    }


    @OnClick(R.id.iv_timetable)
    void onClickTimetable() {
        TimetableActivity.start(getActivity());
    }

    /**
     * The student, class and customer shortcuts set fromSubPage after launching, so returning
     * forces a refresh; the clock-in and timetable shortcuts do not.
     */
    @OnClick(R.id.rl_student)
    void onClickStudent() {
        AppUtils.startActivity(getActivity(), StudentActivity.class);
        fromSubPage = true;
    }

    @OnClick(R.id.ll_class)
    void onClickClass() {
        AppUtils.startActivity(getActivity(), ClassActivity.class);
        fromSubPage = true;
    }

    @OnClick(R.id.iv_manual)
    void onClickClockIn() {
        AppUtils.startActivity(getActivity(), ClockInActivity.class);
    }

    @OnClick(R.id.rl_customer)
    void onClickCustomer() {
        AppUtils.startActivity(getActivity(), CustomerActivity.class);
        fromSubPage = true;
    }

    @OnClick(R.id.tv_sel_week)
    void onClickSelWeek(TextView textView) {
        // The popup is built on the first tap and reused. selectType runs only at creation; after
        // that the popup's radios keep the user's last choice.
        if (typePopup == null) {
            typePopup = new DataTypePopup(getActivity());
            typePopup.selectType(periodType);
            typePopup.setListener(new DataTypePopup.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(int type) {
                    // Each choice stores the period, relabels the button and reloads manager data,
                    // always passing true as the first argument whatever firstLoad is. A value
                    // outside 1 to 4 leaves the label unchanged.
                    periodType = type;
                    if (periodType == 1) {
                        textView.setText(R.string.this_Today);
                    } else if (periodType == 2) {
                        textView.setText(R.string.This_week);
                    } else if (periodType == 3) {
                        textView.setText(R.string.this_month);
                    } else if (periodType == 4) {
                        textView.setText(R.string.This_year);
                    }
                    mPresenter.loadHomeManager(true, periodType);
                }
            });
        }
        // Offsets place the popup 86dp left of and 10dp above its default position under the
        // button.
        typePopup.showAsDropDown(textView,
                -AppUtils.dip2px(getActivity(), 86),
                -AppUtils.dip2px(getActivity(), 10));
    }

    @OnClick(R.id.tv_gross_profit)
    void onClickGrossProfit(View view) {
        if (grossProfitPopup == null) {
            grossProfitPopup = new GrossProfitPopup(getActivity());
        }
        // Created on the first tap and reused, then placed 82dp left of and 5dp above its default
        // position under the anchor.
        grossProfitPopup.showAsDropDown(view,
                -AppUtils.dip2px(getActivity(), 82),
                -AppUtils.dip2px(getActivity(), 5));
    }

    /**
     * Both title icons open the timetable; refreshData makes them visible only for managers.
     */
    @OnClick({R.id.iv_title_timetable, R.id.iv_title_timetable2})
    void onClickTitleTimetable() {
        TimetableActivity.start(getActivity());
    }

}
