/*
 * Binds message rows and offers a delete action through a long-press context menu. bindItem loads
 * the avatar, sets the content, shortens the creation timestamp to its date and registers a menu
 * creator that records the pressed row in selectedDetails. The shared menuItemClickListener later
 * reads that field and forwards the row to the OnDeleteListener set by the owning screen.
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
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.utils.DateUtils;

import java.util.List;

public class MessageDetailsAdapter extends BaseQuickAdapter<MessageDetailsEntity,BaseViewHolder> {

    private Context context;

    private OnDeleteListener deleteListener;

    /**
     * Last row whose context menu was opened; it is set when the menu is built and never cleared,
     * so it outlives the deletion it triggers.
     */
    private MessageDetailsEntity selectedDetails;

    public MessageDetailsAdapter(Context context, @Nullable List<MessageDetailsEntity> data){
        super(R.layout.item_message_details,data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper,  MessageDetailsEntity item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, final MessageDetailsEntity bean){

        RoundedImageView imgAvatar = (RoundedImageView) helper.getView(R.id.img_avatar);
        Glide.with(context)
                .load(bean.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(imgAvatar);
        imgAvatar.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_content,bean.getContent());

        // Parses the stored "yyyy-MM-dd HH:mm:ss" value and formats it again as "yyyy-MM-dd",
        // dropping the time of day.
        helper.setText(R.id.tv_date,
                DateUtils.getString(DateUtils.getDate(bean.getCreateDate(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));

        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedDetails = bean;
                // The single menu entry uses item id 1, the id that onMenuItemClick checks before
                // deleting.
                menu.add(0, 1, 1, mContext.getString(R.string.delete)).setOnMenuItemClickListener(menuItemClickListener);
            }
        });

    }

    MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Returns false, leaving the click unhandled, when no listener is set or no row has
            // been recorded; any other item id is consumed without action.
            if(deleteListener != null && selectedDetails != null ) {
                if(item.getItemId() == 1){
                    deleteListener.onDelete(selectedDetails);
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
        void onDelete(MessageDetailsEntity bean);
    }
}
