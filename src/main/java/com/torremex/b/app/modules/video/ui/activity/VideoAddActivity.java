/*
 * Collects a video, an optional cover, a name and, for a classroom video, a lesson, then uploads
 * them off the main thread. initView reads the kind and any lesson from the intent and wires the
 * clicks. onActivityResult stores the picked video and cover path, and onTimetableSelected
 * replaces the lesson from an EventBus post. submit checks the inputs and runs upload on an io
 * thread, and its result or exception is shown back on the main thread. The fields mVideo,
 * mCoverPath, mScheduleId and mScheduleDate are the state that upload reads.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;
import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.TimetableSelectedEvent;
import com.torremex.b.app.modules.video.model.entity.qo.UploadVideoVO;
import com.torremex.b.app.modules.video.model.service.VideoService;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Uploads a video: picked from the album, with a cover (a frame of it or a picture, through
 * {@link CoverDiyActivity}) and a name. A classroom video belongs to a lesson, given by the
 * starter (the home screen's "Upload video" passes "ScheduleId", "CourseName" and "ScheduDate") or
 * picked through {@link VideoSelectTimetableActivity}. The files go to the cloud storage, then
 * the video's record to api/rightTop/upload/video.
 */
public class VideoAddActivity extends BaseToolbarActivity {
    /**
     * Extra: the kind of video, {@link #TYPE_PUBLIC}, {@link #TYPE_INTERNAL} or
     * {@link #TYPE_CLASSROOM} (the default), as the video lists' tabs number them.
     */
    public static final String EXTRA_TYPE = "VideoType";
    /**
     * The same numbers are sent as the record's status, so TYPE_CLASSROOM goes out as "3".
     */
    public static final int TYPE_PUBLIC = 1;
    public static final int TYPE_INTERNAL = 2;
    public static final int TYPE_CLASSROOM = 3;
    /**
     * PictureSelector's code for videos (PictureMimeType.ofVideo()).
     */
    private static final int MIME_VIDEO = 2;
    /**
     * Request codes that let onActivityResult tell the video picker's answer from
     * CoverDiyActivity's.
     */
    private static final int REQUEST_VIDEO = 201;
    private static final int REQUEST_COVER = 202;
    /**
     * The result code CoverDiyActivity answers with.
     */
    private static final int RESULT_COVER = 12;

    private IRepositoryManager mRepositoryManager;
    private TextView mTvCourse;
    private TextView mTvDate;
    private EditText mEtName;
    private TextView mTvVideo;
    private ImageView mIvCover;

