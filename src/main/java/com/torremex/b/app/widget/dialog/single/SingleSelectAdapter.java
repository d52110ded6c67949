/*
 * Renders each entity's title into a row and registers the title view for child clicks, so the
 * owning dialog can pick that row by position.
 */
package com.torremex.b.app.widget.dialog.single;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<SingleItemEntity, BaseViewHolder> {

    public SingleSelectAdapter(@Nullable List<SingleItemEntity> data) {
        super(R.layout.item_dialog_single_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleItemEntity item) {
        helper.setText(R.id.cb_title, item.getTitle());
        // The dialog reacts only to child clicks, so this registration is what makes a title
        // selectable.
        helper.addOnClickListener(R.id.cb_title);
    }
}
