/*
 * Shows a bottom, full-width action sheet of timetable actions and passes each tap to a listener.
 * The three action rows (scheduled course, delete and close) each call their matching listener
 * method if one is set and then dismiss. Cancel only dismisses. The listener is read at tap time,
 * so it may be set before or after show.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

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

public class TimetableMoreDialog {

    private Dialog dialog;
    private View contentView;
    private TextView deleteButton;
    private TextView closedButton;
    private TextView cancelButton;
    private View closedDivider;

    private List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> courseCountList = new ArrayList<>();

    private OnTimetableActionListener listener;
    private TextView scheduledCourseButton;

    public TimetableMoreDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timetable_more, null);
        deleteButton = (TextView) contentView.findViewById(R.id.tv_del);
        closedButton = (TextView) contentView.findViewById(R.id.tv_closed);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        closedDivider = contentView.findViewById(R.id.v_closed);
        scheduledCourseButton = (TextView) contentView.findViewById(R.id.tv_ScheduledCourse);
        // The views are looked up on the inflated layout before it becomes the dialog's content.
        // This works because findViewById searches the inflated tree itself.
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils.getScreenWidth(context);
        window.setAttributes(attributes);

        // The listener is notified before the dismiss, so it runs while the dialog is still
        // showing.
        scheduledCourseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScheduledCourseClick();
                }
                dialog.dismiss();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick();
                }
                dialog.dismiss();
            }
        });

        closedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setOnTimetableActionListener(OnTimetableActionListener timetableActionListener) {
        listener = timetableActionListener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each method maps to one row and takes no arguments, so the listener learns only which row
     * was tapped.
     */
    public interface OnTimetableActionListener {
        void onScheduledCourseClick();

        void onDeleteClick();

        void onCloseClick();
    }
}
