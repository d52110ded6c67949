/*
 * Binds notice rows for the message list, each with sender name, content, date and an unread
 * marker, and offers delete through a long-press context menu. bindItem fills the row and
 * registers a menu creator that stores the pressed notice in selectedNotice. The shared
 * menuItemClickListener reads that field and passes the notice to the OnDeleteListener installed
 * by the owning screen.
 */
package com.torremex.b.app.modules.message.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.utils.DateUtils;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<MessageEntity.NoticeListBean,BaseViewHolder> {

    private Context context;

    private OnDeleteListener deleteListener;

    /**
     * Notice whose context menu was opened most recently; it is overwritten each time a menu is
     * created and never reset.
     */
    private MessageEntity.NoticeListBean selectedNotice;

    public NoticeListAdapter(Context context, @Nullable List<MessageEntity.NoticeListBean> data){
        super(R.layout.item_message,data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper,  MessageEntity.NoticeListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, final MessageEntity.NoticeListBean bean){

        RoundedImageView imgAvatar = (RoundedImageView) helper.getView(R.id.img_avatar);
        Glide.with(context)
                .load(bean.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(imgAvatar);

        helper.setText(R.id.tv_title,bean.getSendUserName());
        helper.setText(R.id.tv_content,bean.getContent());

        // Keeps only the date part of the "yyyy-MM-dd HH:mm:ss" creation time.
        helper.setText(R.id.tv_date,DateUtils.getString(DateUtils.getDate(bean.getCreateDate(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));

        // The unread marker shows unless isRead is exactly "1", so a null or any other value
        // counts as unread.
        if("1".equals(bean.getIsRead()))
            helper.setVisible(R.id.img_isread,false);
        else
            helper.setVisible(R.id.img_isread,true);

        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedNotice = bean;
                // Menu item id 1 is the value the click listener tests before it calls onDelete.
                menu.add(0, 1, 1, mContext.getString(R.string.delete)).setOnMenuItemClickListener(menuItemClickListener);
            }
        });

    }

    MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Without a listener or a recorded notice the click is reported as unhandled; with
            // both, every item id is reported as handled, but only id 1 deletes.
            if(deleteListener != null && selectedNotice != null ) {
                if(item.getItemId() == 1){
                    deleteListener.onDelete(selectedNotice);
                }
            }else
                return false;

            return true;
        }
    };

    public void setOnDeleteListener(OnDeleteListener listener){
        this.deleteListener = listener;
    }

    public interface OnDeleteListener{
        void onDelete(MessageEntity.NoticeListBean bean);
    }
}
