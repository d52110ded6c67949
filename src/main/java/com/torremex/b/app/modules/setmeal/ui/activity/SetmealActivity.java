/*
 * Screen for managing set meals. The presenter loads a page of entries, and setSetmealList and
 * setSetmeal copy the result into a list the adapter shares, then update the count label and fall
 * back to an empty view at zero. Tapping a row opens SetmealAddActivity with that entity. Adapter
 * callbacks send status toggles and confirmed deletes to the presenter, which
 * setupActivityComponent injects. The activity registers with EventBus in initView, unregisters in
 * onDestroy, and reloads whenever a SetmealRefreshEvent arrives.
 */
package com.torremex.b.app.modules.setmeal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.SetmealRefreshEvent;
import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.di.SetmealComponentImpl;
import com.torremex.b.app.modules.setmeal.di.factory.SetmealModule;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import com.torremex.b.app.modules.setmeal.presenter.SetmealPresenter;
import com.torremex.b.app.modules.setmeal.ui.adapter.SetmealAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.b.app.widget.GridDividerItemDecoration;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>创建描述：<b> 套餐管理Activity <br>
 */


public class SetmealActivity extends BaseToolbarActivity<SetmealPresenter> implements SwipeRefreshLayout.OnRefreshListener, SetmealContract.SetmealView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Backing list shared with the adapter, which is built over this same instance in initView;
     * setSetmealList and setSetmeal change it in place and then notify the adapter.
     */
    private List<SetmealEntity> entities = new ArrayList<>();
    private SetmealAdapter adapter;
    /**
     * Created once in initView and reused for every delete; each onDelete installs a fresh confirm
     * listener before showing it.
     */
    private ConfirmDeleteDialog deleteDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SetmealComponentImpl.builder()
                .appComponent(appComponent)
                .setmealModule(new SetmealModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        deleteDialog = new ConfirmDeleteDialog(this);

        // The adapter wraps entities directly, so later changes to entities show in the rows once
        // the adapter is notified.
        adapter = new SetmealAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(15, getResources().getColor(R.color.transparent)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes entities, the adapter's own data, so the extra is the tapped
                // row's entity; it is cast to Serializable for the intent.
                Intent intent = new Intent(SetmealActivity.this, SetmealAddActivity.class);
                intent.putExtra("SetmeaObj", (Serializable) entities.get(position));
                AppUtils.startActivity(SetmealActivity.this, intent);
            }
        });

        adapter.setListener(new SetmealAdapter.SetmealActionListener() {
            @Override
            public void onStatusChanged(SetmealEntity entity,String state) {
                EnableSetmealQo data=new EnableSetmealQo();
                data.setIsOn(state);
                data.setId(entity.getId());
                // Company id is read from shared preferences under COMPANY_ID; when it is absent,
                // setCompanyId is skipped and the request keeps its default.
                String userCompanyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (userCompanyId!=null)
                {
                    data.setCompanyId(userCompanyId);
                }
                mPresenter.enableSetmeal(data);
            }

            @Override
            public void onDelete(SetmealEntity entity) {
                // The listener is replaced on each delete, so it captures the entity from this
                // call; confirming hands that entity to the presenter, and cancelling does
                // nothing.
                deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isDelete) {
                            mPresenter.deleteSetmeal(entity);
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });

        // Permission hiding runs once views and listeners exist, and EventBus registration comes
        // last; onDestroy undoes the registration.
        initPermission();

        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {
        // Without app:card:add the add button is hidden; onClickAdd checks the same permission
        // again before opening the add screen.
        if (!AuthenticationUtils.hasPermission("app:card:add")) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_add)
    void onClickAdd() {
        if(AuthenticationUtils.hasPermission("app:card:add")){
            AppUtils.startActivity(this, SetmealAddActivity.class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, SetmealAddActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true; pull-to-refresh and refresh events pass false.
        mPresenter.loadSetmealList(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadSetmealList(false);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void onEnableSuccess() {
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal;
    }

    @Override
    public void setSetmealList(PageData<SetmealEntity> data) {
        // Replaces the whole list. A page of three entries makes the count read 3; a null list
        // leaves entities empty, so the count reads 0 and the empty view is installed.
        entities.clear();
        if (data.getList() != null)
            entities.addAll(data.getList());

        adapter.notifyDataSetChanged();

        tvCount.setText(String.valueOf(adapter.getData().size()));
        if (adapter.getData().size() == 0)
            showEmptyView();

    }

    public void showEmptyView() {
        // Inflated against the recycler's parent to get layout params but not attached; the
        // adapter shows it once it has no data.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_does_not_have_your_package_information);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Click_the_button_above_to_enter_the_package_information);
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setSetmeal(SetmealEntity entity) {
        // Removes by equals. If the entity is absent, nothing is removed, but the count is still
        // reset from entities.size().
        entities.remove(entity);
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(entities.size()));
        if (adapter.getData().size() == 0)
            showEmptyView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload ends up updating views. Any
     * SetmealRefreshEvent received while registered reloads with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetmealRefreshEvent event){
        mPresenter.loadSetmealList(false);
    }
}
