/*
 * Shows a bottom-sheet list of class entries that allows a single selection and returns it on
 * submit. setItems resets every entry's selected flag and refills the shared items list behind the
 * adapter. A checkbox tap marks the tapped entry, unmarks the previous one and records both
 * selectedIndex and selected. Submit refuses to close while selected is null and otherwise hands
 * selected to the listener. show clears selected each time the dialog opens.
 */
package com.torremex.b.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.ui.adapter.SelectMoreAdapter;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectDialog {

    private Dialog dialog;
    private RecyclerView recyclerView;
    private View contentView;
    private TextView submitView, cancelView;
    private List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> items = new ArrayList<>();
    private OnClassSelectListener listener;
    private TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean selected = null;
    private Context context;
    /**
     * -1 means no row has been tapped since the last setItems.
     */
    private int selectedIndex = -1;
    /**
     * Created at field initialisation on the items list, so the constructor and setItems update
     * rows by changing that list and notifying.
     */
    private SelectMoreAdapter adapter=new SelectMoreAdapter(items);


    public ClassSelectDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_more_class, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        submitView = contentView.findViewById(R.id.tv_submit);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider_color_55dddddd)
                .size(context.getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        this.context = context;

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_selcect:
                        // Tapping the row that is already chosen changes nothing, so a tap cannot
                        // clear the choice.
                        if (selectedIndex != position) {
                            items.get(position).setSelected(true);
                            // The previous row is unmarked only when its index still points inside
                            // items.
                            if (selectedIndex != -1 && selectedIndex < items.size()) {
                                items.get(selectedIndex).setSelected(false);
                            }
                            selectedIndex = position;
                            selected = items.get(selectedIndex);
                            // A full refresh redraws both the newly marked row and the unmarked
                            // one.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }

            }
        });

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = AppUtils.getScreenWidth(context);  //  宽度
        lp.height = AppUtils.dip2px(context, 350f);  //  dip
        dialogWindow.setAttributes(lp);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice the dialog stays open and shows a prompt asking the user to
                // pick a class.
                if (selected == null) {
                    AppUtils.makeText(context, context.getString(R.string.Please_select_a_class));
                    return;
                }
                if (listener != null) listener.onClassSelected(selected);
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

    public void setListener(OnClassSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets selected to false on the caller's own objects before adding them. A null list leaves
     * the dialog with no entries.
     */
    public void setItems(List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> items) {
        this.items.clear();
        if (items != null) {
            for (TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean item : items) {
                item.setSelected(false);
            }
        }
        if (items != null) this.items.addAll(items);
        this.selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (items != null) {
            // Only selected is reset here; selectedIndex and the entries' flags keep their values.
            selected = null;
            dialog.show();
        } else {
            try {
                throw new Exception(context.getString(R.string.Data_not_loaded));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnClassSelectListener {
        void onClassSelected(TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean classX);
    }

}
