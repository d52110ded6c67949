package com.torremex.b.app.modules.student.ui.adapter;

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

public class StudentListAdapter extends BaseQuickAdapter {

    private String keyword;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStudentItem(helper, (StudentListEntity.StudentListBean) item);
    }

    /**
     * Only rows bound after this call use the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public StudentListAdapter(Context context, @Nullable List<StudentListEntity.StudentListBean> data) {
        super(R.layout.item_student_list, data);
        this.context = context;
    }

    protected void bindStudentItem(BaseViewHolder helper, StudentListEntity.StudentListBean item) {

        RoundedImageView imgAvatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(imgAvatar);

        // Highlight the search keyword inside the name
        if (!TextUtils.isEmpty(keyword) && item.getName() != null) {
            // The keyword is HTML-encoded before being wrapped in the colour tag, so markup
            // characters in it are shown literally.
            String html = "<font " + "color=\"#6478D3\">"
                    + TextUtils.htmlEncode(keyword) + "</font>";
            // The replace runs on the encoded name against the encoded keyword, so a name "A&B"
            // with keyword "&" matches on "&amp;". Every occurrence is highlighted, and matching
            // is case-sensitive.
            helper.setText(R.id.txt_title, Html.fromHtml(TextUtils.htmlEncode(item.getName()).replace(TextUtils.htmlEncode(keyword), html)));

        } else {
            helper.setText(R.id.txt_title, item.getName());
        }

        helper.setText(R.id.txt_content, item.getCourseNames());
        helper.addOnClickListener(R.id.ll_call);
    }
}
