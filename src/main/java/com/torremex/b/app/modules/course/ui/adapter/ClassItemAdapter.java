/*
 * Lists classes as rows showing each class name and its student count. The count is turned into
 * text with String.valueOf so the int is not taken as a string resource id.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;

import java.util.List;

public class ClassItemAdapter extends BaseQuickAdapter<CouseClassEntity, BaseViewHolder> {
    public ClassItemAdapter(@Nullable List<CouseClassEntity> data) {
        super(R.layout.item_course_details_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouseClassEntity item) {
        bindEntity(helper,item);
    }

    protected void bindEntity(BaseViewHolder helper,CouseClassEntity user) {
        helper.setText(R.id.tv_count, String.valueOf(user.getStudentCount()));
        helper.setText(R.id.tv_name, user.getName());
    }

}
