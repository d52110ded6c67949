/*
 * Lists scheduled lessons as cards, each showing teacher name and avatar, classroom, course and
 * class, and the start-end time. A suspend icon appears when isStop is "1", and the iv_appoint
 * icon when yueOpen is "1".
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.timetable.model.entity.TimetableListEntity;
import com.torremex.core.utils.AppUtils;

import java.util.List;

/**
 * <p>展示课表列表Adapter</p>
 */

public class TimetableListAdapter extends BaseQuickAdapter {

    public TimetableListAdapter(@Nullable List data) {
        super(R.layout.item_timetable_list, data);
    }

    protected void bindItem(BaseViewHolder helper, TimetableListEntity.CourseListBean item) {
        //设置边距
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Every card gets 10dp left, top and right margins, and only the last card also gets a
        // 10dp bottom margin, so the list ends with spacing. The first and middle branches are
        // identical. A one-item list takes the first branch and so has no bottom margin.
        int marginPixels = AppUtils.dip2px(mContext, 10);
        if (helper.getPosition() == 0) {
            lp.setMargins(marginPixels, marginPixels, marginPixels, 0);
        } else if (helper.getPosition() == getData().size() - 1) {
            lp.setMargins(marginPixels, marginPixels, marginPixels, marginPixels);
        } else {
            lp.setMargins(marginPixels, marginPixels, marginPixels, 0);
        }

        helper.setText(R.id.txt_name, item.getTeacherName());
        helper.setText(R.id.txt_classroom, item.getRoom());
        helper.setText(R.id.txt_class_name, item.getCourseName() + " " + item.getClassName());
        helper.setText(R.id.txt_time, item.getStartTime() + "-" + item.getEndTime());
        RoundedImageView avatar = helper.getView(R.id.user_avatar);
        Glide.with(mContext)
                .load(item.getTeacherAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(avatar);
        // setGone removes the suspend icon from the layout when hidden, while setVisible keeps the
        // space of the iv_appoint icon.
        helper.setGone(R.id.iv_suspend, "1".equals(item.getIsStop()));
        helper.setVisible(R.id.iv_appoint, "1".equals(item.getYueOpen()));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (TimetableListEntity.CourseListBean) o);
    }
}
