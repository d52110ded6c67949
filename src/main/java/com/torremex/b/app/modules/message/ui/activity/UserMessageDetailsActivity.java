/*
 * Shows one sender's messages as a paged list that the user can pull to refresh, with delete and
 * drill-down actions. initView reads the sender id and name from the launching Intent, titles the
 * screen with the name and wires the adapter to the messages list. initData and the later refresh
 * and load-more calls pass the stored sender id to the presenter. Pages arrive in
 * showMessageDetails, which clears or appends and toggles load-more. Deleting a row goes from the
 * adapter's context menu to the presenter, and hideLoading reloads from the start.
 */
package com.torremex.b.app.modules.message.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInActivity;
import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.di.DaggerUserMessageDetailsComponent;
import com.torremex.b.app.modules.message.di.module.UserMessageDetailsModule;
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.modules.message.presenter.UserMessageDetailsPresenter;
import com.torremex.b.app.modules.message.ui.adapter.MessageDetailsAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UserMessageDetailsActivity extends BaseToolbarActivity<UserMessageDetailsPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MessageDetailsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageDetailsAdapter adapter;
    /**
     * Backing list for the adapter; item clicks index into it by position, so it must stay in the
     * same order as the adapter's rows.
     */
    private List<MessageDetailsEntity> messages = new ArrayList<>();

    /**
     * Set from Intent extras in initView; initData and the reload callbacks read sendUserId, so it
     * stays null until initView has run.
     */
    private String sendUserId;
    private String sendUserName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserMessageDetailsComponent
                .builder()
                .appComponent(appComponent)
                .userMessageDetailsModule(new UserMessageDetailsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initView() {
        sendUserId = getIntent().getStringExtra("SendUserId");
        sendUserName = getIntent().getStringExtra("SendUserName");
        setTitle(sendUserName);
        adapter = new MessageDetailsAdapter(this,messages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose module type is "6" react to a click: they open ClockInActivity
                // with that row's module type, module id and creation date as extras, and any
                // other type is ignored.
                if("6".equals(messages.get(position).getModuleType())) {
                    Intent intent = new Intent();
                    intent.putExtra("moduleType",messages.get(position).getModuleType());
                    intent.putExtra("moduleId",messages.get(position).getModuleId());
                    intent.putExtra("createDate",messages.get(position).getCreateDate());
                    intent.setClass(getActivity(), ClockInActivity.class);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnDeleteListener(new MessageDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(MessageDetailsEntity bean) {
                // The adapter hands over the row picked from its context menu; only its notice id
                // goes to the presenter, and the local list is not changed here.
                mPresenter.deleteMessageDetails(bean.getNoticeId());
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // First page for this sender; only this call passes true as the first flag.
        mPresenter.loadMessageDetails(true,true,sendUserId);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMessageDetails(false,false,sendUserId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reload, shown by the swipe spinner that stopLoading stops before it
        // falls back to the progress dialog.
        mPresenter.loadMessageDetails(false, true,sendUserId);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        else
            stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showMessageDetails(PageData<MessageDetailsEntity> data, boolean isRefresh) {
        // A refresh empties the list before the new page is added; otherwise the page is appended
        // to the rows already shown.
        if(isRefresh){
            messages.clear();
        }

        // A null page list adds nothing, but the adapter is still notified and the load-more state
        // still updated.
        if(data.getList() != null)
            messages.addAll(data.getList());
        adapter.notifyDataSetChanged();

        // Load-more stays armed while the page value is below the page-size value: page 1 with
        // pageSize 10 keeps it on, and page 10 with pageSize 10 turns it off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }

        adapter.getData().size();
    }

    @Override
    public void hideLoading() {
            // Runs the same reload as pull-to-refresh, so every hideLoading call fetches this
            // sender's first page again.
            onRefresh();
    }

    @Override
    public Activity getActivity() {
        return UserMessageDetailsActivity.this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_message;
    }

}
