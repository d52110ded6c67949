/*
 * A bottom-anchored confirmation sheet that shows a message set through setContent. Cancel only
 * closes it. OK first notifies the listener, if one is set, and then closes it.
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

public class ConfirmDialog {
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvContent;
    private View contentView;
    private Dialog dialog;
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_confirm, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 30 dp narrower than the full screen width. The height is left as the style and layout
        // give it.
        lp.width = AppUtils.getScreenWidth(context) - AppUtils.dip2px(context, 30);
        window.setAttributes(lp);

        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it still sees the dialog open. With no
                // listener, OK acts like Cancel.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
