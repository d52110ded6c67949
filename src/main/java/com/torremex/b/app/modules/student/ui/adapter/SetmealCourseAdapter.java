/*
 * Binds each course of a card package to a row. The row is either dimmed and read-only, showing
 * the removal reason, or active, with delete and change actions. Two adapter-wide flags, set
 * through setCloseFlag and setExpireFlag, combine with each item's own delete flag to choose the
 * look. The setters only store the value and do not refresh the list, so rows show a new flag only
 * after they are bound again.
 */
package com.torremex.b.app.modules.student.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.student.model.entity.StudentCardDetaileEntity;

import java.util.List;

public class SetmealCourseAdapter extends BaseQuickAdapter {

    /**
     * Only "1" marks the card as closed or expired; the "0" default and any other value, null
     * included, leave rows active.
     */
    private String closeFlag="0";
    private String expireFlag="0";

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSetmealItem(helper, (StudentCardDetaileEntity.StuListBean) item);
    }

    public SetmealCourseAdapter(@Nullable List data) {
        super(R.layout.item_student_setmeal_course_list, data);
    }

    public void setCloseFlag(String closeFlag){
        this.closeFlag=closeFlag;
    }

    public void setExpireFlag(String expireFlag){
        this.expireFlag=expireFlag;
    }

    protected void bindSetmealItem(BaseViewHolder helper, StudentCardDetaileEntity.StuListBean item) {
        // Only null is replaced by the no-class text; an empty class name is kept as an empty
        // string.
        String className = item.getClassName() == null ? mContext.getString(R.string.No_class) : item.getClassName();

        helper.setText(R.id.tv_stuCourseSituation, item.getStuCourseSituation());
        helper.setText(R.id.tv_courseName, item.getCourseName());
        helper.setText(R.id.tv_className, className);

        // This tests the raw class name, not className: null gives the select label and any other
        // value gives the change label.
        if (item.getClassName()==null){
            helper.setText(R.id.tv_replace_class, mContext.getString(R.string.Selection));
        }else {
            helper.setText(R.id.tv_replace_class, mContext.getString(R.string.Change_shift));
        }

        // If any one of the three flags is "1", the row becomes dimmed and read-only.
        if ("1".equals(item.getDelFlag()) || "1".equals(closeFlag) || "1".equals(expireFlag)) {

            // A row dimmed only by the card flags still shows the item's delete reason, whatever
            // that holds.
            helper.setText(R.id.tv_delReason, item.getDelReason());

            helper.setVisible(R.id.tv_delReason, true);
            helper.setVisible(R.id.iv_del, false);
            helper.setVisible(R.id.tv_replace_course, false);
            helper.setVisible(R.id.tv_replace_class, false);

            helper.setBackgroundRes(R.id.ll_title, R.drawable.bg_r_t7_c_88e7eefc);
            helper.setAlpha(R.id.tv_stuCourseSituation, 0.5f);
            helper.setAlpha(R.id.tv_title, 0.6f);
            helper.setAlpha(R.id.tv_courseName, 0.4f);
            helper.setAlpha(R.id.tv_className, 0.4f);

        } else {

            // Every visibility and alpha that the dimmed branch changes is set again here, because
            // recycled rows may still carry the dimmed look.
            helper.setVisible(R.id.tv_delReason, false);
            helper.setVisible(R.id.iv_del, true);
            // The change buttons show only for a non-empty name that does not contain the
            // temporary-class marker in parentheses. A null class name becomes the no-class text,
            // which is non-empty, so those rows do show the buttons, with the select label.
            if (!TextUtils.isEmpty(className) && className.indexOf("(" + mContext.getString(R.string.Temporary_Chaban) + ")") < 0) {
                helper.setVisible(R.id.tv_replace_course, true);
                helper.setVisible(R.id.tv_replace_class, true);
            } else {
                helper.setVisible(R.id.tv_replace_course, false);
                helper.setVisible(R.id.tv_replace_class, false);
            }

            helper.setBackgroundRes(R.id.ll_title, R.drawable.bg_r_t7_c_e7eefc);
            helper.setAlpha(R.id.tv_stuCourseSituation, 1f);
            helper.setAlpha(R.id.tv_title, 1f);
            helper.setAlpha(R.id.tv_courseName, 1f);

            // This matches when the item had no class name, or a class name equal to that text,
            // and dims the name.
            if (mContext.getString(R.string.No_class).equals(className)) {
                helper.setAlpha(R.id.tv_className, 0.4f);
            } else {
                helper.setAlpha(R.id.tv_className, 1f);
            }
        }

        // The listeners are registered on every bind, whatever the visibility, so the host's child
        // click handler receives taps on these views.
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.tv_replace_course);
        helper.addOnClickListener(R.id.tv_replace_class);
    }
}
