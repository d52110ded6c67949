/*
 * Shows a sheet anchored to the bottom of the screen and reports only a confirm tap. The
 * constructor builds and sizes the dialog once, show displays it, and the listener set later is
 * read when a button is tapped. Cancel only closes the sheet.
 */
package com.torremex.b.app.modules.cterminal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class DeleteBannerDialog {
    private Dialog dialog;
    private View contentView;
    private View cancelView,confirmView;
    private OnConfirmListener listener;

    public DeleteBannerDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_banner_disable, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        // The height is a fixed 110 passed through AppUtils.dip2px, and the width above spans the
        // full screen width from AppUtils.getScreenWidth.
        lp.height = AppUtils.dip2px(context,110f);
        window.setAttributes(lp);
        cancelView = contentView.findViewById(R.id.img_cancel);
        confirmView = contentView.findViewById(R.id.img_ok);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the callback runs, so the listener sees it already
                // dismissed. With no listener set, a confirm tap only closes it.
                dialog.dismiss();
                if (listener != null)
                    listener.onConfirm();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
