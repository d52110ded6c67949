/*
 * Shows CustomerEntity items as rows in the item_customer_list layout. The base adapter's convert
 * receives untyped items and casts each one to CustomerEntity before passing it to convertItem.
 * convertItem fills in the name and remarks. It also registers the call icon as a child click,
 * which the host handles through the adapter's child-click listener.
 */
package com.torremex.b.app.modules.customer.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter {
    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (CustomerEntity) item);
    }

    public CustomerListAdapter(Context context, @Nullable List<CustomerEntity> data) {
        super(R.layout.item_customer_list, data);
    }

    protected void convertItem(BaseViewHolder helper, CustomerEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_remarks, item.getRemarks());

        helper.addOnClickListener(R.id.image_call);
    }

}
