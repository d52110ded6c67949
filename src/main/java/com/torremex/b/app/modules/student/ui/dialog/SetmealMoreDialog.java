/*
 * A full-width bottom action sheet offering edit, stop, cancel stop, withdraw and invalid card.
 * Every action tap calls its matching listener method, if a listener is set, and then dismisses
 * the sheet. Which of stop and cancel stop appear is decided by the show method used.
 * setStopVisible has a lasting effect only when it is followed by showDefault, since
 * showCancelStop and showHidden hide the stop entry anyway.
 */
package com.torremex.b.app.modules.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class SetmealMoreDialog {
    private View contentView;
    private TextView tvCancel;
    private TextView tvEdit;
    private TextView tvStop;
    private View vStop;
    private View vCancelStop;
    private TextView tvCancelStop;
    private Dialog dialog;
    private OnMoreActionListener listener;
    private TextView tvWithdraw;
    private View vWithdraw;
    private TextView tvInvalidCard;

    public SetmealMoreDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_student_setmeal_more, null);
        tvEdit = (TextView) contentView.findViewById(R.id.tv_edit);
        tvStop = (TextView) contentView.findViewById(R.id.tv_stop);
        vStop = contentView.findViewById(R.id.v_stop);
        vCancelStop = contentView.findViewById(R.id.v_cancel_stop);
        tvCancelStop = (TextView) contentView.findViewById(R.id.tv_cancel_stop);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvWithdraw = (TextView) contentView.findViewById(R.id.tv_withdraw);
        vWithdraw = contentView.findViewById(R.id.v_withdraw);
        tvInvalidCard = (TextView) contentView.findViewById(R.id.tv_invalid_card);
        // The lookups above work before setContentView because they search the inflated view
        // directly.
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        window.setAttributes(lp);

        // Same pattern as every action below: notify first, then dismiss, so the listener runs
        // while the sheet is still showing.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEdit();
                dialog.dismiss();
            }
        });

        tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStop();
                dialog.dismiss();
            }
        });

        tvCancelStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancelStop();
                dialog.dismiss();
            }
        });

        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onWithdraw();
                dialog.dismiss();
            }
        });

        tvInvalidCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onInvalidCard();
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public void setListener(OnMoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * True hides the stop entry and its divider, and false shows them. The other two show methods
     * override this choice.
     */
    public void setStopVisible(boolean canStop) {
        if (canStop) {
            tvStop.setVisibility(View.GONE);
            vStop.setVisibility(View.GONE);
        } else {
            tvStop.setVisibility(View.VISIBLE);
            vStop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides cancel stop and leaves the stop entry as setStopVisible last set it, or as the layout
     * defines it.
     */
    public void showDefault() {
        vCancelStop.setVisibility(View.GONE);
        tvCancelStop.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Shows cancel stop in place of stop, so the two never appear together here.
     */
    public void showCancelStop() {
        vCancelStop.setVisibility(View.VISIBLE);
        tvCancelStop.setVisibility(View.VISIBLE);
        tvStop.setVisibility(View.GONE);
        vStop.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Hides both stop and cancel stop. Edit, withdraw, invalid card and cancel keep their layout
     * visibility, since no method here changes it.
     */
    public void showHidden() {
        vCancelStop.setVisibility(View.GONE);
        tvCancelStop.setVisibility(View.GONE);
        tvStop.setVisibility(View.GONE);
        vStop.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Called at most once per tap. The sheet is dismissed after each call whatever the listener
     * does.
     */
    public interface OnMoreActionListener {
        void onEdit();

        void onStop();

        void onCancelStop();

        void onWithdraw();

        void onInvalidCard();
    }
}
