/*
 * Lists students to pick while scheduling, showing avatar, name, course names and a selection
 * checkbox. Radio-button clicks go to the child-click listener. A keyword set through setKeyword
 * is highlighted in the names of rows bound afterwards.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;

import java.util.List;

/**
 * <p>排课功能选择学生列表Adapter</p>
 */

public class StudentSelectAdapter extends BaseQuickAdapter {
    private Context context;
    private String keyword;

    public StudentSelectAdapter(Context context, @Nullable List<StudentListEntity.StudentListBean> data) {
        super(R.layout.item_timetable_select_student_list, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, StudentListEntity.StudentListBean item) {
        RoundedImageView avatar = helper.getView(R.id.img_avatar);
        // Glide loads the avatar into this row's image view with the shared avatar options, so a
        // recycled view gets the current student's image.
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(avatar);
        //设置关键词高亮
        if(!TextUtils.isEmpty(keyword) && item.getName() != null) {
            String newKeyword = "<font color=\"#6478D3\">" + keyword + "</font>";
            // Each occurrence of the keyword is wrapped in a colored font tag and parsed as HTML.
            // Matching is case-sensitive, because String.replace compares literally.
            helper.setText(R.id.txt_title, Html.fromHtml(item.getName().replace(keyword, newKeyword)));
        }else{
            helper.setText(R.id.txt_title, item.getName());
        }
        // The checked state is read from the bean on every bind. A toggle must therefore update
        // isSelected, or a rebind or recycled row will show the old state.
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        helper.setText(R.id.txt_content, item.getCourseNames());
        helper.addOnClickListener(R.id.radioButton);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (StudentListEntity.StudentListBean) o);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
