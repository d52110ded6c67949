/*
 * Builds a dropdown menu popup over an Activity and passes taps on its entries to a callback set
 * by the caller. The constructor inflates the layout and sizes the window. It also wires click
 * listeners that first dismiss the popup, then call the matching callback method if one is set.
 * Showing the popup through showAsDropDown dims the host window to 0.9 alpha. The dismiss listener
 * set in the constructor puts it back to 1, so any dismissal, whether by tap or outside touch,
 * restores the window.
 */
package com.torremex.b.app.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

public class HomeMenuPopupWindow extends PopupWindow {

    private final View view;
    private Activity mContext;
    private OnSelectItemInterface onSelectItemInterface;

    public HomeMenuPopupWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_home_menu, null);
        mContext = context;
        this.setContentView(view);
        // Fixed width of 170dp, converted to pixels for the device density; the height follows the
        // inflated content.
        this.setWidth(AppUtils.dip2px(context,170));
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // A fully transparent background, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView tv_sel_html = (TextView)view.findViewById(R.id.tv_sel_html);
        TextView tv_sel_mobile = (TextView)view.findViewById(R.id.tv_sel_mobile);
        TextView tv_sel_pic = (TextView)view.findViewById(R.id.tv_sel_pic);

        tv_sel_html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because dismissal comes before the callback, the host window alpha is already
                // back to 1 when selHtml runs.
                dismiss();
                if(onSelectItemInterface != null){
                    onSelectItemInterface.selHtml();
                }
            }
        });

        tv_sel_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(onSelectItemInterface != null){
                    onSelectItemInterface.selMobile();
                }
            }
        });

        //pop 消失的回调
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //恢复背景色
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

    }
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha =0.9f;//透明度
        mContext.getWindow().setAttributes(lp);
        super.showAsDropDown(parent, xoff, yoff);
    }

    /**
     * Can be set after construction; until then, taps still close the menu but notify no one.
     */
    public void setOnSelectItemInterface(OnSelectItemInterface onSelectItemInterface) {
        this.onSelectItemInterface = onSelectItemInterface;
    }

    /**
     * Callback for the two menu entries that have click listeners.
     */
    public interface OnSelectItemInterface{
        void selHtml();
        void selMobile();
    }

}
