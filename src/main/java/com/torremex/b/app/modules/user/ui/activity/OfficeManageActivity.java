/*
 * Shows the office's company list, a combined student count and three paged finance summaries, and
 * sends taps on to the company detail, office edit and add-company screens. The presenter is
 * injected in setupActivityComponent. initView builds the list adapter and the last-month,
 * this-month and this-year pages, and initData asks the presenter for companies and finance, which
 * come back through showCompanies and showFinance. The companies list is shared by the adapter and
 * the item click handler, so both index the same rows. Company events from EventBus either close
 * the screen or reload the list; the activity receives them between registration in initView and
 * unregistration in onDestroy.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.user.contract.CompanyContract;
import com.torremex.app.modules.user.component.OfficeManageComponentImpl;
import com.torremex.b.app.modules.user.di.module.OfficeManageModule;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.app.modules.user.presenter.OfficeManagePresenter;
import com.torremex.b.app.modules.user.ui.adapter.OfficeManageAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeManageActivity extends BaseToolbarActivity<OfficeManagePresenter> implements CompanyContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_student_count)
    TextView tvStudentCount;
    @BindView(R.id.tv_officeName)
    TextView tvOfficeName;
    @BindView(R.id.tv_officePerson)
    TextView tvOfficePerson;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_finance)
    TextView tvFinance;


    private OfficeManageAdapter adapter; //适配器
    /**
     * Owned by this activity and handed to the adapter by reference. showCompanies refills it in
     * place and the click handler indexes it by adapter position, so it must be mutated rather
     * than replaced with a new list.
     */
    private List<CompanyEntity> companies = new ArrayList<CompanyEntity>();

    /**
     * These labels live in inflated page panels, not in the activity layout, so they are found by
     * id in initView rather than bound. They are null until initView runs, and showFinance writes
     * them.
     */
    TextView lastMonthIncome ;
    TextView lastMonthReallyIncome;
    TextView lastMonthDixin;
    TextView lastMonthKeshifei;
    TextView lastMonthTicheng;
    TextView lastMonthLiRun;

    TextView monthIncome;
    TextView monthReallyIncome;
    TextView monthDixin;
    TextView monthKeshifei;
    TextView monthTicheng;
    TextView monthLiRun;

    TextView yearIncome ;
    TextView yearReallyIncome;
    TextView yearDixin;
    TextView yearKeshifei;
    TextView yearTicheng;
    TextView yearLiRun;

    /**
     * Three separate inflations of the same finance layout, one per period, used as the pages of
     * mViewPager.
     */
    private LinearLayout lastMonthPanel,monthPanel,yearPanel;

    private List<View> pageViews = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with a module that wraps this view and injects the presenter
        // into mPresenter. initData calls mPresenter, so this must run first.
        OfficeManageComponentImpl.builder().initialize(appComponent)
                .officeManageModule(new OfficeManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_office_manage;
    }

    @Override
    public void initView() {
        // The adapter keeps the companies list itself, so it shows the rows as the list changes
        // after notifyDataSetChanged.
        adapter = new OfficeManageAdapter(companies);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
                .Builder(this)
                .colorResId(R.color.divider_color_55dddddd)
                .size(getResources()
                        .getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        // Opens the detail screen for the tapped row, passing the entity under "CompanyObj", the
        // same key OfficeManageDetailsActivity reads back with getSerializableExtra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OfficeManageActivity.this,OfficeManageDetailsActivity.class);
                intent.putExtra("CompanyObj",companies.get(position));
                AppUtils.startActivity(OfficeManageActivity.this,intent);
            }
        });


        // Inflated with no parent, so the panel stays detached until the ViewPager adds it as a
        // page. The tag holds the period's label text.
        lastMonthPanel = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        lastMonthPanel.setTag(getString(R.string.Last_month));

        // All three panels reuse the ids tv_1_1 to tv_1_6, so each lookup must be scoped to its
        // own panel to reach the right label.
        lastMonthIncome = lastMonthPanel.findViewById(R.id.tv_1_1);
        lastMonthReallyIncome = lastMonthPanel.findViewById(R.id.tv_1_2);
        lastMonthDixin = lastMonthPanel.findViewById(R.id.tv_1_3);
        lastMonthKeshifei = lastMonthPanel.findViewById(R.id.tv_1_4);
        lastMonthTicheng = lastMonthPanel.findViewById(R.id.tv_1_5);
        lastMonthLiRun = lastMonthPanel.findViewById(R.id.tv_1_6);


        monthPanel = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        monthPanel.setTag(getString(R.string.this_month));

        monthIncome = monthPanel.findViewById(R.id.tv_1_1);
        monthReallyIncome = monthPanel.findViewById(R.id.tv_1_2);
        monthDixin = monthPanel.findViewById(R.id.tv_1_3);
        monthKeshifei = monthPanel.findViewById(R.id.tv_1_4);
        monthTicheng = monthPanel.findViewById(R.id.tv_1_5);
        monthLiRun = monthPanel.findViewById(R.id.tv_1_6);


        yearPanel = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);

        yearIncome = yearPanel.findViewById(R.id.tv_1_1);
        yearReallyIncome = yearPanel.findViewById(R.id.tv_1_2);
        yearDixin = yearPanel.findViewById(R.id.tv_1_3);
        yearKeshifei = yearPanel.findViewById(R.id.tv_1_4);
        yearTicheng = yearPanel.findViewById(R.id.tv_1_5);
        yearLiRun = yearPanel.findViewById(R.id.tv_1_6);
        yearPanel.setTag(getString(R.string.This_year));


        // Page order is last month, this month, this year. setCurrentItem(1) below depends on this
        // order to open on this month.
        pageViews.add(lastMonthPanel);
        pageViews.add(monthPanel);
        pageViews.add(yearPanel);

        FinanceActivity.FinanceAdapter pagerAdapter = new FinanceActivity.FinanceAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set on the
        // pager before this call.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(1);

        // Paired with unregister in onDestroy. Registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Two independent requests; each result comes back through its own callback, showCompanies
        // or showFinance.
        mPresenter.loadCompanies();
        mPresenter.loadFinance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add button is inflated only for users holding "app:company:add". Returning true
        // still lets the menu show when nothing was inflated.
        if (AuthenticationUtils.hasPermission("app:company:add")) {

            getMenuInflater().inflate(R.menu.menu_user_manage_right_btn, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_submit is handled here; it opens the add-company screen, and every other
        // item goes to the base class.
        if (item.getItemId() == R.id.action_submit) {
            AppUtils.startActivity(this,OfficeAddCompanyActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public Activity getActivity() {
        return this;
    }

    /**
     * Opens the office edit screen; the click listener is attached by
     * OfficeManageActivity_ViewBinding.
     */
    @OnClick(R.id.ll_office)
    void onClickOffice() {
        AppUtils.startActivity(getActivity(), EditOfficeManageActivity.class);
    }


    @Override
    public void showFinance(ResultData<FinanceEntity> entityResultData) {

        // Each label reads currency symbol, a space, then the value, so a value of 1500 shows as
        // the symbol followed by " 1500". Every line calls getData(), so the result must carry a
        // non-null payload.
        lastMonthIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastMonthIncome());
        lastMonthReallyIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastMonthReallyIncome());
        lastMonthDixin.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastDixinMonth());
        lastMonthKeshifei.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastKeshifeiMonth());
        lastMonthTicheng.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastTichengMonth());
        lastMonthLiRun.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLastLiRunMonth());


        monthIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getMonthIncome());
        monthReallyIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getMonthReallyIncome());
        monthDixin.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getDixinMonth());
        monthKeshifei.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getKeshifeiMonth());
        monthTicheng.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getTichengMonth());
        monthLiRun.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLiRunMonth());

        yearIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getYearIncome());
        yearReallyIncome.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getYearReallyIncome());
        yearDixin.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getDixinYear());
        yearKeshifei.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getKeshifeiYear());
        yearTicheng.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getTichengYear());
        yearLiRun.setText(getString(R.string.currency_symbol)+" " + entityResultData.getData().getLiRunYear());

    }

    @Override
    public void showCompanies(PageData<CompanyEntity> pageData) {
        // Cleared first so that an empty or null result leaves no stale rows behind.
        companies.clear();
        if (pageData.getList()!= null && pageData.getList().size() > 0) {
            companies.addAll(pageData.getList());
            adapter.notifyDataSetChanged();

            // Sums the per-company counts as ints and writes the total to both count labels. For
            // example, counts "12" and "30" give 42. A count that is null or not a decimal integer
            // makes Integer.parseInt throw NumberFormatException.
            int studentCount = 0;
            for (CompanyEntity entity : pageData.getList()) {
                studentCount += Integer.parseInt(entity.getCount());
            }
            mTvCount.setText(String.valueOf(studentCount));
            tvStudentCount.setText(String.valueOf(studentCount));

            // The finance label's params are changed in place: the top margin is 10dp when the
            // list is visible and 20dp when it is hidden, and the side margins are 30dp in both
            // branches.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFinance.getLayoutParams();
            layoutParams.setMargins(AppUtils.dip2px(getActivity(),30),AppUtils.dip2px(getActivity(),10),AppUtils.dip2px(getActivity(),30),0);

            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFinance.getLayoutParams();
            layoutParams.setMargins(AppUtils.dip2px(getActivity(),30),AppUtils.dip2px(getActivity(),20),AppUtils.dip2px(getActivity(),30),0);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The office name and person come from objects stored on the device under these keys. Each
        // label is left unchanged when its object is absent.
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            tvOfficeName.setText(userOfficeListBean.getOfficeName());
        }
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userEntity != null){
            tvOfficePerson.setText(userEntity.getName());
        }




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Closes on the type code, otherwise reloads the company list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyAddHolder holder) {
        // A null holder, or any code other than defaultType, falls through to reloading the
        // company list.
        if (holder != null && holder.getCode() == CompanyAddHolder.defaultType) {
            finish();
        } else {
            mPresenter.loadCompanies();
        }
    }
}
