/*
 * Binds each student entry into an import-list row, showing the name and a remarks line that
 * appears only when remarks are present.
 */
package com.torremex.b.app.modules.enroll.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.student.model.entity.StudentEntity;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean, BaseViewHolder> {

    private Context context;

    public StudentListAdapter(Context context, @Nullable List<StudentEntity.StudentListBean> list) {
        super(R.layout.item_import_student_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Null or empty remarks hide the remarks view. Rows are recycled, so the else branch must
        // set visibility back to true, or a reused row that was hidden before would stay hidden.
        if (TextUtils.isEmpty(item.getRemarks())) {
            helper.setVisible(R.id.tv_remarks, false);
        } else {
            helper.setVisible(R.id.tv_remarks, true);
            helper.setText(R.id.tv_remarks, item.getRemarks());
        }

    }
}
