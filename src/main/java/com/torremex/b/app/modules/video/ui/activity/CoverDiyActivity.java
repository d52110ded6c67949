/*
 * Lets the user pick a cover image for a local video, either from frames sampled out of the video
 * or from a cropped gallery image, and returns the chosen path to the caller. initView reads the
 * video from the intent, checks that its file exists and starts a worker thread that samples
 * frames. Each frame comes back through CoverHandler, is appended to CoverSelectAdapter, and the
 * first one also fills the large preview. A thumbnail tap changes selectedCoverPath. The confirm
 * menu item, or a successful gallery pick, calls returnResult, which finishes the activity with
 * that path in the "path" extra.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.video.ui.adapter.CoverSelectAdapter;
import com.torremex.b.app.modules.video.ui.adapter.CoverSnapHelper;
import com.torremex.b.app.utils.videoextract.ExtractFrameWorkThread;
import com.torremex.b.app.utils.videoextract.ExtractVideoInfoUtil;
import com.torremex.b.app.utils.videoextract.VideoEditInfo;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CoverDiyActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_CoverDiy)
    ImageView ivCoverDiy;
    /**
     * 选中的封面图片路径
     */
    private String selectedCoverPath;
    /**
     * 视频本地路径
     */
    private String videoPath;
    /**
     * 抽取的封面图片集合
     */
    private List<VideoEditInfo> videoInfos;
    /**
     * 视频处理工具类
     */
    private ExtractVideoInfoUtil videoInfoUtil;
    /**
     * 抽取封面帧线程
     */
    private ExtractFrameWorkThread frameThread;
    /**
     * 异步处理回调Handler
     */
    private final CoverHandler handler = new CoverHandler(this);
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private LocalMedia localMedia;

    /**
     * 避免内部类导致内存泄漏
     */
    private static class CoverHandler extends Handler {
        private final WeakReference<CoverDiyActivity> activityRef;

        CoverHandler(CoverDiyActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                CoverDiyActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                // Only what == 0 carries a frame, and msg.obj is cast to VideoEditInfo. Frames are
                // ignored while coverAdapter is still null.
                if (msg.what == 0 && activity.coverAdapter != null) {
                    VideoEditInfo coverPath = (VideoEditInfo) msg.obj;
                    activity.coverAdapter.addVideo(coverPath);
                    // Only the first frame to arrive finds the preview invisible, so it becomes
                    // the default selection; later frames only extend the strip.
                    if (activity.ivCoverDiy.getVisibility() == View.INVISIBLE) {
                        activity.selectedCoverPath = coverPath.path;
                        Glide.with(activity).load(coverPath.path).into(activity.ivCoverDiy);
                        activity.ivCoverDiy.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CoverHandler reads this field directly. It is assigned in initView before the frame thread
     * starts, so frame messages find it set.
     */
    private CoverSelectAdapter coverAdapter;

    @Override
    public void initView() {
        // When the "video" extra is absent, no frames are extracted, the strip stays empty, and
        // selectedCoverPath stays null unless the gallery is used.
        localMedia = getIntent().getParcelableExtra("video");

        // The adapter keeps this same list and addVideo appends to it, so the click listener below
        // can index it with the adapter position.
        videoInfos = new ArrayList<>();
        coverAdapter = new CoverSelectAdapter(CoverDiyActivity.this, videoInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(coverAdapter);
        new CoverSnapHelper().attachToRecyclerView(recyclerView);
        coverAdapter.setListener(new CoverSelectAdapter.OnCoverClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a thumbnail tap changes the selection; CoverSelectAdapter skips this
                // callback when the tapped item is already selected.
                selectedCoverPath = videoInfos.get(position).path;
                Glide.with(CoverDiyActivity.this).load(videoInfos.get(position).path)
                        .into(ivCoverDiy);
            }
        });

        if (localMedia != null) {
            videoPath = localMedia.getPath();

            // A missing file shows a toast and finishes. The return keeps the extractor from being
            // built on a path that does not exist.
            if (!new File(videoPath).exists()) {
                Toast.makeText(this, getString(R.string.Video_file_does_not_exist), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            videoInfoUtil = new ExtractVideoInfoUtil(videoPath);
            long videoLength = Long.valueOf(videoInfoUtil.getVideoLength());
            // Each frame is a fifth of the screen width, for example 216 px on a 1080 px screen,
            // and 55 dp high in pixels. Frames are requested from 0 to the full video length.
            int perWidth = AppUtils.getScreenWidth(this) / 5;
            int perHeight = AppUtils.dip2px(this, 55f);
            // The handler is passed so the worker thread delivers each frame back on the main
            // thread.
            frameThread = new ExtractFrameWorkThread(perWidth, perHeight, handler, videoPath, CoverDiyActivity.this, 0L, videoLength, 5);
            frameThread.start();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Sends whatever selectedCoverPath holds. This can be null if no frame has arrived yet
            // and nothing was picked.
            returnResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.cv_album)
    void onclickAlbum() {
        // Opens a single-image gallery pick with free-style crop and compression. Request code 188
        // must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the screen open with the current selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The loop keeps the compressed path of the last returned item, replacing any
                    // chosen frame. If the list is empty, the previous selection is kept and still
                    // returned.
                    for (LocalMedia media : selectedMedia) {
                        selectedCoverPath = media.getCompressPath();
                    }
                    returnResult();
                    break;
            }
        }
    }

    /**
     * Uses result code 12 instead of RESULT_OK, so the caller must check for 12 before reading the
     * "path" extra.
     */
    private void returnResult() {
        Intent data = new Intent();
        //封面路径
        data.putExtra("path", selectedCoverPath);
        setResult(12, data);
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_dynamic_subint_sel_cover;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
