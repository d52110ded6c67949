/*
 * List adapter for choosing a country dialling code. Each row shows the item's getNameZh value as
 * the title and its phone code, prefixed with "+", as the content line.
 */
package com.torremex.b.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;

import java.util.List;

/**
 * module SMS 国家代码
 */
public class SmsCountryAdapter extends BaseQuickAdapter<SmsCountryEntity.SmsCountryListBean, BaseViewHolder> {

    public SmsCountryAdapter(@Nullable List<SmsCountryEntity.SmsCountryListBean> data) {
        super(R.layout.item_sms_country_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SmsCountryEntity.SmsCountryListBean item) {

        bindCountry(helper, item);
    }

    protected void bindCountry(BaseViewHolder helper, SmsCountryEntity.SmsCountryListBean item) {

        helper.setText(R.id.txt_title, item.getNameZh());
        // The "+" is added here rather than stored in the entity, so a phone code of 86 is
        // displayed as +86.
        helper.setText(R.id.txt_content, "+"+item.getPhonecode());
    }
}
