/*
 * Binds each card in a student's details to a row, sizing and spacing the row, filling its text
 * fields and choosing a background and badge from the card's state. convert casts the item and
 * hands it to bindCardItem, which does all the work. Rows are recycled, so every bind sets every
 * field and badge again rather than relying on earlier values. The close flag is checked before
 * the expire flag, and both use the same invalid background.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the list holds anything other than a card entry.
        bindCardItem(helper, (StudentDetailsEntity.CardListBean) item);
    }

    public CardListAdapter(@Nullable List data) {
        super(R.layout.item_student_details_course_list, data);
    }

    protected void bindCardItem(BaseViewHolder helper, StudentDetailsEntity.CardListBean item) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The 43dp taken from the screen width equals the 23dp left margin of the first row plus
        // the 20dp right margin of the last row, so an end card with its outer margin fills the
        // screen width.
        layoutParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 43);

        int marginLeft = AppUtils.dip2px(mContext, 23);
        int marginRight = AppUtils.dip2px(mContext, 20);
        int padding = AppUtils.dip2px(mContext, 5);

        // The first row gets 23dp on its left, the last row 20dp on its right, and inner sides
        // 5dp, so two neighbouring cards sit 10dp apart. With a single card, position 0 matches
        // first, so its right margin is 5dp, not 20dp.
        if (helper.getPosition() == 0) {
            layoutParams.setMargins(marginLeft, 0, padding, 0);
        } else if (helper.getPosition() == getData().size() - 1) {
            layoutParams.setMargins(padding, 0, marginRight, 0);
        } else {
            layoutParams.setMargins(padding, 0, padding, 0);
        }

        // The label and the balance are joined with no separator between them.
        helper.setText(R.id.txt_balance, mContext.getString(R.string.Balance) + item.getBalance());
        helper.setText(R.id.txt_cardName, item.getCardName());
        helper.setText(R.id.tv_payType, item.getPayType());
        helper.setText(R.id.tv_cardPrice, mContext.getString(R.string.currency_symbol) + " " + item.getTotalPay());
        helper.setText(R.id.tv_discountPrice, "（" + mContext.getString(R.string.Has_been_reduced) + item.getDiscountPrice() + mContext.getString(R.string.yuan) + ")  ");
        helper.setText(R.id.tv_courseSituation, item.getCourseSituation());
        // A null or empty start date shows the not-opened text; otherwise the label, two spaces
        // and the date are shown.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getStartDate()) ?
                mContext.getString(R.string.Do_not_open_the_card) : mContext.getString(R.string.effective_date) + "  " + item.getStartDate());

        // Join "course class" pairs with " / "
        String className = "";
        // When the list is null or empty, className stays empty and the label is cleared, so a
        // recycled row does not keep the previous card's classes.
        if (item.getClassStuList() != null && item.getClassStuList().size() > 0) {

            for (int i = 0; i < item.getClassStuList().size(); i++) {
                className += item.getClassStuList().get(i).getCourseName() + " " + item.getClassStuList().get(i).getClassName();
                className += " / ";
            }

            // Drops the trailing three-character separator; for example, entries "Math A" and "Art
            // B" build "Math A / Art B / " and end as "Math A / Art B". The loop has run at least
            // once here, so the string is never shorter than three characters.
            className = className.substring(0, className.length() - 3);
        }
        helper.setText(R.id.txt_companyName, className);


        // Both badges are hidden first, and at most one is shown again below.
        helper.setVisible(R.id.iv_card_invalid, false);
        helper.setVisible(R.id.iv_card_Close, false);
        // Only the exact string "1" counts. A card that is both closed and expired shows only the
        // close badge.
        if ("1".equals(item.getIsClose())) {
            // The image is loaded into a ViewTarget on the whole row, and onResourceReady sets it
            // as the row's background instead of an image view's content.
            Glide.with(mContext)
                    .load(R.drawable.bg_card_invalid)
                    .into(new ViewTarget<View, Drawable>(helper.itemView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            helper.itemView.setBackground(resource);
                        }
                    });
            helper.setVisible(R.id.iv_card_Close, true);
        } else if ("1".equals(item.getIsExpire())) {
            Glide.with(mContext)
                    .load(R.drawable.bg_card_invalid)
                    .into(new ViewTarget<View, Drawable>(helper.itemView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            helper.itemView.setBackground(resource);
                        }
                    });
            helper.setVisible(R.id.iv_card_invalid, true);
        } else {
            // Neither flag is "1", so the row gets the valid background and both badges stay
            // hidden.
            Glide.with(mContext)
                    .load(R.drawable.bg_card_valid)
                    .into(new ViewTarget<View, Drawable>(helper.itemView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            helper.itemView.setBackground(resource);
                        }
                    });
        }
    }

}
