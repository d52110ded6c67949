/*
 * Shows a paged, pull-to-refresh list of customers fetched through CustomerPresenter, and opens a
 * detail screen on a row tap or the dialer on a tap inside a row. The presenter comes from Dagger
 * in setupActivityComponent and is driven by loadCustomers with two flags for the first load,
 * pull-to-refresh and load more. It answers through showCustomerPage, showLoading and stopLoading,
 * which reset or append to customerList, the list the adapter renders. An IntValueHolderC event on
 * the EventBus triggers the same reload as pull-to-refresh, and the registration made in initView
 * is undone in onDestroy.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.torremex.b.app.event.IntValueHolderC;
import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.di.component.DaggerCustomerComponent;
import com.torremex.b.app.modules.customer.di.module.CustomerModule;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.presenter.CustomerPresenter;
import com.torremex.b.app.modules.customer.ui.adapter.CustomerListAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener, load-more listener and contract view, so the swipe layout, the
 * adapter and the presenter all call back into the methods below.
 */
public class CustomerActivity extends BaseToolbarActivity<CustomerPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AddCustomerContract.View{

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Handed to the adapter in initView; showCustomerPage changes this list in place instead of
     * giving the adapter a new one.
     */
    private List<CustomerEntity> customerList = new ArrayList<>();

    private CustomerListAdapter adapter;
    /**
     * Taken from the "isShowAdd" extra, defaulting to true; when false, onCreateOptionsMenu
     * inflates nothing, so both the add and the query items are hidden.
     */
    private boolean showAdd = true;

    /**
     * Passed to PermissionUtils.callPhone for the dial action and set to null in onDestroy.
     */
    RxPermissions permissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component with this activity handed to CustomerModule, then
        // injects into this activity.
        DaggerCustomerComponent.builder()
                .appComponent(appComponent)
                .customerModule(new CustomerModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }

    @Override
    public void initView() {

        showAdd = getIntent().getBooleanExtra("isShowAdd", true);

        // Created before any data arrives; because it wraps customerList, later updates only need
        // notifyDataSetChanged.
        adapter = new CustomerListAdapter(CustomerActivity.this, customerList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 列表分割线
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(CustomerActivity.this)
                .colorResId(R.color.divider_color_55dddddd)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        // The id and name go under the USER_ID and USER_NAME keys that CustomerDetailsActivity
        // reads in its initView.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerEntity c = (CustomerEntity) adapter.getData().get(position);
                Intent intent = new Intent(CustomerActivity.this,CustomerDetailsActivity.class);
                intent.putExtra("USER_ID",c.getUserId());
                intent.putExtra("USER_NAME",c.getName());
                AppUtils.startActivity(CustomerActivity.this,intent);
            }
        });
        // The dialer intent is sent only after PermissionUtils reports the permission as granted;
        // both failure callbacks are empty, so a denial leaves the tap with no effect.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The row is looked up when the permission result arrives, using the
                        // position captured at tap time.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((CustomerEntity) adapter.getData().get(position)).getMobile()));
                        startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, permissions);


            }
        });
        // Must run after setOnItemClickListener above, because it may clear that listener; if it
        // ran earlier, the listener would be set again.
        initPermission();

        // Lets onMessageEvent receive IntValueHolderC posts; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Without the detail permission, the row tap is disabled, while the dial action on child views
     * stays.
     */
    @Override
    public void initPermission() {
        // 没权限 删除事件
        if (!AuthenticationUtils.hasPermission("app:dengji:detail")) {

            // 删除详情事件
            adapter.setOnItemClickListener(null);
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First load; the same call is made with (false, true) on pull-to-refresh and with (false,
        // false) on load more.
        mPresenter.loadCustomers(true, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadCustomers(false, true);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // When the swipe spinner is active, only it is stopped; otherwise the progress dialog
        // started by showLoading is dismissed.
        if (mSwipeRefreshLayout !=null && mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }else{
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showAdd){
            getMenuInflater().inflate(R.menu.menu_query_and_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items come from menu_query_and_add, so neither one can be reached when showAdd is
        // false.
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this,AddCustomerActivity.class);
            return true;
        }
        // The query item of menu_query_and_add searches the customers by name.
        if (item.getItemId() == R.id.action_query) {
            AppUtils.startActivity(this, QueryCustomerActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCustomerPage(PageData<CustomerEntity> obj, boolean isRefresh) {
        // A refresh replaces the rows; otherwise the new page is appended after the rows already
        // shown.
        if (isRefresh) {
            customerList.clear();
        }

        // A null or empty page adds nothing but still goes through the load-more update below.
        if (obj.getList() != null && obj.getList().size() > 0) {
            customerList.addAll(obj.getList());
        }
        //判断是否已加载完成
        if (obj.getPage() < obj.getPageSize()) {
            // Taken while the page number is below pageSize, e.g. page 1 with pageSize 10; the
            // listener is registered again and the pending load-more is marked complete so a later
            // scroll can ask for another page.
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            // Taken once the page number reaches pageSize, e.g. page 10 with pageSize 10, which
            // switches off further load-more requests.
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }
        // customerList is the adapter's data, so this redraw shows the cleared or appended rows.
        adapter.notifyDataSetChanged();

        // Checked on the adapter's data after the update, so an empty refresh or an empty first
        // page both switch to the empty view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }


    }

    public void showEmptyView(){
        // Inflated against the RecyclerView's parent for its layout params but not attached to it;
        // the adapter hosts the view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.Customer_list_is_empty);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Add_potential_customers_to_the_system_and_you_will_find_enrollment_so_simple);

        // Footers are removed so only the empty view shows, and the adapter is set again so the
        // RecyclerView rebinds with the empty view.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCustomers(false, false);
    }


    /**
     * 自动刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderC event) {
        // Runs the same reload as pull-to-refresh.
        onRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.permissions = null;
        // Pairs with the register call in initView so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
