/*
 * Binds menu entries to grid cells of the item_work_manager layout: each cell gets the entry's
 * icon loaded through Glide plus its title and description text.
 */
package com.torremex.b.app.modules.workbench.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.workbench.model.entity.MenuItemEntity;

import java.util.List;

public class WorkItemAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {

    private Context context;

    /**
     * The adapter shows the list passed in here, so refilling that list and calling
     * notifyDataSetChanged updates the grid.
     */
    public WorkItemAdapter(Context context, @Nullable List<MenuItemEntity> data) {
        super(R.layout.item_work_manager, data);
        this.context = context;
    }

    /**
     * Called for every cell that comes on screen, including cells recycled from other positions,
     * so every view in the cell is set here each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MenuItemEntity item) {

        final ImageView imageView = helper.getView(R.id.imageView);

        try {
            // The icon goes to a custom target that sets the loaded drawable straight on this
            // cell's ImageView. The target is tied to that view, so Glide drops the load a
            // recycled cell started for its earlier entry.
            Glide.with(mContext).load(item.getIcon()).into(new ViewTarget<ImageView, Drawable>(imageView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    showDrawable(resource, transition);
                }

                public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDesc());
    }
}
