/*
 * Binds each map's "name" entry as the text of a row's title view and registers that view for
 * child clicks, which the map-based dialog uses to pick the row.
 */
package com.torremex.b.app.widget.dialog.single;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;

import java.util.List;
import java.util.Map;

public class SingleMapSelectAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    private Context context;

    public SingleMapSelectAdapter(Context context, @Nullable List<Map<String,Object>> data) {
        super(R.layout.item_dialog_single_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        // Every map must hold a non-null value under "name", otherwise toString throws; values
        // that are not strings show as their toString text.
        helper.setText(R.id.cb_title, item.get("name").toString());
        // Without this registration the dialog's child-click listener would never fire for the
        // title.
        helper.addOnClickListener(R.id.cb_title);
    }
}