    private int mType;
    /**
     * The lesson comes first from the starter's extras and later from any TimetableSelectedEvent.
     * It stays null until one of them supplies it.
     */
    private String mScheduleId;
    private String mScheduleDate;
    /**
     * The picked video. While it is null, both chooseCover and submit stop with a message.
     */
    private LocalMedia mVideo;
    /**
     * The local path of the cover. Null means no cover is uploaded and the record's image stays
     * null.
     */
    private String mCoverPath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mRepositoryManager = appComponent.repositoryManager();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_add;
    }

    @Override
    public void initView() {
        mTvCourse = findViewById(R.id.tv_course);
        mTvDate = findViewById(R.id.tv_date);
        mEtName = findViewById(R.id.et_name);
        mTvVideo = findViewById(R.id.tv_video);
        mIvCover = findViewById(R.id.iv_cover);

        // A missing extra falls back to a classroom video, so the lesson row shows and a lesson is
        // required at submit.
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CLASSROOM);
        mScheduleId = getIntent().getStringExtra("ScheduleId");
        mScheduleDate = getIntent().getStringExtra("ScheduDate");
        mTvCourse.setText(getIntent().getStringExtra("CourseName"));
        mTvDate.setText(mScheduleDate);
        // Only classroom videos show the lesson row; upload sends the schedule fields only for
        // that kind anyway.
        findViewById(R.id.ll_timetable).setVisibility(mType == TYPE_CLASSROOM ? View.VISIBLE : View.GONE);
        // The picker answers through EventBus instead of an activity result, which is why this
        // screen registers itself below.
        findViewById(R.id.ll_timetable).setOnClickListener(
                v -> AppUtils.startActivity(this, VideoSelectTimetableActivity.class));
        mTvVideo.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(MIME_VIDEO)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(REQUEST_VIDEO));
        mIvCover.setOnClickListener(v -> chooseCover());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Registered here and unregistered in onDestroy. A lesson picked while this screen is open
        // therefore reaches onTimetableSelected.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The lesson picked in {@link VideoSelectTimetableActivity}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimetableSelected(TimetableSelectedEvent event) {
        // The id and the date are replaced together, so upload never pairs one lesson's id with
        // another's date. The course row joins course and class name with a space, e.g. "Piano"
        // and "A1" show as "Piano A1".
        mScheduleId = event.getScheduleId();
        mScheduleDate = event.getScheduleDate();
        mTvCourse.setText(event.getCourseName() + " " + event.getClassName());
        mTvDate.setText(mScheduleDate);
    }

    private void chooseCover() {
        // The cover is made from the video, so it can only be chosen after a video is picked.
        if (mVideo == null) {
            showMessage(getString(R.string.Please_choose_a_video));
            return;
        }
        Intent intent = new Intent(this, CoverDiyActivity.class);
        intent.putExtra("video", mVideo);
        startActivityForResult(intent, REQUEST_COVER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier video and its text in place.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // Single selection still returns a list; an empty one changes nothing.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (!picked.isEmpty()) {
                mVideo = picked.get(0);
                mTvVideo.setText(mVideo.getPath());
            }
        } else if (requestCode == REQUEST_COVER && resultCode == RESULT_COVER && data != null
                && data.getStringExtra("path") != null) {
            // Reached only when CoverDiyActivity answered RESULT_COVER with a non-null "path". Any
            // other answer keeps the earlier cover.
            mCoverPath = data.getStringExtra("path");
            Glide.with(this).load(mCoverPath).into(mIvCover);
        }
    }

    private void submit() {
        // Checks stop at the first failure and show one message each: video first, then name, then
        // the lesson for classroom videos.
        if (mVideo == null) {
            showMessage(getString(R.string.Please_choose_a_video));
            return;
        }
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showMessage(getString(R.string.Please_enter_the_video_name));
            return;
        }
        if (mType == TYPE_CLASSROOM && TextUtils.isEmpty(mScheduleId)) {
            showMessage(getString(R.string.Please_choose_the_lesson));
            return;
        }
        // The trimmed name is read here on the main thread, because upload runs on an io thread
        // and is handed the string instead.
        final String name = mEtName.getText().toString().trim();
        showLoading();
        // fromCallable turns upload's IOException, or any other exception, into onError, which
        // shows the generic failure. A body whose isSuccess is false shows its own errMsg instead.
        // bindToLifecycle stops delivery once the screen is destroyed.
        Observable.fromCallable(() -> upload(name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    stopLoading();
                    if (result.isSuccess()) {
                        showMessage(getString(R.string.Upload_succeeded));
                        finish();
                    } else {
                        showMessage(result.getErrMsg());
                    }
                }, error -> {
                    stopLoading();
                    showMessage(getString(R.string.Upload_failed));
                });
    }

    /**
     * Sends the video and its cover to the cloud storage, then the video's record to the server.
     * Runs off the main thread.
     */
    private ResultData upload(String name) throws IOException {
        // One stamp names both files, so a video and its cover share a base name, e.g.
        // "/videos/<stamp>.mp4" and "/images/<stamp>.jpg".
        String stamp = AppUtils.encodeToMD5(String.valueOf(new Date().getTime()));
        String videoKey = "/videos/" + stamp + ".mp4";
        // A null from start is treated as a failed upload. It throws, so nothing is sent to the
        // server.
        if (new Put(QServiceCfg.instance(this, videoKey, mVideo.getPath())).start() == null) {
            throw new IOException("The video did not upload");
        }
        String coverKey = null;
        // The cover is optional. Without one, coverKey stays null and is sent that way as the
        // record's image.
        if (mCoverPath != null) {
            coverKey = "/images/" + stamp + ".jpg";
            if (new Put(QServiceCfg.instance(this, coverKey, mCoverPath)).start() == null) {
                throw new IOException("The cover did not upload");
            }
        }
        UploadVideoVO vo = new UploadVideoVO();
        vo.setCompanyId(DataHelper.getStringSF(this, "COMPANY_ID"));
        vo.setName(name);
        vo.setUrl(videoKey);
        vo.setImage(coverKey);
        vo.setStatus(String.valueOf(mType));
        if (mType == TYPE_CLASSROOM) {
            vo.setScheduleId(mScheduleId);
            vo.setScheduleDate(mScheduleDate);
        }
        // execute runs the call synchronously on the calling thread, which is why upload must run
        // off the main thread.
        Response<ResultData> response = mRepositoryManager.obtainRetrofitService(VideoService.class)
                .uploadVideo(vo).execute();
        // Retrofit gives a null body for an error status. That becomes an IOException and the
        // generic failure message. A non-null body is returned even when it reports failure
        // itself.
        if (response.body() == null) {
            throw new IOException("The server answered " + response.code());
        }
        return response.body();
    }

    public void showLoading() {
        startProgressDialog();
    }

    public void stopLoading() {
        stopProgressDialog();
    }

    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
