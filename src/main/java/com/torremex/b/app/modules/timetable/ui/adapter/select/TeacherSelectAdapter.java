/*
 * Binds teacher rows: the avatar is loaded from getPhoto by Glide with the shared avatar options,
 * followed by the name and course names, and ll_call is registered as a child-click target.
 */
package com.torremex.b.app.modules.timetable.ui.adapter.select;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity;

import java.util.List;

public class TeacherSelectAdapter extends BaseQuickAdapter<TeacherList2Entity.TeacherListBean, BaseViewHolder> {

    public TeacherSelectAdapter(List data) {
        super(R.layout.item_class_select_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TeacherList2Entity.TeacherListBean item) {
        bindTeacher(viewHolder, item);
    }

    protected void bindTeacher(BaseViewHolder viewHolder, TeacherList2Entity.TeacherListBean item) {
        RoundedImageView img_avatar = (RoundedImageView) viewHolder.getView(R.id.img_avatar);
        // Glide loads the photo asynchronously into the recycled image view, using the display
        // options in ImageOptions.avatarOptions.
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        viewHolder.setText(R.id.txt_title, item.getName());
        viewHolder.setText(R.id.txt_content, item.getCourseNames());
        // Taps on ll_call go to the adapter's OnItemChildClickListener, separate from taps on the
        // whole row.
        viewHolder.addOnClickListener(R.id.ll_call);
    }
}
