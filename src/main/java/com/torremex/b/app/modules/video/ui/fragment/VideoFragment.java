/*
 * Shows one paged list of videos of a given type through VideoPresenter, with pull-to-refresh,
 * load-more and deletion of single items. initData reads the fragment arguments, builds the
 * adapter and the query, then requests the first page. Results come back through the
 * VideoContract.View methods. videoList is the adapter's backing list, so clearing or appending to
 * it and then notifying updates the rows. Every load reuses the single pageQuery, so the status
 * and creator filters set in initData apply to all later pages.
 */
package com.torremex.b.app.modules.video.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.di.component.DaggerVideoFragmentComponent;
import com.torremex.b.app.modules.video.di.module.VideoModule;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.b.app.modules.video.model.entity.qo.VideoPageQo;
import com.torremex.b.app.modules.video.presenter.VideoPresenter;
import com.torremex.b.app.modules.video.ui.adapter.VideoListAdapter;
import com.torremex.b.app.modules.video.ui.activity.player.MediaPlayActivity;
import com.torremex.b.app.widget.dialog.ConfirmDeleteDialog;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<VideoPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, VideoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The adapter is given this same list instance, so click positions index straight into it.
     */
    private List<VideoEntity> videoList = new ArrayList<>();
    private VideoListAdapter videoAdapter = null;
    private VideoPageQo pageQuery = new VideoPageQo();

    @Nullable
    @Override
    public Activity getActivity12() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injector with VideoModule holding this fragment, so the injected presenter
        // reports back to this view.
        DaggerVideoFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    private boolean myUploadedVideo;

    private int videoType;

    private ConfirmDeleteDialog deleteDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing flag defaults to false, and a missing type defaults to 0, which matches none
        // of the cases in showEmptyView.
        myUploadedVideo = getArguments().getBoolean("MY_UPLOADED_VIDEO_TAG", false);
        videoType = getArguments().getInt("VideoFragment_TAG");

        deleteDialog = new ConfirmDeleteDialog(getActivity());

        videoAdapter = new VideoListAdapter(getActivity(), videoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(videoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Delete icons appear for the user's own uploads, or on any list for office admins and
        // shop managers.
        videoAdapter.setDeletable(myUploadedVideo || UserHelper.isOfficeAdmin(getActivity()) || UserHelper.isShopManager(getActivity()));

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoEntity videoEntity = videoList.get(position);

                Intent intent = new Intent(getActivity(), MediaPlayActivity.class);

                // The URL is sent as both videoId and videoUrl; MediaPlayActivity reads only
                // videoUrl.
                intent.putExtra("videoId", videoEntity.getUrl());
                intent.putExtra("videoUrl", videoEntity.getUrl());
                intent.putExtra("videoName", videoEntity.getName());
                AppUtils.startActivity(getActivity(), intent);

            }
        });

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final VideoEntity videoEntity = videoList.get(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        // The listener is replaced on every tap, so confirming deletes the item
                        // tapped last; the final local lets the callback capture it.
                        deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                            @Override
                            public void onConfirm(boolean isClearRecord) {
                                mPresenter.deleteVideo(videoEntity.getId());
                            }

                            @Override
                            public void onCanael() {

                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });

        // The status filter is the numeric video type as text, so type 2 becomes "2".
        pageQuery.setStatus(String.valueOf(videoType));

        if (myUploadedVideo) {
            // The creator filter is set only when a stored user exists; otherwise it is left unset
            // here.
            UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
            if (userBean != null) {
                pageQuery.setCreateBy(userBean.getUserId());
            }
        }
        // The first flag is true only for this initial load. The second flag is true here and on
        // pull-to-refresh, and false for load-more.
        mPresenter.loadVideoPage(true, true, pageQuery);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadVideoPage(false, false, pageQuery);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadVideoPage(false, true, pageQuery);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Pull-to-refresh shows the swipe spinner and other loads show the progress dialog, so
        // only the one that is active is closed.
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

    @Override
    public void showVideos(PageData<VideoEntity> pageData, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the list and load-more appends to it; a null page list adds
            // nothing.
            videoList.clear();
        }
        if (pageData.getList() != null) {
            videoList.addAll(pageData.getList());
        }

        videoAdapter.notifyDataSetChanged();

        // Load-more stays on while the page number is below the page size: page 2 with size 10
        // keeps it on, and page 10 with size 10 turns it off. The listener is registered again on
        // each such page.
        if (pageData.getPage() < pageData.getPageSize()) {
            videoAdapter.setEnableLoadMore(true);
            videoAdapter.setOnLoadMoreListener(this, mRecyclerView);
            videoAdapter.loadMoreComplete();
        } else {
            if (videoAdapter.isLoadMoreEnable()) {
                videoAdapter.setEnableLoadMore(false);
            }
        }

        // The adapter's data is videoList after the merge, so this triggers only when no videos
        // remain at all.
        if (videoAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showEmpty() {
        // Shows the deletion message and reloads from the first page so that the removed item
        // disappears.
        showMessage(getString(R.string.successfully_deleted));
        mPresenter.loadVideoPage(false, true, pageQuery);
    }

    public void showEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, but not attached to it.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

        // Types 1, 2 and 3 get the public, internal and class wording; any other type keeps the
        // layout's default text.
        if (videoType == 1) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.No_public_video_yet);
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.Upload_public_videos_to_let_more_people_know_about_our_brand);
        } else if (videoType == 2) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.No_internal_video);
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.Internal_video_is_visible_only_to_internal_students);
        } else if (videoType == 3) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.No_class_video);
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.Remember_to_upload_to_the_students_after_each_class_Classroom_videos_are_only_visible_in_the_class);
        }

        // Footers are removed so that only the empty view shows, and setting the adapter again
        // makes the RecyclerView rebuild with it.
        videoAdapter.removeAllFooterView();
        videoAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(videoAdapter);
    }
}
