/*
 * Customer search screen. A search key on the name field starts a fresh query through the
 * presenter. Each page of results comes back through showCustomerPage, which clears the list on a
 * new search, appends rows, switches pull-up loading on or off, and shows an empty view when
 * nothing matched. Tapping a row opens the customer's details. Tapping a child view dials the
 * customer's mobile number after PermissionUtils grants the phone permission.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.customer.contract.CustomerListContract;
import com.torremex.b.app.modules.customer.di.component.DaggerQueryCustomerComponent;
import com.torremex.b.app.modules.customer.di.module.QueryCustomerModule;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.presenter.QueryCustomerPresenter;
import com.torremex.b.app.modules.customer.ui.adapter.CustomerListAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DeviceUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员查询
 */
public class QueryCustomerActivity extends BaseToolbarActivity<QueryCustomerPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CustomerListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Package-private so QueryCustomerActivityMembersInjector in this package can assign it. It is
     * set to null again in onDestroy.
     */
    RxPermissions permissions;

    private CustomerListAdapter adapter;
    //查询关键字
    private String keyword;

    /**
     * showCustomerPage fills this list in place and then notifies the adapter, so it must stay the
     * same instance that was handed to the adapter.
     */
    private List<CustomerEntity> customers = new ArrayList<>();

    /**
     * Views whose soft keyboard is hidden when a new search result arrives.
     */
    private List<View> inputViews = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer_query;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's View and injects mPresenter
        // before the views are used.
        DaggerQueryCustomerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .queryCustomerModule(new QueryCustomerModule(this))
                .build()
                .injectActivity(this);
    }


    @Override
    public void initView() {
        // The adapter shares the customers list itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new CustomerListAdapter(this, customers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the same list as customers, at the
                // tapped position.
                CustomerEntity customer = (CustomerEntity) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra("USER_ID", customer.getUserId()); //传递用户ID
                intent.putExtra("USER_NAME", customer.getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dial intent is built only in the success callback. Both failure callbacks do
                // nothing, so a denied permission silently skips the call.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((CustomerEntity) adapter.getData().get(position)).getMobile()));
                        getActivity().startActivity(intent);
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

        inputViews.add(mEtName);

        mEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty name shows a prompt and still returns true, consuming the action.
                // keyword keeps its previous value and no query is made.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtName.getText().toString())) {
                        showMessage(getString(R.string.Please_enter_the_student_name));
                        return true;
                    }

                    keyword = mEtName.getText().toString();
                    // true starts a new search; showCustomerPage then clears the old rows.
                    mPresenter.queryCustomers(true, keyword);
                    return true;
                }
                // Returning false for other editor actions leaves them to the default handling.
                return false;
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the last searched keyword with false, so the next page is appended to the current
        // rows. The listener is registered only in showCustomerPage, so this runs only after a
        // search has returned.
        mPresenter.queryCustomers(false, keyword);
    }


    @OnClick(R.id.image_clear)
    void onclickClear() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
        AppUtils.makeText(getActivity(),message);
    }


    @Override
    public void showCustomerPage(PageData<CustomerEntity> studentListEntityPageInfo, boolean tag) {
        // tag true means a new search, so old rows are dropped and the keyboard is closed before
        // the new rows go in.
        if (tag) {
            customers.clear();
            DeviceUtils.hideSoftKeyboard(this, inputViews);
        }

        // A page with a null list adds nothing but still refreshes the adapter and load-more
        // state.
        if(studentListEntityPageInfo.getList() != null) {
            customers.addAll(studentListEntityPageInfo.getList());
        }

        adapter.notifyDataSetChanged();

        // Loading more stays enabled while the page number is below pageSize. For example, page 2
        // with pageSize 10 enables it, and page 10 with pageSize 10 turns it off.
        if (studentListEntityPageInfo.getPage() < studentListEntityPageInfo.getPageSize()) {
            // 设置请求成功后可上拉加载
            adapter.setEnableLoadMore(true);
            // 设置上拉加载监听
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            // 没有更多页时关闭上拉加载
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }

        }
        // Checks the adapter's full data, not just this page. An empty later page therefore keeps
        // earlier rows and shows no empty view.
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    /**
     * Removes footers, inflates the no-data layout with the "not found" text, and installs it as
     * the adapter's empty view. The inflate passes the RecyclerView's parent for layout params
     * without attaching to it.
     */
    private void showEmptyView(){
        adapter.removeAllFooterView();
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_content);
        tv.setText(R.string.Didn_t_find_it);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxPermissions reference once the activity is destroyed.
        this.permissions = null;
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself for callers of the contract's View methods and for building
        // intents.
        return this;
    }
}
