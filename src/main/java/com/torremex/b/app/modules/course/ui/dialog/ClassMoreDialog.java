/*
 * Bottom sheet dialog with two actions on a class and a cancel button. The first action's label
 * reads as adding or editing the class teacher and is reported as onEditApprover; the second is
 * reported as onDeleteClass. The constructor builds and wires the view once; both action buttons
 * call the optional listener and then dismiss, while cancel only dismisses. show picks the first
 * button's label from its flag each time before displaying.
 */
package com.torremex.b.app.modules.course.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassMoreDialog {

    public interface ClassMoreDialogListener{
        void onEditApprover();
        void onDeleteClass();
    }

    private Dialog dialog;
    private List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> items = new ArrayList<>();

    private View contentView;
    private TextView editView;
    private TextView deleteView;
    private TextView cancelView;

    private ClassMoreDialogListener listener;

    public ClassMoreDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_class_details_more, null);
        editView = contentView.findViewById(R.id.tv_edit_approver);
        deleteView = contentView.findViewById(R.id.tv_del_class);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, so the sheet spans the bottom edge; height stays as the layout
        // defines it.
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the tap just closes the dialog.
                if (listener != null) {
                    listener.onEditApprover();
                }
                dialog.dismiss();
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClass();
                }
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * May be set before or after show, since the click handlers read the field at tap time.
     */
    public void setListener(ClassMoreDialogListener listener) {
        this.listener = listener;
    }

    /**
     * true shows the add label and false the edit label; because the label is set on every call,
     * one instance can be shown again for either case.
     */
    public void show(boolean isAdd){
        if (isAdd){
            editView.setText(R.string.Add_class_teacher);
        }else{
            editView.setText(R.string.Editorial_class_teacher);
        }
        dialog.show();
    }
}
