/*
 * Binds each preferential entry into an item row of a list, writing its name as the title and a
 * discount label built from its type and discount value.
 */
package com.torremex.b.app.modules.enroll.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;

import java.util.List;

public class PreferentialAdapter extends BaseQuickAdapter<PreferentialEntity, BaseViewHolder> {


    public PreferentialAdapter(List data) {
        super(R.layout.item_class_select_classroom_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        // The label is hidden only when the type equals the localized no-discount string; the text
        // below is still set, so a hidden row keeps a label.
        helper.setVisible(R.id.tv_num, !mContext.getString(R.string.No_discount).equals(item.getType()));
        // Type "1" is a fixed amount off; anything else is shown as a discount rate
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_num, mContext.getString(R.string.Reduced) + mContext.getString(R.string.currency_symbol) + item.getDiscountValue());
        } else {
            helper.setText(R.id.tv_num, item.getDiscountValue() + mContext.getString(R.string.fold));
        }
    }


}
