package com.torremex.b.app.modules.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.torremex.b.app.R;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

/**
 * Asks which kind of video to upload: a classroom video of a lesson, a public video or an
 * internal one, and opens the upload screen for it.
 */
public class VideoTypeActivity extends BaseToolbarActivity {

    LinearLayout llTypeCourse;
    LinearLayout ll_type_public;
    LinearLayout ll_type_inside;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_type;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    void onClickSelectCourse() {
        openUpload(VideoAddActivity.TYPE_CLASSROOM);
    }

    void onClickSelectPublic() {
        openUpload(VideoAddActivity.TYPE_PUBLIC);
    }

    void onClickSelectInside() {
        openUpload(VideoAddActivity.TYPE_INTERNAL);
    }

    private void openUpload(int type) {
        Intent intent = new Intent(this, VideoAddActivity.class);
        intent.putExtra(VideoAddActivity.EXTRA_TYPE, type);
        AppUtils.startActivity(this, intent);
        finish();
    }
}
