/*
 * Provides a 150dp-wide dropdown with four radio buttons for choosing a data period, reporting the
 * choice as 1 to 4 through OnTypeSelectedListener. showAsDropDown dims the host window to 0.95
 * alpha and the dismiss listener sets it back to 1, so each show is paired with a restore on
 * dismiss. selectType pre-checks a radio without notifying the listener.
 */
package com.torremex.b.app.modules.home.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class DataTypePopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private final View contentView;
    private RadioButton type1Radio;
    private RadioButton type2Radio;
    private RadioButton type3Radio;
    private RadioButton type4Radio;
    private OnTypeSelectedListener listener;

    public DataTypePopup(Activity hostActivity) {
        LayoutInflater inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_home_data_type, null);
        activity = hostActivity;
        setContentView(contentView);
        setWidth(AppUtils.dip2px(hostActivity,150));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // it and fires the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showAsDropDown.
                WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
                params.alpha = 1f;
                hostActivity.getWindow().setAttributes(params);
            }
        });

        //day，week，month，year
        type1Radio = contentView.findViewById(R.id.rb_type_1);
        type2Radio = contentView.findViewById(R.id.rb_type_2);
        type3Radio = contentView.findViewById(R.id.rb_type_3);
        type4Radio = contentView.findViewById(R.id.rb_type_4);
        type1Radio.setOnClickListener(this);
        type2Radio.setOnClickListener(this);
        type3Radio.setOnClickListener(this);
        type4Radio.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a tap only closes the popup.
        if (listener == null) {
            dismiss();
            return;
        }
        // Maps each radio id to its period code, then the popup dismisses itself, so the host does
        // not need to close it.
        switch (view.getId()) {
            case R.id.rb_type_1:
                listener.onTypeSelected(1);
                break;
            case R.id.rb_type_2:
                listener.onTypeSelected(2);
                break;
            case R.id.rb_type_3:
                listener.onTypeSelected(3);
                break;
            case R.id.rb_type_4:
                listener.onTypeSelected(4);
                break;
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Lowers the host window alpha before showing; onDismiss is the only place that sets it
        // back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.95f;
        activity.getWindow().setAttributes(params);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Checks the radio for codes 1 to 4 and ignores any other value; it never calls the listener.
     */
    public void selectType(int i) {
        switch (i) {
            case 1:
                type1Radio.setChecked(true);
                break;
            case 2:
                type2Radio.setChecked(true);
                break;
            case 3:
                type3Radio.setChecked(true);
                break;
            case 4:
                type4Radio.setChecked(true);
                break;
        }
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }
}
