/*
 * Binds each student row: Glide loads the avatar into a rounded image, and the row shows the name,
 * the course names and a checkbox set from the bean's selected flag. Clicks on the checkbox and
 * the call area go to the adapter's child-click listener, which DivideActivity handles. The
 * selectedIds set is stored, but convert reads only item.isSelected().
 */
package com.torremex.b.app.modules.divide.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;

import java.util.List;
import java.util.Set;

public class StudentDivideAdapter extends BaseQuickAdapter<StudentListEntity.StudentListBean, BaseViewHolder> {
    private Set<String> selectedIds;

    public StudentDivideAdapter(Set<String> selectedIds, @Nullable List<StudentListEntity.StudentListBean> studentListBeans) {
        super(R.layout.item_divide_student_list, studentListBeans);
        this.selectedIds = selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListEntity.StudentListBean item) {
        // The mask is hidden and the checkbox shown on each bind, because recycled rows must not
        // keep another row's state.
        helper.setGone(R.id.ll_mask,false);
        helper.setVisible(R.id.cb_selcect,true);
        helper.addOnClickListener(R.id.cb_selcect);
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        RoundedImageView imgAvatar = (RoundedImageView) helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getUserAvatar())
                .apply(ImageOptions.avatarOptions).into(imgAvatar);
        helper.setText(R.id.txt_title, item.getName());
        helper.setText(R.id.txt_content, item.getCourseNames());
        helper.addOnClickListener(R.id.ll_call);
    }


    /**
     * Redraws every row with notifyDataSetChanged, so each checkbox is set again from its bean's
     * selected flag.
     */
    public void refreshItems(String key) {

        notifyDataSetChanged();

    }
}
