/*
 * Lists existing schedule entries for deletion. Each card has a checkable title, hours and repeat
 * text, teacher and classroom, weekday and time, date range, lessons held so far, and an expiry
 * marker. Entries whose isPrivate is "1" get a disabled title checkbox with no check icon, so only
 * the other entries can be toggled through the child-click listener.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import com.torremex.core.utils.AppUtils;

import java.util.List;

/**
 * <p>删除排课列表Adapter</p>
 */

public class TimetableDelAdapter extends BaseQuickAdapter {

    public TimetableDelAdapter(List data) {
        super(R.layout.item_timetable_list_del, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableAllListEntity item) {
        //设置边距
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first row gets a 10dp margin on all sides; later rows get only left, right and
        // bottom margins. This keeps adjacent cards 10dp apart instead of 20dp.
        int marginPixels = AppUtils.dip2px(mContext, 10);
        if(helper.getPosition() == 0) {
            lp.setMargins(marginPixels, marginPixels, marginPixels, marginPixels);
        }else{
            lp.setMargins(marginPixels, 0, marginPixels, marginPixels);
        }

        helper.setText(R.id.cb_title, "   " + item.getCourseName() + " " + item.getClassName());
        helper.setText(R.id.tv_0_2,item.getSingleClockCount() + mContext.getString(R.string.Class_hour) + "," + item.getRepeatType());
        helper.setText(R.id.tv_1_1,item.getTeacherName() + ", " + item.getClassRoomName());
        helper.setText(R.id.tv_1,item.getWeekDay() + "  " + item.getStartTime() + " -" + item.getEndTime());
        helper.setText(R.id.tv_2_1,item.getStartDate() + mContext.getString(R.string.to) + "  " + item.getEndDate());
        helper.setText(R.id.tv_2_2,mContext.getString(R.string.Have_been_in_class) + "：" + item.getClockCount());

        // setVisible hides the expiry marker as invisible, so it keeps its space, unlike setGone.
        helper.setVisible(R.id.ll_isExpire,"1".equals(item.getIsExpire()));

        helper.setChecked(R.id.cb_title, item.isSelected());
        helper.addOnClickListener(R.id.cb_title);
        // Enabled state is set on every bind, so a recycled row never keeps the previous entry's
        // disabled checkbox.
        helper.getView(R.id.cb_title).setEnabled(!"1".equals(item.getIsPrivate()));
        // Private rows drop the check icon and take 20dp of left padding in its place; the 50dp
        // right padding is the same in both branches.
        if("1".equals(item.getIsPrivate())) {
            ((CheckBox)helper.getView(R.id.cb_title)).setCompoundDrawables(null, null,null,null);
            ((CheckBox)helper.getView(R.id.cb_title)).setPadding(AppUtils.dip2px(mContext, 20),0, AppUtils.dip2px(mContext, 50), 0);
        }else{
            // Drawables passed to setCompoundDrawables need explicit bounds, here the drawable's
            // minimum size, or they draw with zero size.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.selector_checkbox2_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((CheckBox)helper.getView(R.id.cb_title)).setCompoundDrawables(drawable,null,null,null);
            ((CheckBox)helper.getView(R.id.cb_title)).setPadding(0,0, AppUtils.dip2px(mContext, 50), 0);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableAllListEntity) o);
    }
}
