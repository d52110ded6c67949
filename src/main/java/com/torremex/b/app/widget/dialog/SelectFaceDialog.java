/*
 * Shows a non-cancelable preview of an image file so the user can accept or reject it as the face
 * recognition picture. show(path) records the path, loads the file into the image view when it
 * exists and opens the dialog. Confirm hands that path to the listener and cancel calls onCanael;
 * both buttons then dismiss.
 */
package com.torremex.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

import java.io.File;

/**
 * 选择人脸识别图片
 */
public class SelectFaceDialog {

    private Dialog dialog;
    private View view;

    private Context context;
    private ImageView ivContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Last path given to show(); it is returned on confirm even when the file did not exist and no
     * image was loaded.
     */
    private String path;

    private DialogOnConfirmListener dialogOnConfirmListener;

    public interface DialogOnConfirmListener {
        void onConfirm(String path);

        void onCanael();
    }

    public void setOnDialogOnConfirmListener(DialogOnConfirmListener dialogOnConfirmListener) {
        this.dialogOnConfirmListener = dialogOnConfirmListener;
    }

    public SelectFaceDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_face, null);
        dialog.setContentView(view);
        // Back key and outside touches cannot close it, so the dialog closes only through the two
        // buttons, each of which notifies a listener that has been set.
        dialog.setCancelable(false);
        this.context = context;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.dip2px(context, 200);
        window.setAttributes(lp);

        ivContent = view.findViewById(R.id.iv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnConfirmListener != null) {
                    dialogOnConfirmListener.onConfirm(path);
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnConfirmListener != null) {
                    dialogOnConfirmListener.onCanael();
                }
                dialog.dismiss();
            }
        });
    }

    public void show(String path) {
        // A call while the dialog is visible is ignored, leaving the earlier path and image in
        // place.
        if (dialog.isShowing()) {
            return;
        }
        this.path = path;
        // When the file is missing the image view keeps whatever it showed before, such as the
        // bitmap from an earlier call.
        if (new File(path).exists()) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            ivContent.setImageBitmap(bm);
        }
        dialog.show();
    }
}
