/*
 * Shows a paged, pull-to-refresh list of employees and lets the user open an employee's details,
 * dial an employee, or open the add screen. Dagger injects the presenter and RxPermissions. The
 * presenter's loadEmployees runs on first load, on refresh, on load-more and on an IntValueHolderD
 * event, and it answers through showLoading, stopLoading, showMessage and showEmployees. Clicks on
 * a row and on its call button look up employeeList by position. AuthenticationUtils permission
 * strings decide whether the details click and the add menu exist. The EventBus subscription made
 * in initView is removed in onDestroy.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.torremex.b.app.event.IntValueHolderD;
import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.b.app.modules.employee.component.DaggerEmployeeComponent;
import com.torremex.b.app.modules.employee.module.EmployeeModule;
import com.torremex.b.app.modules.employee.model.entity.EmployeeEntity;
import com.torremex.b.app.modules.employee.presenter.EmployeePresenter;
import com.torremex.b.app.modules.employee.ui.adapter.EmployeeAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工管理
 */
public class EmployeeActivity extends BaseToolbarActivity<EmployeePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        EmployeeListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    RxPermissions rxPermissions;


    private EmployeeAdapter employeeAdapter;
    /**
     * The adapter is built over this same list, and showEmployees clears and appends to it before
     * calling notifyDataSetChanged. The click handlers therefore index into it with the adapter
     * position.
     */
    private List<EmployeeEntity> employeeList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEmployeeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .employeeModule(new EmployeeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        employeeAdapter = new EmployeeAdapter(this, employeeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(employeeAdapter);
        //设置监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        // Without the "app:employee:detail" permission, no item click listener is attached, so
        // tapping a row does nothing.
        if (AuthenticationUtils.hasPermission("app:employee:detail")) {
            employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(EmployeeActivity.this, EmployeeDetailsActivity.class);
                    intent.putExtra("EmployeeId", employeeList.get(position).getEmployeeId());
                    intent.putExtra("EmployeeName", employeeList.get(position).getName());
                    AppUtils.startActivity(EmployeeActivity.this, intent);
                }
            });
        }

        employeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon is checked, since EmployeeAdapter registers child clicks for
                // R.id.image_call alone.
                if (view.getId() == R.id.image_call) {
                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // The phone number is read from the list only once permission is
                            // granted. ACTION_DIAL opens the dialer with the number filled in,
                            // rather than placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + employeeList.get(position).getMobile()));
                            startActivity(intent);
                        }

                        // A refused permission, including one with "never ask again", is ignored,
                        // and no dialer is opened.
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    },rxPermissions);
                }
            }
        });


        initPermission();

        // The registration must be matched by the unregister call in onDestroy, or the bus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {
        // Runs after the listeners are set in initView, and removes the details click listener
        // again when the "app:employee:detail" permission is missing.
        if(!AuthenticationUtils.hasPermission("app:employee:detail")){
            employeeAdapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load is the only call that passes true as the first argument. The second
        // argument is true for the first load, for refresh and for event-triggered reloads, and
        // false only for load-more.
        mPresenter.loadEmployees(true, true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_employee;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AuthenticationUtils.hasPermission("app:employee:add")) {
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        // Returning true keeps the menu shown, even when it is empty because the add permission is
        // missing. action_add can only be chosen when the menu was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            AppUtils.startActivity(this, EmployeeAddActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Load-more passes false, false so the next page is added to the rows already shown
        // instead of replacing them.
        mPresenter.loadEmployees(false, false);
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads from the start without the first-load flag.
        mPresenter.loadEmployees(false, true);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void stopLoading() {
        // A swipe refresh shows its own spinner, so that spinner is stopped when it is active;
        // otherwise the progress dialog from showLoading is closed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * 显示员工列表
     */
    @Override
    public void showEmployees(PageData<EmployeeEntity> data, boolean isRefresh) {
        // A refresh replaces the rows, while a load-more appends them. A null page list adds
        // nothing but still triggers the redraw and the paging checks.
        if (isRefresh) {
            employeeList.clear();
        }
        if (data.getList() != null) {
            employeeList.addAll(data.getList());
        }
        employeeAdapter.notifyDataSetChanged();

        // Load-more stays enabled while the reported page is below the page-size value. For
        // example, page 2 with pageSize 10 re-arms the listener and marks the current load
        // complete, while page 10 with pageSize 10 turns load-more off.
        if (data.getPage() < data.getPageSize()) {
            employeeAdapter.setEnableLoadMore(true);
            employeeAdapter.setOnLoadMoreListener(this, mRecyclerView);
            employeeAdapter.loadMoreComplete();
        } else {
            if (employeeAdapter.isLoadMoreEnable()) {
                employeeAdapter.setEnableLoadMore(false);
            }
        }

        // The empty view is used only when the adapter holds no rows after this update, such as a
        // refresh that returns an empty list.
        if (employeeAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    public void showEmptyView() {

        // The view is inflated against the RecyclerView's parent for layout parameters, but it is
        // not attached there. The adapter's empty view then displays it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_title = emptyView.findViewById(R.id.tv_title);
        tv_title.setText(R.string.The_system_does_not_have_your_employee_information);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText(R.string.Click_on_the_top_right_corner_and_enter_employee_information);
        employeeAdapter.removeAllFooterView();
        employeeAdapter.setEmptyView(emptyView);
        // Setting the adapter again makes the RecyclerView rebind with the new empty view.
        mRecyclerView.setAdapter(employeeAdapter);

    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The permissions helper is released together with the activity.
        this.rxPermissions = null;
        // 解除订阅
        EventBus.getDefault().unregister(this);
    }

    // 响应事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderD event) {
        // Any IntValueHolderD event reloads the list as a refresh on the main thread. The event's
        // contents are not read.
        mPresenter.loadEmployees(false, true);
    }
}
