/*
 * Binds each birthday entry to an item_message_birthday row. The avatar is loaded with Glide using
 * the shared avatar options, and the name, message and birthday text are copied into the row.
 */
package com.torremex.b.app.modules.message.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;

import java.util.List;

public class BirthdayReminderAdapter extends BaseQuickAdapter<MessageEntity.BirthdayListBean,BaseViewHolder> {

    /**
     * Context used for the Glide avatar loads.
     */
    private Context context;

    public BirthdayReminderAdapter(Context context,@Nullable List<MessageEntity.BirthdayListBean> data){
        super(R.layout.item_message_birthday,data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper,  MessageEntity.BirthdayListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper,  MessageEntity.BirthdayListBean bean){

        ImageView imgAvatar = (ImageView) helper.getView(R.id.img_avatar);
        Glide.with(context)
                .load(bean.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(imgAvatar);


        helper.setText(R.id.tv_title,bean.getUserName());
        helper.setText(R.id.tv_content,bean.getMessage());

        helper.setText(R.id.tv_date,bean.getBirthDay());

        // The read-state indicator in this row layout is always hidden for birthday entries.
        helper.setVisible(R.id.img_isread,false);


    }
}
