/*
 * Full-screen dialog that lists a group's MenuEntity items in a two-column grid under a title,
 * with a cancel row. The constructor builds the window, views and adapter once. After that, set
 * only loads the data, show(title, data) loads the data and shows the dialog, and show() shows the
 * dialog only if data is already loaded. Every path reuses one list that the adapter also holds,
 * so the grid refreshes when that list's contents are replaced and the adapter is notified. Item
 * clicks go to DialogOnItemClickListener, and the dialog then closes after a short delay.
 */
package com.torremex.b.app.widget.container;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.model.entity.MenuEntity;
import com.torremex.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDialog {

    private Dialog dialog;
    private View inflate;
    /**
     * The GroupAdapter holds this same instance, so the list is always emptied and refilled in
     * place and never reassigned.
     */
    private List<MenuEntity> data = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private RecyclerView mRecyclerView;
    private TextView tvTitle;
    private LinearLayout llCancle;
    private DialogOnItemClickListener dialogOnItemClickListener;


    public GroupDialog(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_container_group_sel, null);
        tvTitle = inflate.findViewById(R.id.tv_title);
        llCancle = inflate.findViewById(R.id.ll_cancle);
        // The window lays out under the status bar, so a top padding equal to the bar's height
        // keeps the content below it.
        inflate.setPadding(0, DeviceUtils.getStatusBarHeight(context), 0, 0);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // MATCH_PARENT in both directions makes the dialog cover the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //注意宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The immersive and hide-navigation flags exist from API 19 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // >= 19
            inflate.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // From API 21 the window draws its own transparent status bar; older versions fall back to
        // the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏
            // >= 21
            dialogWindow.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        } else {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        groupAdapter = new GroupAdapter(data);
        mRecyclerView = inflate.findViewById(R.id.recyclerView);
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dialogOnItemClickListener != null) {
                    dialogOnItemClickListener.onItemClick((MenuEntity) adapter.getData().get(position));
                    // When a listener exists, the dialog is dismissed 500 ms after the listener
                    // returns, from a newly started thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }).start();
                } else {
                    dialog.dismiss();
                }
            }
        });

        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }



    /**
     * With null data the exception is thrown and caught at once only to print a stack trace; the
     * dialog stays hidden and the previous items stay in place.
     */
    public void show(String title,List<MenuEntity> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            groupAdapter.notifyDataSetChanged();
            tvTitle.setText(title);
            dialog.show();
        } else {
            try {
                throw new Exception("未找到加载数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the title and items like show(title, data) but does not show the dialog.
     */
    public void set(String title,List<MenuEntity> data){
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            groupAdapter.notifyDataSetChanged();
            tvTitle.setText(title);
        } else {
            try {
                throw new Exception("未找到加载数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void show(){
        // Does nothing until some earlier call has loaded at least one item.
        if (this.data.size()==0){
            return;
        }
        dialog.show();
    }

    public void setOnItemClickListener(DialogOnItemClickListener dialogOnItemClickListener) {
        this.dialogOnItemClickListener = dialogOnItemClickListener;
    }

    public interface DialogOnItemClickListener {
        public void onItemClick(MenuEntity curent);
    }
}
