/*
 * Shows a paged, pull-to-refresh list of history entries for a user and a history type, both taken
 * from the fragment arguments. initData builds the adapter over a shared list and starts the first
 * load, while swipe refresh and the adapter's load-more callback ask the presenter for more.
 * showUserHistory receives each page, replaces or appends rows, and turns load-more on or off.
 * When the list ends up empty, an empty view with a type-specific hint is shown.
 */
package com.torremex.b.app.modules.user.ui.fragment;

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
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import com.torremex.app.modules.user.component.HistoryFragmentComponentImpl;
import com.torremex.b.app.modules.user.di.module.UserHistoryModule;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;
import com.torremex.app.modules.user.presenter.UserHistoryPresenter;
import com.torremex.b.app.modules.user.ui.adapter.UserHistoryAdapter;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<UserHistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, UserHistoryContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shared with the adapter; showUserHistory clears it only on refresh and appends to it
     * otherwise.
     */
    private List<UserHistoryEntity> historyList = new ArrayList<>();
    private UserHistoryAdapter adapter = null;

    private String type;
    private String userId;
    /**
     * Second line of the empty view, chosen by type in initData; a type other than "1" to "5"
     * leaves it null.
     */
    private String emptyHint;

    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        HistoryFragmentComponentImpl.builder()
                .setAppComponent(appComponent).setModule(new UserHistoryModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_history, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires an arguments Bundle; a missing key yields a null type or user id, which is
        // passed to the presenter unchanged.
        type = getArguments().getString("TYPE");
        userId = getArguments().getString("USER_ID");

        adapter = new UserHistoryAdapter(getActivity(),historyList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.divider_color_55dddddd)
                        .showLastDivider()
                        .size(getActivity().getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                        .build());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first flag is true only on this initial call; the second is true here and in
        // onRefresh and false in onLoadMoreRequested.
        mPresenter.loadHistory(true,true,type,userId);

        // Each type code from "1" to "5" picks one hint string, which is read only when
        // showEmptyView runs.
        if("1".equals(type)){
            emptyHint = getString(R.string.Not_registered_potential_customers);
        }else if("2".equals(type)){
            emptyHint = getString(R.string.Did_not_operate_the_student_registration);
        }else if("3".equals(type)){
            emptyHint = getString(R.string.Did_not_operate_the_student_punch);
        }else if("4".equals(type)){
            emptyHint = getString(R.string.No_student_information_modified);
        }else if("5".equals(type)){
            emptyHint = getString(R.string.Student_information_has_not_been_deleted);
        }


    }

    @Override
    public void onLoadMoreRequested() {
        // Both flags false: the next page is requested and later appended.
        mPresenter.loadHistory(false,false,type,userId);
    }

    @Override
    public void onRefresh() {
        // Second flag true as on the initial load, first flag false.
        mPresenter.loadHistory(false,true,type,userId);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // During a pull-to-refresh only the swipe spinner is stopped; the progress dialog is
        // dismissed only when no refresh is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(),message);
    }

    public void showEmptyView(){
        // Inflated with the RecyclerView's parent for layout parameters but not attached to it;
        // the adapter shows it when it has no data.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        // The icon is hidden, so only the generic title and the type-specific hint show.
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.Everything_is_empty);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(emptyHint);
        // Footers are dropped and the adapter is set again so the RecyclerView rebuilds with the
        // empty view.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showUserHistory(PageData<UserHistoryEntity> pageData,boolean isRefresh) {
        // A refresh page replaces all rows; any other page is appended to those already loaded.
        if(isRefresh) historyList.clear();
        if(pageData.getList() != null) historyList.addAll(pageData.getList());
        adapter.notifyDataSetChanged();
        // Load-more stays on while the page number is below the page size: page 2 with pageSize 10
        // enables it and ends the current load-more round, while page 10 with pageSize 10 switches
        // it off if it was on.
        if(pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            // The load-more listener is registered again on each such page, after the new rows are
            // in the adapter.
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        }else if(adapter.isLoadMoreEnable()){
            adapter.setEnableLoadMore(false);
        }

        // Checked on the adapter's data after the merge, so a refresh that returns no rows shows
        // the empty view.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }
}
