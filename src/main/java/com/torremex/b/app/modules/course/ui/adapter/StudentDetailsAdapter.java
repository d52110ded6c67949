/*
 * Lists a lesson's students with name, status, class hours used and two flags, and colors the
 * status by its text. One StudentPopDialog built from the Activity serves every row. Tapping a row
 * shows that student in the dialog along with the id set through setSelectedId, and
 * setOnActionListener hands the listener to that same dialog.
 */
package com.torremex.b.app.modules.course.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.course.ui.dialog.StudentPopDialog;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class StudentDetailsAdapter extends BaseQuickAdapter<DaokeDetailEntity.StuListBean, BaseViewHolder> {

    /**
     * Read when a row is tapped, not when it is bound, so a later setSelectedId also applies to
     * rows already on screen.
     */
    private String selectId;
    private StudentPopDialog helper;

    public StudentDetailsAdapter(Activity context,@Nullable List<DaokeDetailEntity.StuListBean> data) {
        super(R.layout.item_couse_details_list, data);
        helper=new StudentPopDialog(context);
    }

    public void setSelectedId(String selectId){
        this.selectId=selectId;
    }

    public void setOnActionListener(StudentPopDialog.StudentPopDialogListener listener){
        helper.setListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaokeDetailEntity.StuListBean item) {
        bindStudentItem(helper,item);
    }

    protected void bindStudentItem(BaseViewHolder helper,DaokeDetailEntity.StuListBean bean) {
        helper.setText(R.id.txt_title, bean.getName());
        helper.setText(R.id.txt_content, bean.getStatus());
        helper.setText(R.id.txt_useClock,bean.getUseClock() + mContext.getString(R.string.Class_hour));
        // The status is compared with localized strings: not-arrived gets red, leaved gets green,
        // and anything else, null included, gets gray.
        if(mContext.getString(R.string.Not_arrived).equals(bean.getStatus())){
            helper.setTextColor(R.id.txt_content, Color.parseColor("#F66E7E"));
        }else if(mContext.getString(R.string.Leaved).equals(bean.getStatus())){
            helper.setTextColor(R.id.txt_content, Color.parseColor("#50E3C2"));
        }else{
            helper.setTextColor(R.id.txt_content, Color.parseColor("#8D92A3"));
        }
        // setVisible hides the appointment icon but keeps its space, while setGone removes the
        // class-mix badge from the layout.
        helper.setVisible(R.id.iv_appoint,"1".equals(bean.getIsYue()));
        helper.setGone(R.id.txt_isChaban, "1".equals(bean.getIsChaban()));

        final TextView txt_title= helper.getView(R.id.txt_title);
        final LinearLayout ll_title= helper.getView(R.id.ll_title);

        // The title's maximum width can only be worked out once ll_title has a measured width. The
        // listener removes itself after its first call.
        ll_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Leaves 30dp beside the title; e.g. a 300px row at density 2 gives a 240px
                // maximum.
                txt_title.setMaxWidth(ll_title.getWidth()- AppUtils.dip2px(mContext,10+20));
                txt_title.setMinimumWidth(0);
                ll_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The whole row opens the shared dialog; StudentDetailsAdapter.this is needed because the
        // parameter named helper hides the dialog field.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentDetailsAdapter.this.helper.showStudent(bean,selectId);
            }
        });
    }
}
