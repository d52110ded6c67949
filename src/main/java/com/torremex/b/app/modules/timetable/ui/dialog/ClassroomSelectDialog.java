/*
 * Shows a bottom-sheet wheel dialog for choosing a classroom and reports the chosen bean.
 * setClassrooms copies the beans and builds their names in the same order, so wheel position i
 * refers to classrooms.get(i). show loads the names into the wheel starting at the first entry, so
 * setClassrooms must come first. Confirming dismisses the dialog and passes the bean at the wheel
 * position to the listener.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ClassroomSelectDialog {

    private WheelView wheelView;
    private View contentView;
    private Dialog dialog;
    /**
     * names and classrooms are parallel lists, and each index refers to the same classroom in
     * both.
     */
    private List<String> names = new ArrayList<>();
    private List<TimetableAddEntity.ClassroomListBean> classrooms = new ArrayList<>();
    private OnClassroomSelectListener listener;
    private View cancelView, okView;

    public ClassroomSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_classroom_select, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = AppUtils.getScreenWidth(context);  //  宽度
        lp.height = AppUtils.dip2px(context, 250f);  //  dip
        dialogWindow.setAttributes(lp);

        wheelView = contentView.findViewById(R.id.wv1);

        cancelView = contentView.findViewById(R.id.tv_cancel);
        okView = contentView.findViewById(R.id.tv_ok);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The wheel shows names, built in the same order as classrooms, so its
                    // position selects the matching bean.
                    TimetableAddEntity.ClassroomListBean classroom = classrooms.get(wheelView.getSelectedPosition());
                    listener.onClassroomSelected(classroom);
                }
            }
        });
    }

    public void show() {
        wheelView.setItems(names, 0);
        dialog.show();
    }

    public void setListener(OnClassroomSelectListener listener) {
        this.listener = listener;
    }

    private void fillNames(List<TimetableAddEntity.ClassroomListBean> list) {
        names.clear();
        for (TimetableAddEntity.ClassroomListBean classroomBean : list) {
            names.add(classroomBean.getName());
        }
    }

    public void setClassrooms(List<TimetableAddEntity.ClassroomListBean> list) {
        // A null list keeps the previous classrooms and names, while an empty list clears both.
        if (list == null) return;
        classrooms.clear();
        classrooms.addAll(list);
        fillNames(list);
    }

    public interface OnClassroomSelectListener {
        void onClassroomSelected(TimetableAddEntity.ClassroomListBean classroom);
    }


}
