/*
 * Binds each student to a row with an avatar, the name and the course names. When setKeyword has
 * stored a non-empty keyword, every occurrence of it in the name is shown in colour through HTML
 * markup. setKeyword does not refresh the list, so the highlight changes only when rows are bound
 * again.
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
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity;

import java.util.List;
import java.util.regex.Pattern;

public class StudentListAdapter extends BaseQuickAdapter {

    /**
     * A null or empty keyword turns highlighting off and shows the name as plain text.
     */
    private String keyword;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStudentItem(helper, (StudentListEntity.StudentListBean) item);
    }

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
            // Built once per bind. Since the name is split only on the exact keyword, this same
            // markup stands in for each match.
            String html = "<font " + "color=\"#6478D3\">"
                    + TextUtils.htmlEncode(keyword) + "</font>";
            // The raw name is split on the raw keyword and each piece is encoded, so a name "A&B"
            // with keyword "&" matches the ampersand itself. Every occurrence is highlighted, and
            // matching is case-sensitive.
            String[] parts = item.getName().split(Pattern.quote(keyword), -1);
            // Worked example: name "Anna" with keyword "n" splits into "A", "" and "a", and
            // joining them inserts the markup twice, so both letters are coloured. The -1 limit
            // keeps trailing empty parts, so a keyword at the end of a name is still coloured.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) sb.append(html);
                sb.append(TextUtils.htmlEncode(parts[i]));
            }
            // Html.fromHtml turns the font tags into coloured spans. The pieces were HTML-encoded,
            // so markup characters in a name show as literal text.
            helper.setText(R.id.txt_title, Html.fromHtml(sb.toString()));

        } else {
            // Also used when the name is null, which skips the split.
            helper.setText(R.id.txt_title, item.getName());
        }

        helper.setText(R.id.txt_content, item.getCourseNames());
        // Taps on the call area reach the host's child click handler.
        helper.addOnClickListener(R.id.ll_call);
    }
}
