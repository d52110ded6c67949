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
 * A sheet at the bottom of the screen with a Delete button and a Cancel button. Delete closes the
 * sheet and tells the listener; Cancel only closes it.
 */
public class DeleteDialog {
    private final Dialog mDialog;
    private DialogOnSelectedListener mListener;

    /**
     * Told when the user picks Delete.
     */
    public interface DialogOnSelectedListener {
        void onDel();
    }

    public DeleteDialog(Context context) {
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }

        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onDel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Sets the listener told when Delete is picked.
     */
    public void setOnSelectedListener(DialogOnSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Opens the sheet.
     */
    public void show() {
        mDialog.show();
    }
}
