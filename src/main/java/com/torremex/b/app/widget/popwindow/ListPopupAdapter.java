/*
 * Binds each ListPopupEntity to an item row: its name fills the title, and its selected flag sets
 * the checkbox state.
 */
package com.torremex.b.app.widget.popwindow;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;

import java.util.List;

public class ListPopupAdapter extends BaseQuickAdapter<ListPopupEntity,BaseViewHolder> {

    public ListPopupAdapter(@Nullable List<ListPopupEntity> list) {
        super(R.layout.item_popwindow_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListPopupEntity item) {
        helper.setText(R.id.tv_title,item.getName());
        // Registers the checkbox as a child-click target, so taps on it reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.cb_selcect);
        helper.setChecked(R.id.cb_selcect,item.isSelected());
    }
}
