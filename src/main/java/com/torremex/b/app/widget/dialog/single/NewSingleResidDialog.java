/*
 * Shows the same wheel-based bottom sheet as the title-based picker, except that each wheel label
 * is looked up from a string resource id held by the entity. setData resolves those ids through
 * the context stored at construction and keeps list and listStr1 in matching order, so a wheel
 * position indexes straight into list. Confirming maps the wheel position back to an entity,
 * passes it to the listener and dismisses, while cancelling only dismisses. Labels are resolved
 * once in setData, so they reflect the context's resources at that moment.
 */
package com.torremex.b.app.widget.dialog.single;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSingleResidDialog {
    /**
     * Kept so setData can turn each entity's resource id into display text after the constructor
     * has returned.
     */
    private Context mContext;
    private Dialog dialog;

    private TextView tv_cancel;
    private TextView tv_title;
    private TextView tv_ok;

    private WheelView wv1;

    private View inflate;
    private List<SingleItemResidEntity> list = new ArrayList<>();
    private List<String> listStr1 = new ArrayList<>();
    private DialogOnSelectedListener dialogOnSelectedListener;

    public NewSingleResidDialog(Context context, String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_new_single_sel, null);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_title = inflate.findViewById(R.id.tv_title);
        tv_ok = inflate.findViewById(R.id.tv_ok);
        wv1 = inflate.findViewById(R.id.wv1);
        this.mContext = context;
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width and a fixed 280 dp height, converted to pixels.
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 280);
        dialogWindow.setAttributes(lp);

        tv_title.setText(title);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnSelectedListener != null) {
                    // Wheel positions at or past the entity count give null rather than an index
                    // error, so an empty data set always reports null.
                    SingleItemResidEntity selData = wv1.getSelectedPosition() < list.size() ? list.get(wv1.getSelectedPosition()) : null;
                    dialogOnSelectedListener.onSelected(selData);
                }
                // Dismissal happens after the listener, whether or not one was set.
                dialog.dismiss();
            }
        });
    }

    public void setOnSelectedListener(DialogOnSelectedListener listener) {
        this.dialogOnSelectedListener = listener;
    }

    public void setData(List<SingleItemResidEntity> data) {
        // Clearing both lists first makes each call replace the previous data; a null argument
        // leaves the wheel empty.
        listStr1.clear();
        list.clear();
        if (data != null) {
            list.addAll(data);
            for (SingleItemResidEntity item : data) {
                // getString needs a valid string resource id; an id that does not resolve makes it
                // throw and aborts the rest of the load.
                listStr1.add(mContext.getString(item.getResid()));
            }
        }
        wv1.setItems(listStr1, 0);
    }


    public void showFirstItem() {
        // Resets the wheel to its first label before opening, unlike show, which keeps the last
        // position.
        wv1.setItems(listStr1, 0);
        dialog.show();
    }

    public void show() {
        dialog.show();
    }

    public interface DialogOnSelectedListener {
        void onSelected(SingleItemResidEntity data);
    }
}
