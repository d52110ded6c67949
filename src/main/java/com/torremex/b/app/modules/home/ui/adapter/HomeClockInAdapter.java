/*
 * Fills one row of a nested horizontal student list with the student's name, a photo loaded by
 * Glide using the shared avatar options, and an avatar background colour chosen by the row's
 * position. Items reach convert untyped from BaseQuickAdapter and are cast to the student bean
 * there.
 */
package com.torremex.b.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;

import java.util.List;

public class HomeClockInAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the data list holds anything other than
        // StuListBean items.
        bindStudent(helper,  (HomeEntity.KebiaoResultListBean.StuListBean) item);

    }

    public HomeClockInAdapter(@Nullable List data) {
        super(R.layout.item_home_timetable_clock_in_list, data);
    }


    protected void bindStudent(BaseViewHolder helper, HomeEntity.KebiaoResultListBean.StuListBean bean) {
        helper.setText(R.id.txt_name, bean.getName());

        RoundedImageView user_avatar = (RoundedImageView) helper.getView(R.id.user_avatar);
        Glide.with(mContext)
                .load(bean.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(user_avatar);
        // Positions 0 and 1 get the yellow background and every later row gets grey; for example,
        // position 2 is grey. Both branches set a background so that a recycled row never keeps
        // the colour from its previous position.
        if(helper.getAdapterPosition() < 2){
            helper.setBackgroundRes(R.id.user_avatar, R.drawable.bg_user_avatar_yellow);
        }
        else{
            helper.setBackgroundRes(R.id.user_avatar, R.drawable.bg_user_avatar_gray);
        }
    }

}
