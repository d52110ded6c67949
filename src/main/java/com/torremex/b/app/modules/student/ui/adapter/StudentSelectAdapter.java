/*
 * Binds ClassStudentSelectListEntity students to rows with avatar, name, lesson status and a
 * checkbox whose visibility follows the adapter's selectable mode.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;

import java.util.List;

public class StudentSelectAdapter extends BaseQuickAdapter<ClassStudentSelectListEntity.StudentListBean, BaseViewHolder> {

    /**
     * Defaults to false, so checkboxes stay hidden until setSelectable(true) is called and the
     * rows are rebound.
     */
    private boolean selectable;

    @Override
    protected void convert(BaseViewHolder helper, ClassStudentSelectListEntity.StudentListBean item) {
        bindItem(helper, item);
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }
    public StudentSelectAdapter(Context context, @Nullable List<ClassStudentSelectListEntity.StudentListBean> data) {
        super(R.layout.item_student_select_list, data);
    }

    protected void bindItem(BaseViewHolder helper, ClassStudentSelectListEntity.StudentListBean item) {
        // Checkbox and call-area clicks are reported as child clicks, and the checked state is
        // reapplied from the item on every bind.
        helper.addOnClickListener(R.id.cb_selcect);
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        helper.setVisible(R.id.cb_selcect, selectable);
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getName());
        // An empty or null course situation leaves the line blank rather than showing the Lesson
        // label on its own.
        helper.setText(R.id.txt_content,TextUtils.isEmpty(item.getCourseSituation())?"":mContext.getString(R.string.Lesson) + " " +item.getCourseSituation());
        helper.addOnClickListener(R.id.ll_call);
    }
}
