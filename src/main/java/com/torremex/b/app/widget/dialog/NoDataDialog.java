package com.torremex.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;

/**
 * Tells the user that something needed here (by default a course) has not been entered yet and
 * offers to go and add it. "Go to add" closes the dialog and tells the listener; Cancel only
 * closes it.
 */
public class NoDataDialog {
    private final Dialog mDialog;
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private DialogConfirmListener mListener;

    /**
     * Told when the user chooses to go and add the missing data.
     */
    public interface DialogConfirmListener {
        void onConfirm();
    }

    public NoDataDialog(Context context) {
        mDialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_data, null);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (280 * context.getResources().getDisplayMetrics().density);
            window.setAttributes(lp);
        }

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    /**
     * Replaces the title, which says what is missing.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Shows or hides the line under the title that invites the user to add the data.
     */
    public void setContentVisibility(boolean visible) {
        mTvContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the listener told when the user chooses to add the data.
     */
    public void setOnDialogConfirmListener(DialogConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * Opens the dialog.
     */
    public void show() {
        mDialog.show();
    }
}
