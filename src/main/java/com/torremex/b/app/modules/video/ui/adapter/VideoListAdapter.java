/*
 * Lists videos with a thumbnail, title, creation time and uploader. Each row shows a delete icon
 * when deletion is on for every row, or when the current user uploaded that video. The current
 * user's id is read once, from saved device data, in the constructor. Icon taps go to the
 * BaseQuickAdapter child-click listener.
 */
package com.torremex.b.app.modules.video.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.core.utils.DataHelper;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    private boolean deletable = false;
    private Context context;
    /**
     * Starts as an empty string so the equals call in convert has a non-null receiver when no user
     * is saved.
     */
    private String currentUserId = "";

    public VideoListAdapter(Context context, @Nullable List<VideoEntity> datas) {
        super(R.layout.item_video_list, datas);
        this.context = context;
        //当前用户ID
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(context, "KEY_USER_BEAN");
        if (userEntity != null) {
            currentUserId = userEntity.getUserId();
        }
    }

    public void setDeletable(boolean flag) {
        // Only rows bound afterwards see the new flag; visible rows keep their old state until
        // they are rebound.
        deletable = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        ImageView videoImage = helper.getView(R.id.video_image);
        Glide.with(context).load(item.getImage())
                .apply(ImageOptions.backgroundOptions).into(videoImage);

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // The label is the localized uploader string, a full-width colon, then the creator name.
        String createBy = mContext.getString(R.string.Uploader) + "：" + item.getCreateBy();
        helper.setText(R.id.tv_createBy, createBy);
        // A true value shows the delete icon and false hides it with GONE.
        helper.setGone(R.id.iv_del, deletable || currentUserId.equals(item.getCreateByUserId()));
        // Registers the icon for child clicks so the owner's child-click listener receives the
        // delete tap.
        helper.addOnClickListener(R.id.iv_del);
    }

}
