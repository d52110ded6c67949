/*
 * Adapter for the organisation management list. It uses the item_user_office_manage layout and
 * fills each row with the company's count and name taken from a CompanyEntity. It holds no extra
 * state and registers no click targets.
 */
package com.torremex.b.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.CompanyEntity;

import java.util.List;

/**
 * module 机构管理列表
 */
public class OfficeManageAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public OfficeManageAdapter(@Nullable List<CompanyEntity> data) {
        super(R.layout.item_user_office_manage, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {

        bindCompany(helper, item);
    }

    /**
     * Both values are written straight into their TextViews without formatting.
     */
    protected void bindCompany(BaseViewHolder helper, CompanyEntity item) {

        helper.setText(R.id.tv_count, item.getCount());
        helper.setText(R.id.tv_name, item.getName());
    }
}
