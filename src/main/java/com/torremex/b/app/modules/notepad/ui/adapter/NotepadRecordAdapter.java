/*
 * Lists follow-up records with BaseQuickAdapter, which inflates item_notepad_record_list for each
 * row and calls convert to fill it.
 */
package com.torremex.b.app.modules.notepad.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.notepad.model.entity.NotepadRecordEntity;

import java.util.List;

public class NotepadRecordAdapter extends BaseQuickAdapter<NotepadRecordEntity, BaseViewHolder> {

    public NotepadRecordAdapter(List data) {
        super(R.layout.item_notepad_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotepadRecordEntity item) {
        bindRecord(helper,item);
    }

    /**
     * Rows are reused, so both visibility branches are set explicitly to undo a previous item's
     * state. The view named tv_remindDate shows the record's creation date.
     */
    protected void bindRecord(BaseViewHolder helper, NotepadRecordEntity item) {
        helper.setText(R.id.tv_remarks, item.getRemarks());
        helper.setVisible(R.id.tv_contactWay, !TextUtils.isEmpty(item.getContactWay()));
        helper.setText(R.id.tv_contactWay, item.getContactWay());
        helper.setText(R.id.tv_remindDate,item.getCreateDate());
        helper.setText(R.id.tv_reFollowUserName,item.getReFollowUserName());

        // The name is trimmed without a null check, so every record needs a non-null follow-up
        // name. A blank name hides the title row.
        if (("").equals(item.getReFollowUserName().trim())){
            helper.setVisible(R.id.ll_title,false);
        }else {
            helper.setVisible(R.id.ll_title,true);
        }
    }

}
