/*
 * Shows each teacher's name, registers the call button as a child click target, and builds one
 * nested row per course class by hand inside ll_content, each with the course and class name and
 * its hour count for the month.
 */
package com.torremex.b.app.modules.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherListEntity, BaseViewHolder> {
    public TeacherListAdapter(Context context, @Nullable List<TeacherListEntity> data) {
        super(R.layout.item_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListEntity item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.image_call);
        LinearLayout linearLayout = (LinearLayout)helper.getView(R.id.ll_content);
        // Rows are recycled, so earlier course rows are removed first; without this a reused row
        // would keep the previous teacher's courses. A null course list leaves the container
        // empty.
        linearLayout.removeAllViews();
        if(item.getCourseClassList() != null) {
        for (TeacherListEntity.CourseClassListBean bean : item.getCourseClassList()) {
            // Inflated with no parent, so the layout_* size attributes on the row's root are
            // dropped and the LinearLayout's default params apply when it is added.
            View parent = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_list_course, null);
            linearLayout.addView(parent);

            TextView courseNanme = parent.findViewById(R.id.tv_courseName);
            TextView hour = parent.findViewById(R.id.tv_hour);
            courseNanme.setText(bean.getCourseName() + " " + bean.getClassName());
            // Converted with String.valueOf so the value is shown as text rather than looked up as
            // a resource id.
            hour.setText(String.valueOf(bean.getCourseMonthHour()));
        }
    }
}
}
