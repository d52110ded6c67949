/*
 * Lays out a weekly timetable as a flat list read in rows of eight cells. The first cell of each
 * row shows the period's start and end time, and the other seven show the lessons scheduled in
 * that cell, with rows alternating between two background colors. A cell whose isEnable is false
 * shows course content: either one lesson's course, class, teacher and classroom, or a lesson
 * count when it holds several. An enabled cell hides that content. Stopped cells turn grey with a
 * suspend icon, and private lessons get a light background with colored text.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;

import java.util.List;

/**
 * <p>展示课表Adapter</p>
 */

public class TimetableGridAdapter extends BaseQuickAdapter {

    public TimetableGridAdapter(@Nullable List data) {
        super(R.layout.item_timetable_new, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableSelectTimeEntity.KebiaoResultListBean item) {
        // Integer division gives the row index. Position 17 is in row 2, which is even and so
        // white; positions 8 to 15 form row 1 and get the tinted color.
        if(helper.getAdapterPosition()/8 % 2 == 0) {
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }else{
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_F7FCFC));
        }
        // Column zero, at positions 0, 8, 16 and so on, holds the time label, with start and end
        // on separate lines around a dash.
        if(helper.getAdapterPosition()%8 == 0) {
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.ll_course, false);
            helper.setText(R.id.tv_time, item.getStartTime() + "\n-\n" + item.getEndTime());
        }else {
            // Text is reset to white on every bind, because the private branch below may have
            // recolored this recycled cell.
            helper.setTextColor(R.id.tv_course, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_ClassName, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_TeacherName, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_ClassRoomName, mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.tv_time, false);
            if(!item.isEnable()) {
                helper.setGone(R.id.ll_course, true);
                //多节排课
                if(item.getKebiaoCount().size() > 1) {
                    helper.setText(R.id.tv_course,mContext.getString(R.string.There_are_x_lessons, item.getKebiaoCount().size()));
                    helper.getView(R.id.tv_course).getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    helper.setGone(R.id.tv_ClassName, false);
                    helper.setGone(R.id.tv_TeacherName, false);
                    helper.setGone(R.id.tv_ClassRoomName, false);
                //单节排课
                }else{
                    // Height goes back to wrap content, since a recycled cell may have been
                    // stretched by the multi-lesson branch.
                    helper.getView(R.id.tv_course).getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    helper.setText(R.id.tv_course, item.getCourseName());
                    helper.setText(R.id.tv_ClassName, item.getClassName());
                    helper.setText(R.id.tv_TeacherName, item.getTeacherName());
                    helper.setText(R.id.tv_ClassRoomName, item.getClassRoomName());
                    helper.setGone(R.id.tv_ClassName, true);
                    helper.setGone(R.id.tv_TeacherName, true);
                    helper.setGone(R.id.tv_ClassRoomName, true);
                }

                // A stopped cell, marked "1", is grey with the suspend icon and skips the private
                // check below.
                if("1".equals(item.getIsStop())) {
                    helper.setGone(R.id.iv_suspend, true);
                    helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_CDCDD7));
                }else{
                    helper.setGone(R.id.iv_suspend, false);
                    boolean isPrivate = false;
                    // Lessons are scanned one by one only when there are several, stopping at the
                    // first private one; a single lesson relies on isAllPrivate alone.
                    if(item.getKebiaoCount().size() > 1) {
                        for (int i = 0; i < item.getKebiaoCount().size(); i++) {
                            if("1".equals(item.getKebiaoCount().get(i).getIsPrivate())) {
                                isPrivate = true;
                                break;
                            }
                        }
                    }

                    // Either flag gives the light background with colored text; otherwise the cell
                    // gets the default course color and keeps the white text set above.
                    if("1".equals(item.getIsAllPrivate()) || isPrivate) {
                        helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_E9ECF9));
                        helper.setTextColor(R.id.tv_course, mContext.getResources().getColor(R.color.color_6478D3));
                        helper.setTextColor(R.id.tv_ClassName, mContext.getResources().getColor(R.color.color_6478D3));
                        helper.setTextColor(R.id.tv_TeacherName, mContext.getResources().getColor(R.color.color_6478D3));
                        helper.setTextColor(R.id.tv_ClassRoomName, mContext.getResources().getColor(R.color.color_6478D3));
                    }else {
                        helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_8897DD));
                    }
                }
            }else{
                // Enabled cells remove the course area from the layout entirely.
                helper.setGone(R.id.ll_course, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableSelectTimeEntity.KebiaoResultListBean) o);
    }
}
