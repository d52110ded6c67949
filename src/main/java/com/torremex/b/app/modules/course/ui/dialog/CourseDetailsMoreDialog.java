/*
 * Shows a bottom-anchored action sheet of schedule operations for a course and reports the chosen
 * one to an OperationListener. The constructor inflates the layout, sizes the window to the screen
 * width and wires each option to call the listener, if one is set, and then dismiss.
 * showNoCancellation and showOperations choose which group is visible and set the cancel label
 * before showing. setRecoverChangeVisible toggles one option on its own, and that setting holds
 * across later shows.
 */
package com.torremex.b.app.modules.course.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsMoreDialog {

    private Dialog dialog;
    private View contentView;

    private TextView changeText;       // 调课
    private TextView stopText;         // 终止排课
    private TextView recoverStopText;  // 恢复排课
    private TextView recoverChangeText; // 恢复调课
    private TextView cancelText;       // 取消
    /**
     * Label read from the inflated layout before any setText, so showOperations can put it back
     * after showNoCancellation has replaced it.
     */
    private CharSequence defaultCancelText;
    private LinearLayout operationLayout;

    /**
     * Shown and hidden together with recoverChangeText, so no separator is left without its
     * option.
     */
    private View recoverChangeDivider;

    private OperationListener listener;

    //学时列表
    private List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> countList = new ArrayList<>();

    public CourseDetailsMoreDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_course_details_more, null);

        changeText = contentView.findViewById(R.id.tv_change);
        stopText = contentView.findViewById(R.id.tv_stop);
        recoverStopText = contentView.findViewById(R.id.tv_recover_stop);
        recoverChangeText = contentView.findViewById(R.id.tv_recover_change);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        // Must be read here, before either show method changes the text, or the layout's own label
        // would be lost.
        defaultCancelText = cancelText.getText();
        operationLayout = contentView.findViewById(R.id.ll_operation);
        recoverChangeDivider = contentView.findViewById(R.id.v_recover_change);

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with a width from AppUtils.getScreenWidth makes the dialog sit as a sheet
        // along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        // Each option calls the listener first and dismisses afterwards, so the callback runs
        // while the dialog is still showing.
        recoverStopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecoverStopClick();
                }
                dialog.dismiss();
            }
        });

        stopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopClick();
                }
                dialog.dismiss();
            }
        });

        recoverChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecoverChangeClick();
                }
                dialog.dismiss();
            }
        });

        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangeClick();
                }
                dialog.dismiss();
            }
        });

        // Cancel only dismisses and sends no callback.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, option clicks send no callback but still dismiss
     * the dialog.
     */
    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Shows only the recover-stop option, hides the operation group and replaces the cancel label
     * with the R.string.No_cancellation text.
     */
    public void showNoCancellation() {
        recoverStopText.setVisibility(View.VISIBLE);
        operationLayout.setVisibility(View.GONE);

        cancelText.setText(R.string.No_cancellation);
        dialog.show();
    }

    /**
     * Undoes showNoCancellation's view state, including the cancel label, so one instance can show
     * either mode in any order.
     */
    public void showOperations() {
        recoverStopText.setVisibility(View.GONE);
        operationLayout.setVisibility(View.VISIBLE);
        cancelText.setText(defaultCancelText);

        dialog.show();
    }

    /**
     * Changes visibility without showing the dialog; neither show method resets it, so the choice
     * holds until this is called again.
     */
    public void setRecoverChangeVisible(boolean visible) {
        if (visible) {
            recoverChangeDivider.setVisibility(View.VISIBLE);
            recoverChangeText.setVisibility(View.VISIBLE);
        } else {
            recoverChangeDivider.setVisibility(View.GONE);
            recoverChangeText.setVisibility(View.GONE);
        }
    }

    public interface OperationListener {
        /**
         * 调课
         */
        void onChangeClick();

        /**
         * 终止排课
         */
        void onStopClick();

        /**
         * 恢复排课
         */
        void onRecoverStopClick();

        /**
         * 恢复调课
         */
        void onRecoverChangeClick();
    }

}
