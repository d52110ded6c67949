/*
 * Binds leave-application rows, each showing the applicant's name, creation date, a Glide-loaded
 * avatar, a one-line summary and a status label. The label's text, colour and opacity follow the
 * item's status code. displayMode, set from outside, decides when the label is shown.
 */
package com.torremex.b.app.modules.employee.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.employee.model.entity.LeaveApplyEntity;

import java.util.List;

public class LeaveApplyAdapter extends BaseQuickAdapter<LeaveApplyEntity.ApplyListBean,BaseViewHolder> {
    /**
     * Defaults to 0. Mode 0 makes the status flag false for every status.
     */
    private int displayMode = 0;

    public LeaveApplyAdapter(@Nullable List data) {
        super(R.layout.item_leave_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveApplyEntity.ApplyListBean item) {
        convertLeaveApply(helper, item);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    protected void convertLeaveApply(BaseViewHolder helper, LeaveApplyEntity.ApplyListBean item) {
        helper.setText(R.id.tv_title, item.getUserName());
        helper.setText(R.id.tv_date, item.getCreateDate());
        RoundedImageView imageView = helper.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(imageView);
        // The summary joins leave date, weekday, course, class and reason with single spaces in
        // that order. A null part appears as the text "null".
        helper.setText(R.id.tv_content, item.getLeaveDate() +" " +  item.getWeekDay() +" "  + item.getCourseName() +" "  +item.getClassName() +" "+  item.getReason());
        // Because && binds tighter than ||, the flag is true for mode 1 with any status, or for
        // mode 2 only when the status is "-1". A true flag keeps the label visible.
        helper.setGone(R.id.tv_stats, displayMode == 1 || displayMode == 2 && "-1".equals(item.getStatus()));
        // The invalid marker and the label's opacity are reset before the switch, because rows are
        // reused. Only status "-1" turns the marker back on, and only "1" and "2" dim the label to
        // half opacity.
        helper.setGone(R.id.ll_Invalid, false);
        helper.setAlpha(R.id.tv_stats, 1.0f);
        // Switching on a String status throws NullPointerException when the status is null.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.tv_stats, "待审核");
                break;
            case "1":
                helper.setText(R.id.tv_stats, "已通过");
                helper.setTextColor(R.id.tv_stats, mContext.getResources().getColor(R.color.color_50E3C2));
                helper.setAlpha(R.id.tv_stats, 0.5f);
                break;
            case "2":
                helper.setText(R.id.tv_stats, "已驳回 ");
                helper.setTextColor(R.id.tv_stats, mContext.getResources().getColor(R.color.color_D0021B));
                helper.setAlpha(R.id.tv_stats, 0.5f);
                break;
            case "3":
                helper.setText(R.id.tv_stats, "已取消");
                break;
            case "-1":
                helper.setText(R.id.tv_stats, "已失效 ");
                helper.setGone(R.id.ll_Invalid, true);
                break;
        }
    }
}
