/*
 * Lists the user's discount entries in a RecyclerView, shows how many there are, and lets each row
 * be edited, switched on or off, or deleted. initView builds the adapter over the shared entities
 * list and wires the row callbacks to presenter calls. The presenter answers through the view
 * methods, chiefly showPreferentials, which refills the list. Reloads are driven by
 * PreferentialRefreshEvent: this activity registers on the EventBus in initView, unregisters in
 * onDestroy, and fetches again whenever that event is posted, including by itself after a delete.
 */
package com.torremex.b.app.modules.preferential.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.PreferentialRefreshEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.di.component.DaggerPreferentialComponent;
import com.torremex.b.app.modules.preferential.di.PreferentialModule;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import com.torremex.app.modules.preferential.presenter.PreferentialPresenter;
import com.torremex.b.app.modules.preferential.ui.adapter.PreferentialAdapter;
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
 * 优惠设置
 */
public class PreferentialActivity extends BaseToolbarActivity<PreferentialPresenter> implements SwipeRefreshLayout.OnRefreshListener, PreferentialContract.View {

    /**
     * Built in initView over entities, so any code that refills entities must call
     * notifyDataSetChanged on this adapter afterwards.
     */
    private PreferentialAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Backing list for the adapter; showPreferentials clears and refills it, and the row positions
     * given to click callbacks index into it.
     */
    private List<PreferentialEntity> entities = new ArrayList<>();
    /**
     * Created once in initView and reused for every row delete; each delete replaces its confirm
     * listener before showing it.
     */
    private ConfirmDeleteDialog deleteDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_preferential;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPreferentialComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .preferentialModule(new PreferentialModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        deleteDialog = new ConfirmDeleteDialog(this);
        adapter = new PreferentialAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int pos) {
                Intent intent = new Intent(PreferentialActivity.this, PreferentialAddActivity.class);
                // Passing the row entity under "PreferentialObj" makes PreferentialAddActivity
                // open in edit mode instead of add mode; the cast requires PreferentialEntity to
                // be Serializable.
                intent.putExtra("PreferentialObj", (Serializable) entities.get(pos));
                AppUtils.startActivity(PreferentialActivity.this, intent);
            }
        });

        adapter.setActionListener(new PreferentialAdapter.ActionListener() {
            @Override
            public void onStatusChange(PreferentialEntity entity, String newStatus) {
                EnablePreferentialQo qo = new EnablePreferentialQo();
                qo.setIsOn(newStatus);
                qo.setId(entity.getId());

                // The company id is read from shared preferences under "COMPANY_ID" and set on the
                // request only when present, so a missing value leaves the request's company id
                // untouched.
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }

                mPresenter.enablePreferential(qo);
            }

            @Override
            public void onDelete(PreferentialEntity entity) {
                // The listener is set again on each delete, so the dialog's confirm acts on the
                // entity of the row just chosen; cancel does nothing.
                deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isPositiveBtnClick) {
                        DelPreferentialQo qo = new DelPreferentialQo();
                        qo.setId(entity.getId());

                        mPresenter.deletePreferential(qo);
                    }

                    @Override
                    public void onCanael() {

                    }
                }).show();
            }
        });

        // Pairs with the unregister in onDestroy; without this registration onMessageEvent would
        // never run and the list would not reload after an add, edit or delete.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true, while pull-to-refresh and event-driven reloads pass false.
        mPresenter.fetchPreferentials(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchPreferentials(false);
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
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showPreferentials(PageData<PreferentialEntity> data) {
        // The list is emptied before copying so a reload replaces rows rather than appending; a
        // page whose list is null leaves it empty, giving a count of 0 and the empty view.
        entities.clear();
        if (data.getList() != null){
            entities.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        // The count comes from adapter.getData(), read after the refill and notify above.
        tvCount.setText(String.valueOf(adapter.getData().size()));

        if (adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    @OnClick(R.id.tv_add)
    void onClickAdd() {
        AppUtils.startActivity(this, PreferentialAddActivity.class);
    }

    public void showEmptyView(){
        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params while the adapter takes it as its empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_does_not_have_your_offer_information);
        ((TextView)emptyView.findViewById(R.id.tv_content)).setText(R.string.Immediately_click_on_the_button_above_to_enter_the_offer_information);
        // Footers are removed before the empty view is set, and the adapter is set again so the
        // RecyclerView rebinds with the empty view in place.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void deleteSuccess() {
        // No row is removed locally; the posted event reaches onMessageEvent in this same
        // activity, which fetches the list again.
        showMessage(getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        if (adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler starts presenter work that ends in view
     * updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialRefreshEvent event) {
        mPresenter.fetchPreferentials(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
