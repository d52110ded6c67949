/*
 * Renders a student's cards as rows sized to the screen width, filling in balance, price,
 * discount, pay type, dates and enrolled courses. Each bind sets the row margins by position and
 * picks a background and badge from the card's close and expiry flags. The background is loaded
 * through Glide.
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

public class StudentCardAdapter extends BaseQuickAdapter<StudentDetailsEntity.CardListBean, BaseViewHolder> {

    /**
     * Same list object that was passed to the constructor; it is used only to find the last
     * position when setting margins.
     */
    private List<StudentDetailsEntity.CardListBean> cardList;
    @Override
    protected void convert(BaseViewHolder helper, StudentDetailsEntity.CardListBean item) {

        bindItem(helper, item);
    }

    public StudentCardAdapter(@Nullable List<StudentDetailsEntity.CardListBean> data) {
        super(R.layout.item_student_details_course_list, data);
        cardList = data;
    }

    protected void bindItem(BaseViewHolder holder, StudentDetailsEntity.CardListBean item) {


        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Row width is the screen width minus 43dp, and the 23dp side margins set below are
        // applied on top of that.
        params.width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext,43);

        int padding = AppUtils.dip2px(mContext, 23);
        int _20dp = AppUtils.dip2px(mContext, 20);
        int _10dp = AppUtils.dip2px(mContext, 10);
        // first card gets extra top margin, last card extra bottom margin
        if (holder.getPosition() == 0){
            params.setMargins(padding,_20dp,padding,0);
        }else if (holder.getPosition() == cardList.size()-1){
            params.setMargins(padding, _10dp, padding, _20dp);
        }else{
            params.setMargins(padding, _10dp,padding,0);
        }

        holder.setText(R.id.txt_balance, mContext.getString(R.string.Balance) + item.getBalance());
        holder.setText(R.id.txt_cardName, item.getCardName());
        holder.setText(R.id.tv_payType, item.getPayType());
        holder.setText(R.id.tv_cardPrice, mContext.getString(R.string.currency_symbol) + " " + item.getTotalPay());
        // Discount text is wrapped in full-width parentheses and ends with two spaces.
        holder.setText(R.id.tv_discountPrice, "（"+mContext.getString(R.string.Has_been_reduced)+ item.getDiscountPrice() +  mContext.getString(R.string.yuan) +")  ");
        holder.setText(R.id.tv_courseSituation, item.getCourseSituation());
        // An empty start date shows the not-opened label; otherwise the effective-date label is
        // followed by two spaces and the date.
        holder.setText(R.id.tv_date, TextUtils.isEmpty(item.getStartDate()) ?mContext.getString(R.string.Do_not_open_the_card):mContext.getString(R.string.effective_date) + "  " + item.getStartDate());
        String courseStr = "";
        // Joins each class entry as course name, space and class name, separated by " / ". The
        // trailing separator is cut by dropping the last three characters, so entries (Math, A)
        // and (Art, B) give "Math A / Art B". A null or empty list leaves the text blank.
        if (item.getClassStuList() != null && item.getClassStuList().size() >0){
            String s  = "";
            for (int i = 0; i<item.getClassStuList().size();i++){
                s += item.getClassStuList().get(i).getCourseName() + " " + item.getClassStuList().get(i).getClassName();
                s += " / ";
            }
            courseStr = s.substring(0,s.length()-3);
        }
        holder.setText(R.id.txt_companyName, courseStr);
        // Both badges are hidden first because rows are reused; at most one is turned back on
        // below.
        holder.setVisible(R.id.iv_card_invalid, false);
        holder.setVisible(R.id.iv_card_Close, false);
        // A closed card takes precedence over expiry: it gets the invalid background and the close
        // badge whatever its expiry flag says.
        if ("1".equals(item.getIsClose())){
            // The drawable is delivered asynchronously and applied as the row background through a
            // ViewTarget bound to the item view.
            Glide.with(mContext).load(R.drawable.bg_card_invalid).into(new ViewTarget<View, Drawable>(holder.itemView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.itemView.setBackground(resource);
                }
            });
            holder.setVisible(R.id.iv_card_Close,true);
        }else{
            // An open but expired card uses the same invalid background with the invalid badge;
            // every other card gets the valid background.
            if ("1".equals(item.getIsExpire())){
                Glide.with(mContext).load(R.drawable.bg_card_invalid).into(new ViewTarget<View, Drawable>(holder.itemView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.itemView.setBackground(resource);
                    }
                });
                holder.setVisible(R.id.iv_card_invalid,true);
            }else{
                Glide.with(mContext).load(R.drawable.bg_card_valid).into(new ViewTarget<View, Drawable>(holder.itemView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.itemView.setBackground(resource);
                    }
                });
            }
        }
    }
}
