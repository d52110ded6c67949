/*
 * Binds MenuEntity items to icon-and-title grid cells for the group dialog's RecyclerView. Each
 * icon is found by its resource name among the app's drawables. Loaded drawables are cached by
 * resource id behind soft references, so later binds reuse them until the garbage collector
 * reclaims them.
 */
package com.torremex.b.app.widget.container;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.model.entity.MenuEntity;
import com.torremex.core.utils.AppUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    //图标缓存
    private HashMap<Integer, SoftReference<Drawable>> mCache = new HashMap<>();

    public GroupAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.view_container_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        ImageView mImageIcon = helper.getView(R.id.image_icon);
        TextView mTextView = helper.getView(R.id.tv_name);

        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable drawable;

        // getIdentifier returns 0 when no drawable has that name; the cache lookup then misses,
        // nothing loads, and the icon stays empty.
        int res = mContext.getResources().getIdentifier(item.getIcon(), "drawable", "com.torremex.b.app");
        mTextView.setText(item.getTitle());

        //load cache
        SoftReference<Drawable> softdrawable = mCache.get(res);
        // A soft reference may already be cleared, so a null from get() falls through to a fresh
        // load.
        if (softdrawable != null)
            drawable = softdrawable.get();
        else
            drawable = null;
        if (drawable == null && res != 0) {
            drawable = mContext.getResources().getDrawable(res);
            mCache.put(res, new SoftReference<>(drawable));
        }
        // An empty state set matches every state, so the same drawable shows whether or not the
        // cell is pressed.
        stateDrawable.addState(new int[]{}, drawable);
        mImageIcon.setImageDrawable(stateDrawable);
        View layout = helper.getView(R.id.cl_content);
        // -2 is WRAP_CONTENT, so the cell height follows its content plus the 30dp top and bottom
        // padding.
        layout.getLayoutParams().height = -2;
        layout.setPadding(0, AppUtils.dip2px(mContext, 30), 0, AppUtils.dip2px(mContext, 30));
        // The item is stored as the tag so handlers can recover it from the view.
        layout.setTag(item);
    }


}
