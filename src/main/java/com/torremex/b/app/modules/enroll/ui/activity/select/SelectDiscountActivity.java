/*
 * Shows a list of discounts to pick from and hands the choice to subscribers of the default
 * EventBus. initView builds the adapter over preferentialList and registers this activity for
 * events. initData asks the injected presenter to load, and showPreferentials refills that same
 * list with a leading no-discount entry. Tapping an entry posts a PreferentialHolder carrying it
 * and closes the screen, while a PreferentialRefreshEvent reloads the list through the presenter.
 */
package com.torremex.b.app.modules.enroll.ui.activity.select;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.torremex.b.app.event.PreferentialHolder;
import com.torremex.b.app.event.PreferentialRefreshEvent;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.enroll.di.SelectDiscountComponentImpl;
import com.torremex.b.app.modules.enroll.di2.SelectDiscountModule;
import com.torremex.b.app.modules.enroll.presenter.SelectDiscountPresenter;
import com.torremex.b.app.modules.enroll.ui.adapter.PreferentialAdapter;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDiscountActivity extends BaseToolbarActivity<SelectDiscountPresenter> implements PreferentialContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PreferentialAdapter adapter;
    /**
     * Refilled in place by showPreferentials; the item click listener indexes into it by the
     * position the adapter reports.
     */
    private List<PreferentialEntity> preferentialList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter,
        // which initData and onMessageEvent both call.
        SelectDiscountComponentImpl.builder().appComponent(appComponent).selectDiscountModule(new SelectDiscountModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_discount;
    }

    @Override
    public void initView() {
        adapter = new PreferentialAdapter(preferentialList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // transparent 1dp divider between items
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter reports the data position, and index 0 is the no-discount
                // placeholder. Choosing it still posts a holder, carrying that placeholder entity.
                EventBus.getDefault().post(new PreferentialHolder(preferentialList.get(position)));
                finish();
            }
        });
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. While registered, onMessageEvent receives
        // PreferentialRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadDiscounts();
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
        // Clearing first makes each call replace the contents rather than append to them, so a
        // reload after a refresh event does not duplicate entries.
        preferentialList.clear();
        // the first entry lets the user pick no discount
        preferentialList.add(new PreferentialEntity(getString(R.string.No_discount), getString(R.string.No_discount)));
        // A page whose list is null adds nothing here, which leaves just the single no-discount
        // entry.
        if (data.getList() != null)
            preferentialList.addAll(data.getList());
        adapter.notifyDataSetChanged();

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView(){
        // Inflated against the RecyclerView's parent for layout params but not attached to it; the
        // adapter shows it as its empty view.
        View inflate = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)inflate.findViewById(R.id.tv_title)).setText(R.string.Pay_attention_to_it);
        ((TextView)inflate.findViewById(R.id.tv_content)).setText(R.string.You_have_not_entered_the_offer_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(inflate);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd(){
        // Opens the add screen without waiting for a result. This list is not refreshed on return;
        // it reloads when a PreferentialRefreshEvent arrives.
        AppUtils.startActivity(getActivity(), PreferentialAddActivity.class);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it, so the
     * reload request starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialRefreshEvent event) {
        mPresenter.loadDiscounts();
    }
}
