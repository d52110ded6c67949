/*
 * Lists scheduled courses as cards showing title, class hours and repeat type, teacher and room,
 * weekday and time, date range, and the number of classes held. It also shows an expired marker
 * and a tv_0_2 button that appears only when getTiaokeDateList has entries; taps on that button go
 * to the adapter's child-click listener.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class TimetableScheduledCourseAdapter extends BaseQuickAdapter<TimetableAllListEntity, BaseViewHolder> {

    public TimetableScheduledCourseAdapter(@Nullable List<TimetableAllListEntity> data) {
        super(R.layout.item_timetable_scheduled_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableAllListEntity item) {
        bindCourse(helper, item);
    }

    /**
     * 绑定课程
     */
    protected void bindCourse(BaseViewHolder helper, TimetableAllListEntity item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // A 10dp margin converted to pixels for this device.
        int margin = AppUtils.dip2px(mContext, 10);
        int position = helper.getPosition();
        // Only the first card gets a top margin; the rest rely on the previous card's bottom
        // margin, so every gap stays 10dp instead of 20.
        if (position == 0) {
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams.setMargins(margin, 0, margin, margin);
        }

        helper.setText(R.id.cb_title, item.getCourseName() + " " + item.getClassName());
        // A digits-only total gets the class-hour suffix, so "12" becomes 12 followed by that
        // string; any other text is shown as it is.
        helper.setText(R.id.tv_1_2, (TextUtils.isDigitsOnly(item.getTotalClock()) ? item.getTotalClock() + mContext.getString(R.string.Class_hour) : item.getTotalClock()) + "," + item.getRepeatType());
        helper.setText(R.id.tv_1_1, item.getTeacherName() + ", " + item.getClassRoomName());
        helper.setText(R.id.tv_1, item.getWeekDay() + "  " + item.getStartTime() + " -" + item.getEndTime());
        helper.setText(R.id.tv_2_1, item.getStartDate() + " " + mContext.getString(R.string.to) + " " + item.getEndDate());
        helper.setText(R.id.tv_2_2, mContext.getString(R.string.Have_been_in_class) + "：" + item.getClockCount());
        // setVisible hides the marker without collapsing its space, unlike setGone used below.
        helper.setVisible(R.id.ll_isExpire, "1".equals(item.getIsExpire()));
        // Shown only when the list is non-null and has at least one entry.
        helper.setGone(R.id.tv_0_2, !(item.getTiaokeDateList() == null || item.getTiaokeDateList().size() <= 0));
        // Registers tv_0_2 so its taps reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_0_2);


    }
}
