/*
 * Shows a mixed list of course header rows and student rows from one data list. The multi-item
 * base adapter picks each row's layout from the item's type. bindDivideItem then fills only the
 * views that belong to that layout. Header rows expose a divide button only to users with the
 * divide permission, and student rows expose a call area.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.divide.model.entity.StudentDivideEntity;
import com.torremex.b.app.utils.AuthenticationUtils;

import java.util.List;

public class StudentDivideAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDivideItem(helper, (StudentDivideEntity.StudentListBean) item);
    }

    public StudentDivideAdapter(@Nullable List data) {
        super(data);
        // Type 1 uses the divide header layout. Type 2 reuses the student row layout that
        // StudentListAdapter also binds, so its view ids are the same.
        addItemType(1, R.layout.item_student_divide);
        addItemType(2, R.layout.item_student_list);

    }

    protected void bindDivideItem(BaseViewHolder helper, StudentDivideEntity.StudentListBean item) {

        // Only types 1 and 2 are bound; a row of any other type is left as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_name, item.getCourseNames());
                helper.addOnClickListener(R.id.tv_divide);

                // Permission is checked on every bind, so a change in permission shows up when
                // rows are bound again. The visibility is set in both branches so recycled rows do
                // not keep a stale state.
                if (AuthenticationUtils.hasPermission("app:student:fenban")) {
                    helper.setVisible(R.id.tv_divide, true);
                } else {
                    helper.setVisible(R.id.tv_divide, false);
                }

                break;
            case 2:

                RoundedImageView imgAvatar = helper.getView(R.id.img_avatar);
                // The avatar URL goes through the shared avatar options.
                Glide.with(mContext)
                        .load(item.getUserAvatar())
                        .apply(ImageOptions.avatarOptions)
                        .into(imgAvatar);

                helper.setText(R.id.txt_title, item.getName());
                helper.setText(R.id.txt_content, item.getCourseNames());

                helper.addOnClickListener(R.id.ll_call);
                break;
        }
    }

}
