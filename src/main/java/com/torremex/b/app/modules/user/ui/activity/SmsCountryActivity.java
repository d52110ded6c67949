/*
 * Lets the user pick a country dialling code from a grouped list and sends the choice back as an
 * event. initData asks the presenter for the groups, and showSmsCountries flattens them into one
 * adapter list. While flattening, it records by flat position the floating section titles and the
 * side index bar letters. Touching a letter scrolls to its section; tapping a row posts the
 * country on the default EventBus and closes the screen.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.SmsCountryHolder;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import com.torremex.app.modules.user.component.SmsCountryComponentImpl;
import com.torremex.b.app.modules.user.di.module.SmsCountryModule;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.app.modules.user.presenter.SmsCountryPresenter;
import com.torremex.b.app.modules.user.ui.adapter.SmsCountryAdapter;
import com.torremex.b.app.widget.FloatingBarItemDecoration;
import com.torremex.b.app.widget.IndexBar;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SmsCountryActivity extends BaseToolbarActivity<SmsCountryPresenter> implements SmsCountryContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Both maps are keyed by the flat adapter position where a section starts; LinkedHashMap keeps
     * insertion order, which becomes the order of letters on the index bar.
     */
    private LinkedHashMap<Integer, String> sectionTitles = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> letterIndexes = new LinkedHashMap<>(); // 字母索引
    private SmsCountryAdapter adapter;
    private LinearLayoutManager layoutManager;

    private List<SmsCountryEntity> countryGroups = new ArrayList<>();
    /**
     * The single list the adapter displays; it is refilled in place and never replaced.
     */
    private List<SmsCountryEntity.SmsCountryListBean> countryList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SmsCountryComponentImpl
                .builder()
                .appComponent(appComponent)
                .smsCountryModule(new SmsCountryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        AppUtils.statuFullScreen(this);
        return R.layout.activity_sms_country;
    }

    @Override
    public void initView() {
        adapter = new SmsCountryAdapter(countryList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // The decoration gets the sectionTitles map that showSmsCountries fills later.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, sectionTitles));

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A linear search finds the first section whose letter matches; if two sections
                // share a letter the earlier one wins, and an unknown letter scrolls nowhere.
                for (Integer integer : letterIndexes.keySet()) {
                    if (letterIndexes.get(integer).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(integer, 0);
                        return;
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's country is sent as a SmsCountryHolder; UpdatePwdActivity's
                // subscriber uses it to set the dialling code.
                EventBus.getDefault().post(new SmsCountryHolder(countryList.get(position)));
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadCountries();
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
    public void showSmsCountries(PageData<SmsCountryEntity> data) {
        countryGroups.clear();
        // A null list is treated as empty.
        if (data.getList() != null) {
            countryGroups.addAll(data.getList());
        }
        sectionTitles.clear();
        letterIndexes.clear();
        countryList.clear();
        // idx counts the countries already flattened, so each group's start position equals the
        // total size of the groups before it. With a first group of 3 countries, then A with 2 and
        // B with 4, the maps get 0 for the commonly-used group with the arrow navigator, 3 for A
        // and 5 for B, and countryList holds 9 rows.
        int idx = 0;
        for (int i = 0; i < countryGroups.size(); i++) {
            // The first group is always labelled as commonly used rather than by its letter.
            if (i == 0) {
                sectionTitles.put(idx, getString(R.string.commonly_used));
                letterIndexes.put(idx, "↑");
            } else {
                letterIndexes.put(idx, countryGroups.get(i).getFirstLetter());
                sectionTitles.put(idx, countryGroups.get(i).getFirstLetter());
            }
            // A group with no countries leaves idx unchanged, so the next group's put reuses the
            // same key and replaces that title and letter.
            for (SmsCountryEntity.SmsCountryListBean countryBean : countryGroups.get(i).getSmsCountryList()) {
                idx++;
                countryList.add(countryBean);
            }
        }

        // Navigators are rebuilt from the letter map on each call, in section order.
        indexBar.setNavigators(new ArrayList<>(letterIndexes.values()));
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @OnClick(R.id.img_back)
    void onclickBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void showEmptyView() {

    }

}
