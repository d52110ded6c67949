/*
 * Lists previously sent notifications page by page. The presenter's loadHistory fetches a page and
 * calls showHistory. showHistory puts the rows into historyList, the same list the adapter
 * renders, then notifies the adapter and decides whether paging continues. The initial load and
 * pull-to-refresh request page one; the adapter's load-more callback asks for the next page.
 * stopLoading ends whichever indicator is active: the swipe spinner or the progress dialog.
 */
package com.torremex.b.app.modules.notice.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.di.DaggerNoticeHistoryComponent;
import com.torremex.b.app.modules.notice.di2.NoticeHistoryModule;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.modules.notice.presenter.NoticeHistoryPresenter;
import com.torremex.b.app.modules.notice.ui.adapter.NoticeHistoryAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeHistoryActivity extends BaseToolbarActivity<NoticeHistoryPresenter>  implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, NoticeHistoryContract.View  {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    private NoticeHistoryAdapter adapter;
    /**
     * Shared by reference with the adapter, so changes here appear on screen after
     * notifyDataSetChanged.
     */
    private List<NoticeHistoryEntity> historyList = new ArrayList<>();
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNoticeHistoryComponent
                .builder()
                .appComponent(appComponent)
                .noticeHistoryModule(new NoticeHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview_refresh;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load starts at page 1, as pull-to-refresh does; load-more passes (false, false)
        // for the next page.
        mPresenter.loadHistory(false,true);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeHistoryAdapter(this,historyList);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showHistory(PageData<NoticeHistoryEntity> pageData, boolean loadMore) {
        // When the flag is true, the page replaces the current rows; when false, it is appended
        // after them.
        if (loadMore){
            historyList.clear();
        }
        // A null page list adds nothing, but the adapter is still refreshed and the paging state
        // below is still updated.
        if (pageData.getList() != null){
            historyList.addAll(pageData.getList());
        }
        adapter.notifyDataSetChanged();
        // Paging stays on while page is below pageSize. For example, page 2 with pageSize 10 keeps
        // load-more enabled and marks the current load complete. Page 10 with pageSize 10 turns
        // load-more off.
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        }else if (adapter.isLoadMoreEnable()){
            adapter.setEnableLoadMore(false);
        }
        // Checked after the rows are added, on the adapter's data, which is historyList itself.
        if (adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // The load-more footer is removed so it does not sit under the empty layout. The adapter
        // is then set again so the list redraws with the empty view.
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // A swipe refresh owns the spinner, so only the spinner is stopped. Otherwise the progress
        // dialog opened by showLoading is closed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadHistory(false,false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadHistory(false,true);
    }
}
