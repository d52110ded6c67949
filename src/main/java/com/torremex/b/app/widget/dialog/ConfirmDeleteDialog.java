package com.torremex.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torremex.b.app.R;

/**
 * Asks the user to confirm a deletion. It shows a message (a default one unless setMessage is
 * called), an optional "delete thoroughly" check box, and Cancel and Confirm buttons; the listener
 * hears which button was pressed and, on confirm, whether the check box was ticked.
 */
public class ConfirmDeleteDialog {
    private final Dialog mDialog;
    private final TextView mTvMessage;
    private final CheckBox mCbThoroughDelete;
    private DialogConfirmListener mListener;

    /**
     * Told the user's answer.
     */
    public interface DialogConfirmListener {
        /**
         * The user confirmed; thoroughDelete is whether the "delete thoroughly" box was ticked
         * (always false while the box is hidden).
         */
        void onConfirm(boolean thoroughDelete);

        /**
         * The user pressed Cancel.
         */
        void onCanael();
    }

    public ConfirmDeleteDialog(Context context) {
        mDialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete, null);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (280 * context.getResources().getDisplayMetrics().density);
            window.setAttributes(lp);
        }

        mTvMessage = view.findViewById(R.id.tv_message);
        mCbThoroughDelete = view.findViewById(R.id.cb_thorough_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCanael();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean thorough = mCbThoroughDelete.getVisibility() == View.VISIBLE
                        && mCbThoroughDelete.isChecked();
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onConfirm(thorough);
                }
            }
        });
    }

    /**
     * Replaces the message shown above the buttons.
     */
    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    /**
     * Shows or hides the "delete thoroughly" check box (hidden by default).
     */
    public void setShowThoroughDelete(boolean show) {
        mCbThoroughDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the listener, replacing any earlier one, and returns this dialog so show() can follow.
     */
    public ConfirmDeleteDialog setOnDialogConfirmListener(DialogConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Opens the dialog with the check box cleared.
     */
    public void show() {
        mCbThoroughDelete.setChecked(false);
        mDialog.show();
    }
}
