/*
 * List adapter for the user's notification history. Each UserHistoryEntity becomes one row using
 * the item_user_history_list layout, showing the creation date in the time field and the message
 * text in the content field.
 */
package com.torremex.b.app.modules.user.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;

import java.util.List;

/**
 * module 我的历史通知内容页
 */
public class UserHistoryAdapter extends BaseQuickAdapter<UserHistoryEntity, BaseViewHolder> {

    private Context context;

    public UserHistoryAdapter(Context context,@Nullable List<UserHistoryEntity> data) {
        super(R.layout.item_user_history_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserHistoryEntity item) {

        bindHistory(helper, item);
    }

    /**
     * The date string is shown as received from the entity, with no parsing or reformatting.
     */
    protected void bindHistory(BaseViewHolder helper, UserHistoryEntity item) {

        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
