/*
 * Shows a bottom-sheet dialog whose wheel offers class-hour counts and reports the chosen count as
 * a string. The caller must call loadHours before show, because show loads the current hours list
 * into the wheel and starts it on the first entry. Confirming dismisses the dialog and then passes
 * the entry at the wheel's position to the listener. Cancelling only dismisses it.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassHourSelectDialog {

    private WheelView wheelView;
    private View contentView;
    private Dialog dialog;
    private List<String> hours = new ArrayList<>();
    private OnHourSelectListener listener;
    private View cancelView, okView;

    public ClassHourSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_class_hour_select, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = AppUtils.getScreenWidth(context);  //  宽度
        lp.height = AppUtils.dip2px(context, 250f);  //  dip
        dialogWindow.setAttributes(lp);

        wheelView = contentView.findViewById(R.id.wv1);

        cancelView = contentView.findViewById(R.id.img_cancel);
        okView = contentView.findViewById(R.id.img_ok);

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
                    // The wheel's position indexes hours, since show loaded the wheel from this
                    // same list.
                    String text = hours.get(wheelView.getSelectedPosition());
                    listener.onHourSelected(text);
                }
            }
        });
    }

    public void show() {
        wheelView.setItems(hours, 0);
        dialog.show();
    }

    public void setListener(OnHourSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With a non-empty all-digit text, only the divisors of that number up to maxHour are offered;
     * otherwise every count from 1 to maxHour is. Example: maxHour 6 with "4" gives 1, 2, 4, and
     * "" or "0" gives 1 to 6. A maxHour of 0 or less leaves the list empty. A digit string too
     * large for an int makes parseInt throw NumberFormatException.
     */
    public void loadHours(int maxHour, String text) {
        hours.clear();
        int currentHour = 0;
        if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
            currentHour = Integer.parseInt(text);
        }
        for (int i = 1; i <= maxHour; i++) {
            if (currentHour == 0) {
                hours.add(String.valueOf(i));
                continue;
            }
            //  如果当前有课时，取它的约数
            if ((currentHour % i) == 0) {
                hours.add(String.valueOf(i));
            }
        }
    }

    public interface OnHourSelectListener {
        void onHourSelected(String hour);
    }


}
