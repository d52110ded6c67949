/*
 * Lists notepad follow-up records with pull-to-refresh and paging, and opens a record in
 * NotepadActivity when it is tapped. The presenter is asked for records through loadRecords on
 * first load, on refresh and on load-more. It answers through showRecords, showLoading and
 * stopLoading, and records is the same list the adapter displays. An EventBus subscription, live
 * from initView to onDestroy, turns each PlaceholderHolderA event into a refresh. The add menu
 * item only closes the screen.
 */
package com.torremex.b.app.modules.notepad.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.PlaceholderHolderA;
import com.torremex.b.app.modules.notepad.di.component.NotepadRecordComponent;
import com.torremex.b.app.modules.notepad.di.module.NotepadRecordModule;
import com.torremex.b.app.modules.notepad.contract.NotepadListContract;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import com.torremex.b.app.modules.notepad.presenter.NotepadRecordPresenter;
import com.torremex.b.app.modules.notepad.ui.adapter.NotepadRecordAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotepadRecordActivity extends BaseToolbarActivity<NotepadRecordPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, NotepadListContract.View {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NotepadRecordAdapter adapter;

    /**
     * Shared with the adapter, so it is refilled in place before notifyDataSetChanged.
     */
    private List<NotepadRecordEntity> records = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview_refresh_paddingtop_10;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NotepadRecordComponent
                .builder()
                .appComponent(appComponent)
                .notepadRecordModule(new NotepadRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        adapter = new NotepadRecordAdapter(records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getHostActivity(), NotepadActivity.class);
                // The record is passed whole as a Serializable extra under the key NotepadDetails,
                // which the receiving screen must read with the same key; the cast throws at
                // runtime if the entity is not Serializable.
                intent.putExtra("NotepadDetails", (Serializable) records.get(position));
                AppUtils.startActivity(getHostActivity(), intent);
            }
        });
        // Registered here and unregistered in onDestroy, so a PlaceholderHolderA (a note changed)
        // reloads the list while this screen exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_add) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Initial load; it is the only call that passes true as the first argument.
        mPresenter.loadRecords(true, true);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more differ only in the second argument.
        mPresenter.loadRecords(false, true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadRecords(false, false);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // When the swipe spinner is showing, only it is stopped and the progress dialog is left
        // alone; otherwise the dialog is dismissed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getHostActivity(), message);
    }

    @Override
    public void showRecords(PageData<NotepadRecordEntity> data) {
        // Every page replaces the list contents rather than appending to them.
        records.clear();
        if (data.getList() != null) {
            records.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        // Load-more stays on only while getPage() is below getPageSize(). For example, page 1 with
        // page size 10 re-arms it and marks the current load finished, while page 10 with size 10
        // turns it off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        // The empty view is installed only when no records remain after the load.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    public void showEmptyView(){

        // Reuses the shared no-data layout with text specific to records; unlike the student
        // screen, its action button is left as the layout defines it.
        View empty = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);


        ((TextView)empty.findViewById(R.id.tv_title)).setText(R.string.The_system_has_no_follow_up_records);
        ((TextView)empty.findViewById(R.id.tv_content)).setText(R.string.The_efficiency_of_enrollment_depends_on_the_level_of_understanding_of_the_customer);

        // Footers are removed so they do not show alongside the empty view.
        adapter.removeAllFooterView();

        adapter.setEmptyView(empty);

        mRecyclerView.setAdapter(adapter);



    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceholderHolderA event) {
        onRefresh();
    }

}
