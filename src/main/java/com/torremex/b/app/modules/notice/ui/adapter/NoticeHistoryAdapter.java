/*
 * Draws each sent notification with the stored user's avatar, its content and the day it was
 * created. The user is read once in the constructor, so every row shows the same photo.
 */
package com.torremex.b.app.modules.notice.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.utils.DateUtils;
import com.torremex.core.utils.DataHelper;

import java.util.Date;
import java.util.List;

public class NoticeHistoryAdapter extends BaseQuickAdapter<NoticeHistoryEntity, BaseViewHolder> {

    private UserEntity user;
    @Override
    protected void convert(BaseViewHolder helper, NoticeHistoryEntity item) {
        convertHistory(helper, item);
    }

    public NoticeHistoryAdapter(Context mContext, List<NoticeHistoryEntity> historyEntityList) {
        super(R.layout.item_notice_history_list, historyEntityList);
        // Read from device storage under this key and cast to UserEntity, then kept for the
        // adapter's lifetime.
        user = (UserEntity) DataHelper.getDeviceData(mContext, "KEY_USER_BEAN");
    }

    protected void convertHistory(BaseViewHolder helper, NoticeHistoryEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        // mContext here is the field inherited from BaseQuickAdapter, not the constructor
        // parameter of the same name.
        Glide.with(mContext).load(user.getPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        img_avatar.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_content,item.getContent());
        // Parses the full timestamp, then formats only its date part, so the time of day is
        // dropped from the row.
        Date date = DateUtils.getDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_date, DateUtils.getString(date,"yyyy-MM-dd"));
    }
}
