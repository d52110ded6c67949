/*
 * Renders a week grid as a flat list in which each run of 8 items forms one row: the first item of
 * a row is its time-slot label and the next seven are day cells. Cells whose isEnable is false
 * show a course block; enabled cells stay empty and get a highlight drawable when selected. Rows
 * alternate between two background colours.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;

import java.util.List;

public class TimetableNewAdapter extends BaseQuickAdapter<TimetableSelectTimeEntity.KebiaoResultListBean, BaseViewHolder> {


    public TimetableNewAdapter(@Nullable List<TimetableSelectTimeEntity.KebiaoResultListBean> data) {
        super(R.layout.item_timetable_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableSelectTimeEntity.KebiaoResultListBean item) {
        bindSlot(helper, item);
    }

    /**
     * 绑定时间段
     */
    protected void bindSlot(BaseViewHolder helper, TimetableSelectTimeEntity.KebiaoResultListBean item) {
        // position / 8 gives the row index; for example, position 9 is row 1 (odd, tinted) and
        // position 19 is row 2 (even, white). This also resets any selection drawable left on a
        // recycled holder.
        if (helper.getAdapterPosition() / 8 % 2 == 0) {
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_F7FCFC));
        }
        // The first column holds positions 0, 8, 16 and so on; it shows start and end times
        // stacked on three lines.
        if (helper.getAdapterPosition() % 8 == 0) {
            //时间
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.ll_course, false);
            helper.setText(R.id.tv_time, item.getStartTime() + "\n-\n" + item.getEndTime());
        } else {

            helper.setGone(R.id.tv_time, false);
            //课表
            if (!item.isEnable()) {
                helper.setGone(R.id.ll_course, true);

                // More than one lesson collapses into a count; tv_course is stretched to full
                // height and the detail lines are hidden.
                if (item.getKebiaoCount().size() > 1) {

                    helper.setText(R.id.tv_course, mContext.getString(R.string.There_are_x_lessons, item.getKebiaoCount().size()));
                    ViewGroup.LayoutParams layoutParams1 = helper.getView(R.id.tv_course).getLayoutParams();
                    layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    helper.setGone(R.id.tv_ClassName, false);
                    helper.setGone(R.id.tv_TeacherName, false);
                    helper.setGone(R.id.tv_ClassRoomName, false);
                } else {
                    // The height is reset because holders are recycled, and a view that once
                    // showed a count would otherwise keep MATCH_PARENT.
                    helper.getView(R.id.tv_course).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    helper.setText(R.id.tv_course, item.getCourseName());
                    helper.setText(R.id.tv_ClassName, item.getClassName());
                    helper.setText(R.id.tv_TeacherName, item.getTeacherName());
                    helper.setText(R.id.tv_ClassRoomName, item.getClassRoomName());
                    helper.setGone(R.id.tv_ClassName, true);
                    helper.setGone(R.id.tv_TeacherName, true);
                    helper.setGone(R.id.tv_ClassRoomName, true);
                }


                // isStop "1" shows the suspend icon on a grey block; any other value shows the
                // normal colour.
                if ("1".equals(item.getIsStop())) {
                    helper.setGone(R.id.iv_suspend, true);
                    helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_CDCDD7));
                } else {
                    helper.setGone(R.id.iv_suspend, false);
                    helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_bb));
                }


            } else {
                helper.setGone(R.id.ll_course, false);
                // Unselected cells need no else branch, because ll_content's background was
                // already reset to the row colour at the top.
                if (item.isSelect()) {
                    helper.getView(R.id.ll_content).setBackgroundResource(R.drawable.bg_timetable_select_time);
                }
            }
        }
    }
}
