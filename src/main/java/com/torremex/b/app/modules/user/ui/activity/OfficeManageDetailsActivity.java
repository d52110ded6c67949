/*
 * Shows one company's master name, mobile and count, taken from the CompanyEntity passed under
 * "CompanyObj", and loads that company's finance into three paged panels for last month, this
 * month and this year. A finance presenter is injected first, initView builds the pages, and
 * initData reads the extra and requests finance by company id; the answer comes back through
 * showFinanceData. The held company is forwarded to the edit screen and patched in place when an
 * edit event arrives over EventBus, which is registered in initView and unregistered in onDestroy.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.di.component.DaggerFinanceComponent;
import com.torremex.b.app.modules.finance.di.module.FinanceModule;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.presenter.FinancePresenter;
import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeManageDetailsActivity extends BaseToolbarActivity<FinancePresenter> implements FinanceContract.View {


    @BindView(R.id.tv_masterName)
    TextView mTvMasterName;
    @BindView(R.id.tv_masterMobile)
    TextView mTvMasterMobile;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Stays null when the intent has no "CompanyObj" extra. In that case initData sets no labels
     * and requests no finance.
     */
    private CompanyEntity company;

    private LinearLayout lastMonthPanel,monthPanel,yearPanel;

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

    private List<View> pageViews = new ArrayList<>();
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The finance component injects a FinancePresenter into mPresenter, which initData uses to
        // load this company's figures.
        DaggerFinanceComponent
                .builder()
                .initialize(appComponent)
                .financeModule(new FinanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_office_manage_details;
    }

    @Override
    public void initView() {

        // Each period gets its own inflation of the shared finance layout, with no parent, and a
        // tag holding the period label. Label lookups are scoped to the panel because all panels
        // reuse ids tv_1_1 to tv_1_6.
        lastMonthPanel = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        lastMonthPanel.setTag(getString(R.string.Last_month));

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


        // Order is last month, this month, this year, so setCurrentItem(1) opens on this month.
        pageViews.add(lastMonthPanel);
        pageViews.add(monthPanel);
        pageViews.add(yearPanel);

        FinanceActivity.FinanceAdapter pagerAdapter = new FinanceActivity.FinanceAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set first.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(1);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must hold a Serializable CompanyEntity; without it company keeps its null
        // value.
        if (getIntent().hasExtra("CompanyObj")){
            company = (CompanyEntity) getIntent().getSerializableExtra("CompanyObj");
        }
        if (company != null) {
            setTitle(company.getName());
            // The count is shown as the raw string, so no parsing happens here, unlike the summed
            // count on the list screen.
            mTvCount.setText(company.getCount());
            mTvMasterName.setText(company.getMasterName());
            mTvMasterMobile.setText(company.getMasterMobile());
            // Finance is requested for this company's id only, and the result comes back through
            // showFinanceData.
            mPresenter.loadFinance(company.getCompanyId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit button is inflated only for users holding "app:company:edit"; returning true
        // still lets the menu show.
        if (AuthenticationUtils.hasPermission("app:company:edit")) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Editing reuses the add-company screen and passes the held company under the same
            // "CompanyObj" key used to open this screen.
            Intent intent = new Intent(this,OfficeAddCompanyActivity.class);
            intent.putExtra("CompanyObj",company);
            AppUtils.startActivity(this,intent);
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


    @Override
    public void showFinanceData(ResultData<FinanceEntity> data) {
        // Each label reads currency symbol, a space and the value, as on the list screen. Every
        // line calls getData(), so the payload must be non-null.
        lastMonthIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastMonthIncome());
        lastMonthReallyIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastMonthReallyIncome());
        lastMonthDixin.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastDixinMonth());
        lastMonthKeshifei.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastKeshifeiMonth());
        lastMonthTicheng.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastTichengMonth());
        lastMonthLiRun.setText(getString(R.string.currency_symbol)+" " + data.getData().getLastLiRunMonth());


        monthIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getMonthIncome());
        monthReallyIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getMonthReallyIncome());
        monthDixin.setText(getString(R.string.currency_symbol)+" " + data.getData().getDixinMonth());
        monthKeshifei.setText(getString(R.string.currency_symbol)+" " + data.getData().getKeshifeiMonth());
        monthTicheng.setText(getString(R.string.currency_symbol)+" " + data.getData().getTichengMonth());
        monthLiRun.setText(getString(R.string.currency_symbol)+" " + data.getData().getLiRunMonth());

        yearIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getYearIncome());
        yearReallyIncome.setText(getString(R.string.currency_symbol)+" " + data.getData().getYearReallyIncome());
        yearDixin.setText(getString(R.string.currency_symbol)+" " + data.getData().getDixinYear());
        yearKeshifei.setText(getString(R.string.currency_symbol)+" " + data.getData().getKeshifeiYear());
        yearTicheng.setText(getString(R.string.currency_symbol)+" " + data.getData().getTichengYear());
        yearLiRun.setText(getString(R.string.currency_symbol)+" " + data.getData().getLiRunYear());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Closes on either code, otherwise applies the edited company data to the screen and the held entity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyAddHolder holder) {
        // Either defaultCode or defaultType closes the screen. Any other event changes the screen
        // only when it carries company data.
        if (holder != null && (holder.getCode() == CompanyAddHolder.defaultCode || holder.getCode() == CompanyAddHolder.defaultType)) {
            finish();
        } else {
            if (holder != null && holder.getCompanyAdd() != null) {
                // Updates the title and both labels, then copies six fields into the held company
                // so that a later edit tap forwards the edited values. The count label and company
                // id are left as they were.
                setTitle(holder.getCompanyAdd().getCompanyName());
                mTvMasterName.setText(holder.getCompanyAdd().getUserName());
                mTvMasterMobile.setText(holder.getCompanyAdd().getUserMobile());
                company.setName(holder.getCompanyAdd().getCompanyName());
                company.setMasterMobile(holder.getCompanyAdd().getUserMobile());
                company.setMasterName(holder.getCompanyAdd().getUserName());
                company.setUserBasicSalary(holder.getCompanyAdd().getUserBasicSalary());
                company.setUserRoyaltyRatePercent(holder.getCompanyAdd().getUserRoyaltyRatePercent());
                company.setRemaks(holder.getCompanyAdd().getRemaks());
            }
        }
    }
}
