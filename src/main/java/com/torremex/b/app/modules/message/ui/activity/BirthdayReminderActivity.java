/*
 * Shows a paged list of birthday entries that the user can pull to refresh. setupActivityComponent
 * injects the presenter. initView wires the RecyclerView, the adapter and the swipe listener to
 * the birthdays list, and initData asks the presenter for the first page and for reminders.
 * Results come back through showMessages, which replaces or appends to the list and turns
 * load-more on or off from the page counters. Pull-to-refresh and load-more only call the
 * presenter again with different flags, and stopLoading dismisses whichever loading indicator is
 * active.
 */
package com.torremex.b.app.modules.message.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.di.DaggerBirthdayReminderComponent;
import com.torremex.b.app.modules.message.di.module.BirthdayReminderModule;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.presenter.BirthdayReminderPresenter;
import com.torremex.b.app.modules.message.ui.adapter.BirthdayReminderAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BirthdayReminderActivity extends BaseToolbarActivity<BirthdayReminderPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MessageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BirthdayReminderAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; showMessages clears and fills it, then
     * notifies the adapter.
     */
    private List<MessageEntity.BirthdayListBean> birthdays = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBirthdayReminderComponent
                .builder()
                .appComponent(appComponent)
                .birthdayReminderModule(new BirthdayReminderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        adapter = new BirthdayReminderAdapter(getActivity(),birthdays);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The activity itself handles pull-to-refresh; see onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Initial page request; only this call passes true as the first flag, while
        // pull-to-refresh and load-more pass false.
        mPresenter.loadBirthdays(true, true);
        mPresenter.loadReminders();

    }

    @Override
    public void showMessages(ResultData<MessageEntity> data, boolean isRefresh) {
        // A refresh replaces the content: earlier rows and any header views are dropped before the
        // new page is added.
        if(isRefresh){
            birthdays.clear();
            adapter.removeAllHeaderView();
        }

        // A null payload or null birthday list adds nothing, but the adapter is still notified and
        // the load-more state still updated.
        if(data.getData() != null && data.getData().getBirthdayList() != null)
            birthdays.addAll(data.getData().getBirthdayList());
        adapter.notifyDataSetChanged();

        // Load-more stays on while pages remain: pageNo 1 of pageTotal 3 re-arms the listener and
        // ends the current loading footer, while pageNo 3 of 3 turns load-more off.
        if (data.getPageNo() < data.getPageTotal()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable())
                adapter.setEnableLoadMore(false);
        }

        // When the adapter holds no rows after this update, a placeholder takes the list's place.
        if (adapter.getData().size() == 0)
            showEmptyView();
    }

    public void showEmptyView() {
        // Inflated against the RecyclerView's parent for layout parameters but not attached; the
        // adapter shows it as its empty view after the footers are removed.
        View notDataView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

        TextView tips = notDataView.findViewById(R.id.tv_content);
        tips.setText(R.string.BirthdayReminder_noData);

        adapter.removeAllFooterView();
        adapter.setEmptyView(notDataView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Next-page request, started by the load-more listener that showMessages arms.
        mPresenter.loadBirthdays(false,false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reload; the swipe spinner, not the progress dialog, shows progress here,
        // which is why stopLoading checks isRefreshing first.
        mPresenter.loadBirthdays(false, true);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Stops the swipe spinner when a pull-to-refresh is running and otherwise dismisses the
        // progress dialog opened by showLoading.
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
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return BirthdayReminderActivity.this;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_birthday_reminder;
    }

}
