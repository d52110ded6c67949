/*
 * Shows four passed-in title and value strings above a paged list of entries. initView copies the
 * title1, title2, value1 and value2 extras into their text views and sets up the list. Loading
 * then works as on ClockInHistoryActivity: the same ClockInHistoryPresenter calls showHistory for
 * the first page and for each further page. Tapping the total toggles the list, the menu opens
 * ClockInHistoryActivity, and destruction posts an IdHolder(4) event on EventBus.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.b.app.R;
import com.torremex.b.app.event.IdHolder;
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

import org.greenrobot.eventbus.EventBus;

public class ClockInSuccessActivity extends BaseToolbarActivity<ClockInHistoryPresenter> implements ClockInHistoryContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title_2)
    TextView mTvTitle2;
    @BindView(R.id.tv_value_1)
    TextView mTvValue1;
    @BindView(R.id.tv_value_2)
    TextView mTvValue2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Read only in initView; a missing extra gives null, which the TextView shows as empty text.
     */
    private String title1, title2, value1, value2;

    /**
     * Shared with the adapter and changed in place before each notifyDataSetChanged.
     */
    private List<ClockInHistoryEntity> historyList = new ArrayList<>();
    private ClockInHistoryAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Uses the same component and module as ClockInHistoryActivity, so this screen receives a
        // ClockInHistoryPresenter and the same paging calls.
        DaggerClockInHistoryComponent
                .builder()
                .appComponent(appComponent)
                .clockInHistoryModule(new ClockInHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_clockin_success;
    }

    @Override
    public void initView() {
        title1 = getIntent().getStringExtra("title1");
        title2 = getIntent().getStringExtra("title2");
        value1 = getIntent().getStringExtra("value1");
        value2 = getIntent().getStringExtra("value2");
        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvValue1.setText(value1);
        mTvValue2.setText(value2);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clockin_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            AppUtils.startActivity(this, ClockInHistoryActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHistory(PageData<ClockInHistoryEntity> data, boolean clear) {
        // The first page, requested from initData with clear true, replaces the list; pages from
        // onLoadMoreRequested append to it.
        if (clear) {
            historyList.clear();
        }
        if (data.getList() != null) {
            historyList.addAll(data.getList());
        }
        // Counts the loaded entries using its own string resource, so three pages of 10 show 30.
        mTvTotal.setText(getString(R.string.Signed_in_today_x, historyList.size()));
        adapter.notifyDataSetChanged();
        // Load more stays on while getPage() is below getPageSize(), for example page 2 with
        // pageSize 10; at page 10 it is turned off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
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

    /**
     * Hides or shows only the list; the total line itself stays visible, so it can be tapped again
     * to undo.
     */
    @OnClick(R.id.tv_total)
    void onClickTotal() {
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy; ClockInActivity's subscriber ignores id 4 and keeps its
        // current fragment.
        EventBus.getDefault().post(new IdHolder(4));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
