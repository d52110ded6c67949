/*
 * Shows a sheet anchored to the bottom of the screen with cancel, add and ok actions, and hides
 * the add row and the ok action when UserHelper.isOfficeAdmin returns false. The constructor
 * builds everything once and show displays it. The listener passed to setListener is read at click
 * time, and each action closes the sheet before calling it.
 */
package com.torremex.b.app.modules.cterminal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.core.utils.AppUtils;

public class MoreMenuDialog {
    private Dialog dialog;
    private View contentView;
    private View cancelView,okView;
    private TextView addView;
    private View addLayout;
    private MoreMenuListener listener;

    public MoreMenuDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_banner_permission, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        // Only the width is overridden, to the full screen width; the height keeps the value the
        // window attributes already had.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        window.setAttributes(lp);
        cancelView =  contentView.findViewById(R.id.img_cancel);
        okView =  contentView.findViewById(R.id.img_ok);
        addView =  contentView.findViewById(R.id.tv_add);
        addLayout = contentView.findViewById(R.id.v_add);
        // The role is checked once, in the constructor, so a change in it only shows on a dialog
        // built afterwards.
        if (!UserHelper.isOfficeAdmin(context)) {
            addLayout.setVisibility(View.GONE);
            // GONE takes the ok action out of the layout, so its click listener below cannot fire
            // for these users.
            okView.setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before onAdd runs, and a null listener makes the tap only close
                // it.
                dialog.dismiss();
                if (listener != null)
                    listener.onAdd();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.onOk();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    public interface MoreMenuListener {

        void onAdd();

        void onOk();
    }
}
