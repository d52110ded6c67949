/*
 * Lists a student's package cards passed in through the intent and opens a detail screen for the
 * card tapped. The list starts from the "list" extra and is shown through StudentCardAdapter. It
 * is replaced in place whenever a StudentDetailsHolder event arrives on the main thread, between
 * registration at the end of initView and unregistration in onDestroy. An empty list, at start or
 * after an update, brings in a no-data view.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.event.StudentDetailsHolder;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.b.app.modules.student.ui.adapter.StudentCardAdapter;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐卡列表
 */
public class StudentCardListActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String userId;
    /**
     * The same list object is passed to the adapter and later cleared and refilled by
     * onMessageEvent.
     */
    private List<StudentDetailsEntity.CardListBean> cards;

    private StudentCardAdapter cardAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    /**
     * Nothing is injected; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("UserId");

        if (getIntent().hasExtra("list")) {
            // The extra is cast without a type check; a missing or null extra falls through to the
            // empty list below.
            cards = (List<StudentDetailsEntity.CardListBean>) getIntent().getSerializableExtra("list");
        }

        if (cards == null) {
            cards = new ArrayList<>();
        }

        cardAdapter = new StudentCardAdapter(cards);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cardAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.color_fe).size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp)).build()); //添加divider

        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //进入套餐详情
                Intent intent = new Intent(StudentCardListActivity.this, StudentSetmealDetailsActivity.class);
                // The detail screen gets the card itself, the user id and that card's package
                // type, all read at the same position.
                intent.putExtra("CardObj", (Serializable) cards.get(position));
                intent.putExtra("UserId", userId);
                intent.putExtra("PackageType", cards.get(position).getPackageType());
                AppUtils.startActivity(StudentCardListActivity.this, intent);
            }
        });

        if (cardAdapter.getData().size() == 0) {
            showEmptyView();
        }

        // Registered last, so an event delivered after setup finds the list and adapter already
        // built.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新学员详情页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentDetailsHolder holder) {

        // An event without details leaves the current list untouched.
        if (holder.getStudentDetails() == null) return;

        // Cleared and refilled in place, then the adapter is notified, so the list object handed
        // to the adapter stays the same.
        cards.clear();
        if (holder.getStudentDetails().getCardList() != null)
            cards.addAll(holder.getStudentDetails().getCardList());
        cardAdapter.notifyDataSetChanged();

        if (cardAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * 列表显示空视图
     */
    public void showEmptyView() {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // adapter hosts the view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.No_student_card_yet);
        // Footers are removed first so that only the empty view shows.
        cardAdapter.removeAllFooterView();
        cardAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(cardAdapter);
    }
}
