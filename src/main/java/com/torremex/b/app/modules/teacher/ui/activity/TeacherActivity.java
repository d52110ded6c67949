/*
 * Shows a paged, pull-to-refresh list of teachers, with a tap-to-dial button on each row and, when
 * the user holds the "app:teacher:detail" permission, a tap that opens that teacher's details.
 * Injection supplies mPresenter, initView wires the list, listeners and event subscription, and
 * initData asks for the first page. The presenter answers through the View callbacks;
 * showTeacherList replaces or extends teacherList, the same list handed to the adapter. Full
 * reloads come from a swipe or from any IntValueHolderB event, and the adapter asks for more pages
 * through onLoadMoreRequested.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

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
import com.torremex.b.app.event.IntValueHolderB;
import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.component.TeacherComponent;
import com.torremex.b.app.modules.teacher.di.TeacherModule;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.teacher.presenter.TeacherPresenter;
import com.torremex.b.app.modules.teacher.ui.adapter.TeacherListAdapter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherActivity extends BaseToolbarActivity<TeacherPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TeacherContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TeacherListAdapter teacherAdapter;

    /**
     * Handed to the adapter in initView, so every change here appears after notifyDataSetChanged;
     * click handlers also index it by adapter position.
     */
    private List<TeacherListEntity> teacherList = new ArrayList<>();
RxPermissions rxPermissions;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // this activity, which fills mPresenter before initData uses it.
        TeacherComponent
                .builder()
                .appComponent(appComponent)
                .teacherModule(new TeacherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        teacherAdapter = new TeacherListAdapter(this, teacherList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(teacherAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // showLastDivider draws a divider under the final row as well.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8).showLastDivider().size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());

        // 教师详情
        if(AuthenticationUtils.hasPermission("app:teacher:detail")){
            teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(TeacherActivity.this, TeacherDetailsActivity.class);
                    intent.putExtra("TeacerId",teacherList.get(position).getTeacherId());
                    intent.putExtra("TeacerName",teacherList.get(position).getName());
                    AppUtils.startActivity(TeacherActivity.this,intent);
                }
            });
        }
        // Child clicks reach here only for views that the adapter registers with
        // addOnClickListener; the id check keeps any other registered child inert.
        teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.image_call){
                    /**
                     * 点击 拨打电话
                     */

                    PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            //拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacherList.get(position).getMobile()));
                            startActivity(intent);
                        }

                        // Both failure callbacks are empty, so a denied permission simply ignores
                        // the tap.
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, rxPermissions);


                }
            }
        });
        // Clears the item click listener when the detail permission is absent.
        initPermission();

        // Pairs with the unregister in onDestroy; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {
        if(!AuthenticationUtils.hasPermission("app:teacher:detail")){
            teacherAdapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Across the three call sites, the first argument is true only for this initial load, and
        // the second is false only for load-more.
        mPresenter.loadTeachers(true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add action is inflated only with the add permission; returning true still lets the
        // menu show, empty if nothing was inflated.
        if(AuthenticationUtils.hasPermission("app:teacher:add")){
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, TeacherAddActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadTeachers(false, false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadTeachers(false, true);
    }


    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // A spinning swipe layout means the reload came from a swipe, so only that spinner is
        // stopped; otherwise the progress dialog from showLoading is dismissed.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * 数据列表刷新
     */
    @Override
    public void showTeacherList(PageData<TeacherListEntity> pageData, boolean isRefresh) {

        // A refresh clears first so the page replaces the list; otherwise the page is appended. A
        // null page list leaves the contents as they were but still notifies the adapter.
        if (isRefresh) {
            teacherList.clear();
        }
        if (pageData.getList() != null) {
            teacherList.addAll(pageData.getList());
        }

        teacherAdapter.notifyDataSetChanged();
        // While getPage is below getPageSize, load-more stays on, the listener is re-attached and
        // the current load-more spinner ends; e.g. page 2 of pageSize 10 keeps it on, page 10 of
        // 10 turns it off.
        if (pageData.getPage() < pageData.getPageSize()) {
            teacherAdapter.setEnableLoadMore(true);
            teacherAdapter.setOnLoadMoreListener(this, mRecyclerView);
            teacherAdapter.loadMoreComplete();
        } else {
            if (teacherAdapter.isLoadMoreEnable()) {
                teacherAdapter.setEnableLoadMore(false);
            }
        }
        // The empty view is set only when nothing is left after this update.
        if (teacherAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // The parent is passed so layout params resolve, but attachToRoot is false because the
        // adapter takes ownership of the view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.The_system_does_not_have_your_teacher_information);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.Click_on_the_top_right_corner_and_enter_the_teacher_information);
        // Footers are cleared so only the empty view shows when there is no data.
        teacherAdapter.removeAllFooterView();
        teacherAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(teacherAdapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView.
        this.rxPermissions = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any IntValueHolderB event triggers a full reload on the main thread; the event's value is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueHolderB event) {
        mPresenter.loadTeachers(false, true);
    }
}
