/*
 * Lists students to pick for import, one item_import_student_list row each, showing the name and,
 * when present, the remarks.
 */
package com.torremex.b.app.modules.notepad.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;

import java.util.List;

public class StudentImportAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean, BaseViewHolder> {
    private Context context;

    public StudentImportAdapter(Context context, @Nullable List<StudentEntity.StudentListBean> data) {
        super(R.layout.item_import_student_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        bindStudent(helper,item);
    }


    /**
     * Rows are reused, so the remarks view is explicitly shown or hidden for every item, and its
     * text is set only when remarks exist.
     */
    protected void bindStudent(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        if (TextUtils.isEmpty(item.getRemarks())){
            helper.setVisible(R.id.tv_remarks,false);
        }else {
            helper.setVisible(R.id.tv_remarks,true);
            helper.setText(R.id.tv_remarks, item.getRemarks());
        }
    }

}
