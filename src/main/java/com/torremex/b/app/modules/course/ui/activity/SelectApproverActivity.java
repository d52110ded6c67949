/*
 * Shows a class's candidate approvers as a checkable list, tracks which ones are ticked and sends
 * their user ids back for the class. The class id comes from the launching intent. The presenter
 * delivers rows to showApprovers, which rebuilds both the row list and the selected map from each
 * row's status, and any IntValueHolderD event on the bus triggers the same reload. A tick on a row
 * updates that row's status and the map, the counter label shows the map's size, and submit passes
 * the map's keys to the presenter.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.IntValueHolderD;
import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.b.app.modules.course.di.DaggerSelectApproverComponent;
import com.torremex.b.app.modules.course.di2.SelectApproverModule;
import com.torremex.b.app.modules.course.model.entity.SelectApproverEntity;
import com.torremex.b.app.modules.course.ui.adapter.ApproverSelectAdapter;
import com.torremex.app.modules.course.presenter.SelectApproverPresenter;
import com.torremex.b.app.modules.employee.ui.activity.EmployeeAddActivity;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectApproverActivity extends BaseToolbarActivity<SelectApproverPresenter> implements ApproverContract.ApproverView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private ApproverSelectAdapter adapter;
    /**
     * Handed to the adapter at creation and afterwards only cleared and refilled, never replaced,
     * so the adapter's rows follow its contents.
     */
    private List<SelectApproverEntity> approvers = new ArrayList<>();
    /**
     * Ticked approvers keyed by user id; being a map, the same person counts once however often
     * they are ticked, and its size is the number shown in tvTotal.
     */
    private Map<String, SelectApproverEntity> selectedApprovers = new HashMap<>();

    private String classId;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_approver;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectApproverComponent
                .builder()
                .initialize(appComponent)
                .selectApproverModule(new SelectApproverModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Both the first load in initData and each event-driven reload send this value to the
        // presenter.
        classId = getIntent().getStringExtra("classId");

        adapter = new ApproverSelectAdapter(approvers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .showLastDivider().build());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.cb_title) {
                    // Out-of-range positions are ignored, e.g. a click that arrives after a reload
                    // shrank the list.
                    if (approvers.size() > position && position > -1){
                        // The checkbox has already toggled here: checked adds the row, unchecked
                        // removes it.
                        // The row's status follows the tick, so a rebound row shows the choice.
                        approvers.get(position).setStatus(((CheckBox) view).isChecked() ? "1" : "0");
                        if (((CheckBox)view).isChecked()) {
                            selectedApprovers.put(String.valueOf(approvers.get(position).getUserId()), approvers.get(position));
                        }else{
                            selectedApprovers.remove(String.valueOf(approvers.get(position).getUserId()));
                        }

                        // Example: with two rows ticked, ticking a third adds its id to the map
                        // and the label reads 3; unticking one brings it back to 2.
                        tvTotal.setText(String.valueOf(selectedApprovers.size()));
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy, so reload events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadApprovers(classId);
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
    public void showApprovers(PageData<SelectApproverEntity> pageData) {
        // Both collections are cleared first, so a reload replaces earlier ticks with the loaded
        // statuses instead of merging with them.
        approvers.clear();
        selectedApprovers.clear();
        // A null list is treated as empty, which ends in the empty view below.
        if (pageData.getList() != null) {
            approvers.addAll(pageData.getList());
        }
        // Preselects rows whose status is "1", the same value a tick writes, so the count starts
        // at the number already chosen.
        for (SelectApproverEntity selectApproverEntity : approvers){
            if ("1".equals(selectApproverEntity.getStatus())){
                selectedApprovers.put(selectApproverEntity.getUserId(), selectApproverEntity);
            }
        }

        adapter.notifyDataSetChanged();
        tvTotal.setText(String.valueOf(selectedApprovers.size()));

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void hideLoading() {
        // Ends this activity; the progress dialog is closed by stopLoading instead.
        finish();
    }

    public void showEmptyView() {
        // Inflated with the list's parent for its layout params but not attached; the adapter
        // shows it as its empty view, and setting the adapter again on the RecyclerView redraws
        // the list with it.
        View noDataView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)noDataView.findViewById(R.id.tv_title)).setText(R.string.Pay_attention_to_it);
        ((TextView) noDataView.findViewById(R.id.tv_content)).setText(R.string.You_have_not_entered_employee_information_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(noDataView);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd(){
        AppUtils.startActivity(getActivity(), EmployeeAddActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any IntValueHolderD posted on the bus reloads the list on the main thread; the event's value
     * is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderD intValueHolderD) {
        mPresenter.loadApprovers(classId);
    }

    @OnClick(R.id.tv_submit)
    void OnClickSubmit(){
        // Only the user ids are submitted; HashMap iteration order is unspecified, so the order of
        // ids in the list is arbitrary.
        ArrayList<String> selectedList = new ArrayList<>(selectedApprovers.keySet());
        mPresenter.saveApprovers(classId, selectedList);

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
