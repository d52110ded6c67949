/*
 * Screen that shows finance figures on three swipeable tabbed pages: last month, this month and
 * this year. initView inflates the same item layout three times and caches six TextViews per page.
 * It tags each page with its tab title and opens on this month. initData reads the stored company
 * id and asks the presenter to load. The presenter then calls back showLoading, stopLoading,
 * showMessage and showFinanceData, and the last fills all eighteen TextViews through formatAmount.
 */
package com.torremex.b.app.modules.finance.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.di.component.DaggerFinanceComponent;
import com.torremex.b.app.modules.finance.di.module.FinanceModule;
import com.torremex.b.app.modules.finance.model.entity.FinanceEntity;
import com.torremex.b.app.modules.finance.presenter.FinancePresenter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends BaseToolbarActivity<FinancePresenter> implements FinanceContract.View {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Each group of six maps, in order, to tv_1_1 through tv_1_6 of one inflated page; initView
     * sets them and showFinanceData writes them.
     */
    TextView lastMonthIncomeText;
    TextView lastMonthReallyIncomeText;
    TextView lastMonthDixinText;
    TextView lastMonthKeshifeiText;
    TextView lastMonthTichengText;
    TextView lastMonthLiRunText;

    TextView monthIncomeText;
    TextView monthReallyIncomeText;
    TextView monthDixinText;
    TextView monthKeshifeiText;
    TextView monthTichengText;
    TextView monthLiRunText;

    TextView yearIncomeText;
    TextView yearReallyIncomeText;
    TextView yearDixinText;
    TextView yearKeshifeiText;
    TextView yearTichengText;
    TextView yearLiRunText;


    private LinearLayout lastMonthView;
    private LinearLayout thisMonthView;
    private LinearLayout thisYearView;

    /**
     * Page order is fixed: index 0 last month, 1 this month, 2 this year; setCurrentItem(1) and
     * the tab titles depend on it.
     */
    private List<View> pageViews = new ArrayList<>();


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_finance;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the view into FinanceModule and injects mPresenter, which
        // initData uses.
        DaggerFinanceComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .financeModule(new FinanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Inflated with no parent; the adapter attaches the page to the pager itself in
        // instantiateItem.
        lastMonthView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        // The tag is the tab title that getPageTitle returns.
        lastMonthView.setTag(getString(R.string.Last_month));
        lastMonthIncomeText = (TextView) lastMonthView.findViewById(R.id.tv_1_1);
        lastMonthReallyIncomeText = (TextView) lastMonthView.findViewById(R.id.tv_1_2);
        lastMonthDixinText = (TextView) lastMonthView.findViewById(R.id.tv_1_3);
        lastMonthKeshifeiText = (TextView) lastMonthView.findViewById(R.id.tv_1_4);
        lastMonthTichengText = (TextView) lastMonthView.findViewById(R.id.tv_1_5);
        lastMonthLiRunText = (TextView) lastMonthView.findViewById(R.id.tv_1_6);

        thisMonthView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        thisMonthView.setTag(getString(R.string.this_month));
        monthIncomeText = (TextView) thisMonthView.findViewById(R.id.tv_1_1);
        monthReallyIncomeText = (TextView) thisMonthView.findViewById(R.id.tv_1_2);
        monthDixinText = (TextView) thisMonthView.findViewById(R.id.tv_1_3);
        monthKeshifeiText = (TextView) thisMonthView.findViewById(R.id.tv_1_4);
        monthTichengText = (TextView) thisMonthView.findViewById(R.id.tv_1_5);
        monthLiRunText = (TextView) thisMonthView.findViewById(R.id.tv_1_6);

        thisYearView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_finance,null);
        yearIncomeText = (TextView) thisYearView.findViewById(R.id.tv_1_1);
        yearReallyIncomeText = (TextView) thisYearView.findViewById(R.id.tv_1_2);
        yearDixinText = (TextView) thisYearView.findViewById(R.id.tv_1_3);
        yearKeshifeiText = (TextView) thisYearView.findViewById(R.id.tv_1_4);
        yearTichengText = (TextView) thisYearView.findViewById(R.id.tv_1_5);
        yearLiRunText = (TextView) thisYearView.findViewById(R.id.tv_1_6);
        // This page's title is set after its lookups, but still before setViewPager below builds
        // the tabs from getPageTitle.
        thisYearView.setTag(getString(R.string.This_year));

        //设置数据
        pageViews.add(lastMonthView);
        pageViews.add(thisMonthView);
        pageViews.add(thisYearView);

        // The adapter keeps this same list, so pages must not be added or removed after this
        // point.
        FinanceAdapter adapter = new FinanceAdapter(pageViews);
        mViewPager.setAdapter(adapter);
        // Bound after setAdapter so the tab strip can read the adapter's titles.
        mTabLayout.setViewPager(mViewPager);
        // Index 1 opens the screen on this month's page.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        // Starts the single load; the results arrive later through the FinanceContract.View
        // callbacks below.
        mPresenter.loadFinance(companyId);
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
    public void showFinanceData(ResultData<FinanceEntity> data) {
        // getData() is only reached after the presenter checked isSuccess. Each field is symbol,
        // space, value: a symbol S and value 1200.5 give "S 1200.5"; a missing value shows empty.
        lastMonthIncomeText.setText(formatAmount(data.getData().getLastMonthIncome()));
        lastMonthReallyIncomeText.setText(formatAmount(data.getData().getLastMonthReallyIncome()));
        lastMonthDixinText.setText(formatAmount(data.getData().getLastDixinMonth()));
        lastMonthKeshifeiText.setText(formatAmount(data.getData().getLastKeshifeiMonth()));
        lastMonthTichengText.setText(formatAmount(data.getData().getLastTichengMonth()));
        lastMonthLiRunText.setText(formatAmount(data.getData().getLastLiRunMonth()));

        // The this-month and this-year getters are named differently from the last-month ones
        // (getDixinMonth versus getLastDixinMonth), so each row must be matched by hand.
        monthIncomeText.setText(formatAmount(data.getData().getMonthIncome()));
        monthReallyIncomeText.setText(formatAmount(data.getData().getMonthReallyIncome()));
        monthDixinText.setText(formatAmount(data.getData().getDixinMonth()));
        monthKeshifeiText.setText(formatAmount(data.getData().getKeshifeiMonth()));
        monthTichengText.setText(formatAmount(data.getData().getTichengMonth()));
        monthLiRunText.setText(formatAmount(data.getData().getLiRunMonth()));

        yearIncomeText.setText(formatAmount(data.getData().getYearIncome()));
        yearReallyIncomeText.setText(formatAmount(data.getData().getYearReallyIncome()));
        yearDixinText.setText(formatAmount(data.getData().getDixinYear()));
        yearKeshifeiText.setText(formatAmount(data.getData().getKeshifeiYear()));
        yearTichengText.setText(formatAmount(data.getData().getTichengYear()));
        yearLiRunText.setText(formatAmount(data.getData().getLiRunYear()));
    }

    private String formatAmount(Object value) {
        // Only null gives an empty string; a zero amount is not null, so it still shows with the
        // symbol, using the value's own toString.
        return (value == null) ? "" : getString(R.string.currency_symbol) + " " + value;
    }

    /**
     * Adapter over a fixed list of prebuilt views; it is static, so it holds no reference to the
     * activity.
     */
    public static class FinanceAdapter extends PagerAdapter {
        private List<View> pages;

        public FinanceAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A page without a tag gets an empty tab title instead of a null.
            return (pages.get(position).getTag() == null) ? "" : pages.get(position).getTag().toString();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are only detached, never rebuilt, so the texts set by showFinanceData remain
            // when a page is added back.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this activity for resources and stored data.
        return this;
    }
}
