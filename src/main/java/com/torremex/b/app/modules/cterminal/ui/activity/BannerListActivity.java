/*
 * Shows a paged list of banner entities with pull-to-refresh and load-more, all fetched through a
 * presenter that Dagger injects. The presenter calls back into the view methods to fill the list,
 * drop a deleted banner, report a sync and show or clear loading. Deleting a banner needs two
 * confirmations, and tapping a row opens BannerAddActivity with that entity. The overflow menu
 * offers adding a banner and a batch sync. A BannerRefreshEvent on the EventBus reloads the list.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.event.BannerRefreshEvent;
import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.component.DaggerBannerListComponent;
import com.torremex.b.app.modules.cterminal.di.banneradd.BannerListModule;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.presenter.BannerListPresenter;
import com.torremex.b.app.modules.cterminal.ui.adapter.BannerAdapter;
import com.torremex.b.app.modules.cterminal.ui.dialog.DeleteBannerDialog;
import com.torremex.b.app.modules.cterminal.ui.dialog.MoreMenuDialog;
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
 * Implements the refresh and load-more listeners itself, so onRefresh and onLoadMoreRequested send
 * both gestures to the presenter.
 */
public class BannerListActivity extends BaseToolbarActivity<BannerListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BannerListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BannerAdapter adapter;
    /**
     * The adapter is built over this list, and every change here is followed by
     * notifyDataSetChanged. Row clicks index into it by adapter position.
     */
    private List<BannerEntity> banners = new ArrayList<>();
    private MoreMenuDialog moreMenuDialog;
    private DeleteBannerDialog deleteDialog;

    /**
     * Set on each delete tap before the dialog shows, because the dialog and its confirm listener
     * are created once and read this field at confirm time. A value captured inside the listener
     * would stay fixed at the first banner tapped.
     */
    private BannerEntity selectedBanner;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for BannerListModule and injects
        // mPresenter, which every later callback uses.
        DaggerBannerListComponent.builder()
                //如找不到该类,请编译一下项目
                .initialize(appComponent)
                .bannerListModule(new BannerListModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview_refresh_paddingtop_10;
    }


    @Override
    public void initView() {
        adapter = new BannerAdapter(banners);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_disable:
                        selectedBanner = banners.get(position);
                        // Built lazily on the first delete tap and reused after that, so the
                        // confirm listener is installed only once.
                        if (deleteDialog == null) {
                            deleteDialog = new DeleteBannerDialog(currentActivity());
                            deleteDialog.setOnConfirmListener(new DeleteBannerDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // A second confirmation after DeleteBannerDialog. Only its
                                    // positive button calls the presenter, and the empty negative
                                    // handler just closes the dialog.
                                    final AlertDialog show = new AlertDialog.Builder(currentActivity())
                                            .setTitle(getString(R.string.Tips))
                                            .setMessage(getString(R.string.No_restrictions_remove_the_header_image_from_the_list_after_deletion))
                                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mPresenter.deleteBanner(selectedBanner);
                                                }
                                            })
                                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .create();
                                    show.show();
                                    // Colours are set after show() because AlertDialog creates its
                                    // buttons only when shown, and getButton returns null before
                                    // that.
                                    show.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(currentActivity().getResources().getColor(R.color.color_EC5281));
                                    show.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(currentActivity().getResources().getColor(R.color.color_9fa7b2));
                                }
                            });
                        }
                        deleteDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BannerListActivity.this, BannerAddActivity.class);
                // The cast needs BannerEntity to be Serializable, or it throws ClassCastException
                // on tap. The entity travels under the key BannerObj.
                intent.putExtra("BannerObj", (Serializable) banners.get(position));
                AppUtils.startActivity(BannerListActivity.this, intent);
            }
        });
        // Registered here and unregistered in onDestroy, so the bus keeps no reference past the
        // activity's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true for both flags, pull-to-refresh passes true only for the
        // second, and load-more passes false for both. showList clears the list only when its own
        // reload flag is true.
        mPresenter.loadBanners(true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_more) {
            // The menu dialog and its listener are built on the first tap of the more item and
            // reused afterward.
            if (moreMenuDialog == null) {
                moreMenuDialog = new MoreMenuDialog(this);
                moreMenuDialog.setListener(new MoreMenuDialog.MoreMenuListener() {
                    @Override
                    public void onAdd() {
                        AppUtils.startActivity(currentActivity(), BannerAddActivity.class);
                    }

                    @Override
                    public void onOk() {
                        // Batch sync overwrites the header image of all stores under the
                        // organization, so it asks first. Only the positive button calls
                        // setBatchBanners.
                        final AlertDialog show = new AlertDialog.Builder(currentActivity())
                                .setMessage(getString(R.string.The_head_map_of_all_stores_under_the_organization_will_be_overwritten_Please_confirm_whether_to_continue))
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.setBatchBanners();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        show.show();
                        Button positiveButton = show.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(currentActivity().getResources().getColor(R.color.color_EC5281));
                        Button negativeButton = show.getButton(DialogInterface.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(currentActivity().getResources().getColor(R.color.color_9fa7b2));
                    }
                });
            }
            moreMenuDialog.show();
            return true;
        }
        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadBanners(false, false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadBanners(false, true);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // When the swipe spinner is active, only the spinner is cleared and the progress dialog is
        // left alone. Otherwise the dialog is dismissed. The null check covers a callback that
        // arrives while the view is unbound.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(currentActivity(), message);
    }

    @Override
    public void showList(PageData<BannerEntity> data, boolean bIsReload) {
        // A reload replaces the rows. Otherwise the new page is appended after the rows already
        // shown.
        if (bIsReload) {
            banners.clear();
        }

        // A null page list adds nothing, but the adapter is still refreshed and the load-more
        // state still updated.
        if (data.getList() != null) {
            banners.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        // Load-more stays on while the reported page number is below the page-size value, and the
        // current load is marked complete. For example, page 2 with page size 10 keeps it on,
        // while page 10 with page size 10 turns it off.
        if (data.getPage() < data.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        // Checked after every page, so an empty first load shows the placeholder.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showBanner(BannerEntity banner) {
        showMessage(getString(R.string.Successfully_removed));
        // remove matches by equals, so the entity passed back must equal one in banners. If none
        // matches, the list is unchanged but the success message still shows.
        banners.remove(banner);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showSyncSuccess() {
        showMessage(getString(R.string.Successful_synchronization));
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    public void showEmptyView() {
        // Inflated with the RecyclerView's parent for layout params but not attached. Footers are
        // removed before the placeholder is installed as the empty view, and then the adapter is
        // set again.
        View v = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(R.string.Pay_attention_to_it);
        TextView tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(R.string.The_header_is_the_ad_slot_you_set_on_the_student_app_You_haven_t_set_the_header_yet);
        adapter.removeAllFooterView();
        adapter.setEmptyView(v);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerRefreshEvent event) {
        mPresenter.loadBanners(true, true);
    }
}
