/*
 * Lists course classes to choose from while scheduling. Each row shows the course and class name,
 * the student count, and a radio button whose clicks go to the adapter's child-click listener.
 * setKeyword stores a search term that bindItem highlights inside both names, for rows bound after
 * it is set.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;

import java.util.List;

/**
 * <p>排课功能选择班级列表Adapter</p>
 */

public class CourseClassAdapter extends BaseQuickAdapter {
    /**
     * Search term to highlight; null or empty turns highlighting off.
     */
    private String keyword;

    public CourseClassAdapter(Context context, @Nullable List<CouseClassEntity> data) {
        super(R.layout.item_timetable_class_list, data);
    }

    protected void bindItem(BaseViewHolder helper, CouseClassEntity item) {
        //设置关键词高亮
        if(!TextUtils.isEmpty(keyword) && item.getName() != null && item.getCourseName() != null) {
            // Each occurrence of the keyword in either name is wrapped in a colored font tag, and
            // the result is parsed as HTML. For example, keyword "A" in class name "A1" renders a
            // colored "A" followed by a plain "1".
            String newKeyword = "<font color=\"#6478D3\">" + keyword + "</font>";
            helper.setText(R.id.tv_content, Html.fromHtml(item.getCourseName().replace(keyword, newKeyword) + " " + item.getName().replace(keyword, newKeyword)));
        }else{
            // This branch runs without a keyword, or when either name is null; a null name then
            // shows as the text "null" through string concatenation.
            helper.setText(R.id.tv_content, item.getCourseName() + " " + item.getName());
        }
        helper.setText(R.id.tv_count, "(" + item.getStudentCount() + mContext.getString(R.string.people) + ")");
        helper.addOnClickListener(R.id.radioButton);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (CouseClassEntity) o);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
