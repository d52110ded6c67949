/*
 * Edits hourly fees for a list of private courses. Each row shows a numbered title, the course
 * name and a fee field, and typed fees are written into the list and flag the entry as edited.
 * Taps on the course name and the delete icon go to the adapter's child-click listener.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;

import java.util.List;

public class PrivateCourseEditAdapter extends BaseQuickAdapter<TeacherListEntity.PrivateCourseListBean, BaseViewHolder> {

    /**
     * The list given to the constructor; fee watchers write into it by row position.
     */
    private List<TeacherListEntity.PrivateCourseListBean> privateCourses;

    public PrivateCourseEditAdapter(List<TeacherListEntity.PrivateCourseListBean> data) {
        super(R.layout.item_course_private_edit_list, data);
        privateCourses=data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  TeacherListEntity.PrivateCourseListBean item) {
        bindPrivateCourse(helper,item);
    }

    protected void bindPrivateCourse(BaseViewHolder helper, TeacherListEntity.PrivateCourseListBean bean) {
        // The number follows the label with no space, e.g. position 2 ends in 3.
        helper.setText(R.id.tv_class_title, mContext.getString(R.string.Personal_education_courses)+(helper.getPosition()+1));
        helper.setText(R.id.tv_course_name, bean.getCourseName());
        EditText feeView = helper.getView(R.id.et_Tuition_fee);
        // Dropping the earlier watcher before setText stops the refill from marking the course as
        // edited and keeps watchers from stacking on a reused field.
        Object oldWatcher = feeView.getTag(R.id.et_Tuition_fee);
        if (oldWatcher instanceof TextWatcher) {
            feeView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_Tuition_fee, bean.getHourPrice());
        helper.addOnClickListener(R.id.tv_course_name);
        helper.addOnClickListener(R.id.iv_del);
        TextWatcher feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes rather than at bind time, so the fee
                // lands on the row's current course.
                privateCourses.get(helper.getPosition()).setEdit(true);
                privateCourses.get(helper.getPosition()).setHourPrice(s.toString());
            }
        };
        feeView.addTextChangedListener(feeWatcher);
        feeView.setTag(R.id.et_Tuition_fee, feeWatcher);

    }
}
