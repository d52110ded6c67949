/*
 * Shows students as name-and-avatar cells. Glide loads each photo with the shared avatar options,
 * and the avatar background is tinted yellow or gray by cell position.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.modules.student.model.entity.ClassDetailsEntity;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;

import java.util.List;

public class StudentAvatarAdapter extends BaseQuickAdapter<ClassDetailsEntity.StudentPartListBean, BaseViewHolder> {
    public StudentAvatarAdapter(List<ClassDetailsEntity.StudentPartListBean> data) {
        super(R.layout.item_course_details_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDetailsEntity.StudentPartListBean item) {
        bindStudent(helper,item);
    }

    protected void bindStudent(BaseViewHolder helper, ClassDetailsEntity.StudentPartListBean user) {
        helper.setText(R.id.txt_name,user.getName());

        RoundedImageView user_avatar = helper.getView(R.id.user_avatar);

        Glide.with(mContext).load(user.getPhoto()).apply(ImageOptions.avatarOptions).into(user_avatar);

        // Positions cycle in groups of five: remainders 0 and 1 are yellow and 2 to 4 are gray, so
        // positions 0, 1, 5 and 6 are yellow while 2, 3, 4 and 7 are gray.
        if(helper.getAdapterPosition()%5<2){
            helper.setBackgroundRes(R.id.user_avatar,R.drawable.bg_user_avatar_yellow);
        }else{
            helper.setBackgroundRes(R.id.user_avatar,R.drawable.bg_user_avatar_gray);
        }
    }
}
