/*
 * Recycler adapter for contact rows. Each row shows the contact's name and a remarks line built
 * from getObjString, where the separator token is replaced by a comma for type "1" and by a
 * newline for any other type. The call icon is registered as a child-click target, so taps on it
 * reach the adapter's item-child click listener.
 */
package com.torremex.b.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.ContactsEntity;

import java.util.List;

/**
 * module 联系人
 */
public class ContactsAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> {

    /**
     * 1 同事 ， 2 老师
     */
    private String type;

    public ContactsAdapter(String type,@Nullable List<ContactsEntity> data) {
        super(R.layout.item_contacts_list, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ContactsEntity item) {

        bindContact(helper, item);
    }

    protected void bindContact(BaseViewHolder helper, ContactsEntity item) {

        helper.setText(R.id.tv_name, item.getName());
        // Any type other than "1", including null, takes the newline branch. With type "1", two
        // entries joined by the token appear on one line separated by a comma, and with type "2"
        // they appear on two lines.
        if ("1".equals(type)){
            helper.setText(R.id.tv_remarks, item.getObjString().replace("#-#=#=#-#",","));
        }else {
            helper.setText(R.id.tv_remarks, item.getObjString().replace("#-#=#=#-#","\n"));
        }
        helper.addOnClickListener(R.id.image_call);
    }
}
