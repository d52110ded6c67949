/*
 * Lists the available package cards for one student and adds the tapped card to that student
 * through the presenter. The student id comes from the "UserId" intent extra read in initView and
 * is reused for each add request and for the link to StudentAddSetmealActivity. After a successful
 * add it shows a message, posts StudentChangedEvent and finishes. It also listens for
 * StudentChangedEvent on EventBus and finishes on any such event, which includes its own post.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.StudentChangedEvent;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.app.modules.student.di.DaggerStudentAddCardComponent;
import com.torremex.b.app.modules.student.di.module.StudentAddCardModule;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.b.app.modules.student.presenter.StudentAddCardPresenter;
import com.torremex.b.app.modules.student.ui.adapter.SetmealSelectAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentAddCardActivity extends BaseToolbarActivity<StudentAddCardPresenter> implements SetmealCardContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SetmealSelectAdapter adapter;
    /**
     * Backing list for the adapter, cleared and refilled in place by showSetmeals; item clicks
     * index it by position.
     */
    private List<SetmealEntity> setmealList = new ArrayList<>();
    /**
     * Student id from the "UserId" extra; it may be null if the extra is absent.
     */
    private String userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudentAddCardComponent.builder()
                .appComponent(appComponent)
                .studentAddCardModule(new StudentAddCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_student_add_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("UserId");

        adapter = new SetmealSelectAdapter(setmealList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // A transparent divider one item-height unit tall spaces the rows without drawing a line.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Each tap sends one add request pairing the tapped card's id with the student id.
                StudentAddCardQo qo = new StudentAddCardQo();
                qo.setCardId(setmealList.get(position).getId());
                qo.setUserId(userId);
                mPresenter.addCard(qo);
            }
        });

        // The list is requested before EventBus registration; showSetmeals fills it when the
        // presenter responds.
        mPresenter.loadSetmeals(true);
        EventBus.getDefault().register(this);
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
    public void showSetmeals(PageData<SetmealEntity> data) {
        // A null list is treated as empty, which brings up the empty view below.
        setmealList.clear();
        if(data.getList() != null) {
            setmealList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();

        if(adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Shows a notice that no package card has been entered yet, drops any footers, sets the notice
     * as the empty view, then attaches the adapter again.
     */
    public void showEmptyView() {
        View footerView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) footerView.findViewById(R.id.tv_title)).setText(getString(R.string.Pay_attention_to_it));
        ((TextView) footerView.findViewById(R.id.tv_content)).setText(R.string.You_have_not_entered_the_package_card_information_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(footerView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAddCardSuccess() {
        showMessage(getString(R.string.Add_a_package_card_successfully));
        // This activity is still registered at this point, so the event also reaches its own
        // onMessageEvent, besides any other open listeners.
        EventBus.getDefault().post( new StudentChangedEvent());
        finish();
    }

    @OnClick(R.id.ll_add)
    void OnClickAdd() {
        // Opens the screen for adding a new package for the same student, passing the same
        // "UserId" key.
        Intent intent = new Intent(getActivity(), StudentAddSetmealActivity.class);
        intent.putExtra("UserId", userId);
        AppUtils.startActivity(getActivity(), intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentChangedEvent event){
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
