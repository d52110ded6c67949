/*
 * RecyclerView adapter that binds each StudentListBean to a row with avatar, name, course names
 * and a selection checkbox. It colours occurrences of the current search keyword inside the name.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;

import java.util.List;

public class ClassStudentInsertAdapter extends BaseQuickAdapter<StudentListEntity.StudentListBean, BaseViewHolder> {

    /**
     * Search text to highlight; null or empty turns highlighting off.
     */
    private String keyword;
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, StudentListEntity.StudentListBean item) {
        bindItem(helper, item);
    }

    /**
     * Only rows bound after this call pick up the new keyword; rows already on screen keep their
     * text until they are rebound.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
    public ClassStudentInsertAdapter(Context context, @Nullable List<StudentListEntity.StudentListBean> data) {
        super(R.layout.item_class_insert_student_list, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, StudentListEntity.StudentListBean item) {

        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);

        // highlight the search keyword inside the name
        if (!TextUtils.isEmpty(keyword) && item.getName() != null){
            String s = "<font color=\"#6478D3\">" + keyword + "</font>";
            // String.replace swaps every literal, case-sensitive occurrence, and the whole name is
            // then parsed as HTML. For name "Anna" and keyword "n", both n's are wrapped in font
            // tags before rendering.
            helper.setText(R.id.txt_title, Html.fromHtml(item.getName().replace(keyword, s)));
        }else{
            helper.setText(R.id.txt_title, item.getName());
        }


        // Checkbox state is reapplied from the item's selected flag on each bind, so reused rows
        // show the right state.
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        helper.setText(R.id.txt_content, item.getCourseNames());
        // Registers the call area and the checkbox as child clicks, so the adapter's child-click
        // listener receives them instead of the row click.
        helper.addOnClickListener(R.id.ll_call);
        helper.addOnClickListener(R.id.cb_selcect);
    }
}
