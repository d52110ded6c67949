/*
 * Renders banner history in one shared layout with two item types, chosen by the type each entity
 * reports. Type 1 shows a fixed upload drawable with the selection marker and overlay hidden. Type
 * 2 loads the banner URL with Glide, shows the marker and overlay according to the entity's
 * selected flag, and makes the marker clickable.
 */
package com.torremex.b.app.modules.cterminal.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;

import java.util.List;

public class BannerHistoryAdapter extends BaseMultiItemQuickAdapter<BannerHistoryEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, BannerHistoryEntity item) {
        convertHistory(helper, item);
    }

    public BannerHistoryAdapter(@Nullable List<BannerHistoryEntity> data) {
        super(data);
        // Both types use the same layout, so their rows differ only in how convertHistory fills
        // the views.
        addItemType(1, R.layout.item_c_terminal_banner_history_list);
        addItemType(2, R.layout.item_c_terminal_banner_history_list);
    }

    protected void convertHistory(BaseViewHolder helper, BannerHistoryEntity item) {
        RoundedImageView imageView = helper.getView(R.id.imageView);
        switch (helper.getItemViewType()) {
            // upload placeholder item
            case 1:
                imageView.setImageResource(R.drawable.img_banner_upload);
                // The upload item hides both the selection marker and the overlay view, so a
                // recycled row from type 2 does not keep them.
                helper.setVisible(R.id.iv_selected, false);
                helper.setVisible(R.id.view, false);
                break;
            // uploaded banner item
            case 2:
                // A null or empty URL clears the image instead of loading one.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    Glide.with(mContext).load(item.getUrl()).into(imageView);
                } else {
                    Glide.with(mContext).load((String) null).into(imageView);
                }
                // The selected flag drives the marker and the overlay together, so both are either
                // visible or hidden.
                helper.setVisible(R.id.iv_selected, item.isSelected());
                helper.setVisible(R.id.view, item.isSelected());
                // Only type 2 rows register iv_selected for child clicks; the upload item gets no
                // marker listener.
                helper.addOnClickListener(R.id.iv_selected);
                break;
        }
    }
}
