/*
 * Provides a 186dp-wide dropdown that shows only the fixed content of its layout and offers no
 * callbacks. Showing it dims the host window to 0.95 alpha, and dismissing it restores full
 * opacity.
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

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class GrossProfitPopup extends PopupWindow {
    private Activity activity;
    private final View contentView;

    public GrossProfitPopup(Activity hostActivity) {
        LayoutInflater inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_home_data_gross_profit, null);
        activity = hostActivity;
        setContentView(contentView);
        setWidth(AppUtils.dip2px(hostActivity,186));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // it and runs the alpha restore.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
                params.alpha = 1f;
                hostActivity.getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Dims the host before super.showAsDropDown; the dismiss listener set in the constructor
        // is the only place the alpha is restored.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.95f;
        activity.getWindow().setAttributes(params);
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
