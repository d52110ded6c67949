/*
 * Lists clock-in history page by page. Dagger injects a ClockInHistoryPresenter whose view is this
 * activity. initData asks it for the first page with clear true, and each later scroll to the end
 * calls onLoadMoreRequested, which asks again with clear false. The presenter answers through
 * showHistory, which appends into historyList, the list the adapter was built on. It then
 * refreshes the count and decides whether loading more stays enabled.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.clockin.di.component.DaggerClockInHistoryComponent;
import com.torremex.b.app.modules.clockin.di.ClockInHistoryModule;
import com.torremex.b.app.modules.clockin.model.entity.ClockInHistoryEntity;
import com.torremex.app.modules.clockin.presenter.ClockInHistoryPresenter;
import com.torremex.b.app.modules.clockin.ui.adapter.ClockInHistoryAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ClockInHistoryActivity extends BaseToolbarActivity<ClockInHistoryPresenter> implements ClockInHistoryContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Shared with the adapter and changed in place, so each change has to be followed by
     * notifyDataSetChanged.
     */
    private List<ClockInHistoryEntity> historyList = new ArrayList<>();
    private ClockInHistoryAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which both initData and onLoadMoreRequested call.
        DaggerClockInHistoryComponent
                .builder()
                .appComponent(appComponent)
                .clockInHistoryModule(new ClockInHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_clockin_history;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ClockInHistoryAdapter(historyList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color_55dddddd).showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getClockInHistory(true);
    }

    @Override
    public void showHistory(PageData<ClockInHistoryEntity> data, boolean clear) {
        // clear is true only from initData, so the first page replaces anything held; pages from
        // onLoadMoreRequested append.
        if (clear) {
            historyList.clear();
        }
        // A null page list adds nothing, but the count, the paging switch and the empty check
        // still run.
        if (data.getList() != null) {
            historyList.addAll(data.getList());
        }
        // Counts the entries loaded so far rather than any server total: after two pages of 10 it
        // shows 20.
        mTvTotal.setText(getString(R.string.clock_in_today_x, historyList.size()));
        adapter.notifyDataSetChanged();
        // Worked example: page 1 with pageSize 10 keeps load more on and ends the current loading
        // state through loadMoreComplete, while page 10 with pageSize 10 switches it off. The
        // listener is bound to mRecyclerView again on every such page.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        // When the adapter holds no entries after the update, the empty view is shown in place of
        // the list.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    // 空View
    public void showEmptyView() {
        // Inflated against the RecyclerView's parent only for its layout params, with attachToRoot
        // false; the adapter then takes it as its empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.No_class_attendance_today);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.If_you_dont_have_a_class_there_is_no_income_Lets_start_the_class);
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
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
        AppUtils.makeText(this, message);
    }

    // Load the next page
    @Override
    public void onLoadMoreRequested() {
        mPresenter.getClockInHistory(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
