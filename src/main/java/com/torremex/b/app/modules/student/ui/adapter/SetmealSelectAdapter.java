/*
 * Adapter that lists SetmealEntity items, showing only each item's name in the tv_title view of
 * the classroom-selection row layout.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;

import java.util.List;

public class SetmealSelectAdapter extends BaseQuickAdapter<SetmealEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SetmealEntity item) {
        bindItem(helper, item);
    }

    /**
     * Takes an untyped list, so its elements must be SetmealEntity or convert fails with a cast
     * error.
     */
    public SetmealSelectAdapter(List data) {
        super(R.layout.item_class_select_classroom_list, data);
    }

    protected void bindItem(BaseViewHolder helper, SetmealEntity item) {
        helper.setText(R.id.tv_title,item.getName());
    }
}
