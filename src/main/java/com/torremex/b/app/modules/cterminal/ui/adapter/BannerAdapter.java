/*
 * Binds each BannerEntity into an item_c_terminal_banner_list row. Each row gets a one-based
 * number as its title, a child click on tv_disable, and an image loaded with Glide into the
 * rounded image view.
 */
package com.torremex.b.app.modules.cterminal.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<BannerEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        // Rendering is delegated to convertBanner so subclasses can override that step.
        convertBanner(helper, item);
    }

    public BannerAdapter(@Nullable List<BannerEntity> data) {
        super(R.layout.item_c_terminal_banner_list, data);
    }

    protected void convertBanner(BaseViewHolder helper, BannerEntity item) {
        // The title is one-based. For example, the holder at position 2 shows "NO.3".
        helper.setText(R.id.tv_title, "NO." + (helper.getPosition() + 1));
        // Registers tv_disable as a child view, so its taps reach the adapter's item-child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.tv_disable);
        // A null or empty URL loads no image and clears the one left from a previous row.
        if (!TextUtils.isEmpty(item.getUrl())) {
            RoundedImageView imageView = helper.getView(R.id.imageView);
            Glide.with(mContext).load(item.getUrl()).into(imageView);
        } else {
            RoundedImageView imageView = helper.getView(R.id.imageView);
            Glide.with(mContext).load((String) null).into(imageView);
        }
    }
}
