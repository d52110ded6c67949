/*
 * Shows a bottom sheet of tappable titles laid out by a flow layout and reports the tapped entity
 * through a listener. Tapping a title stores that entity in selData and dismisses the dialog, and
 * the dismiss listener then forwards selData. Closing the sheet any other way produces no
 * callback, because show clears selData before each opening. The adapter is built over the same
 * list instance that setData refills, which is why setData changes list in place and then notifies
 * the adapter.
 */
package com.torremex.b.app.widget.dialog.single;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.b.app.widget.FlowLayoutManager;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleDialog {
    private Dialog dialog;
    private View inflate;

    private SingleSelectAdapter singleSelectAdapter;
    private List<SingleItemEntity> list = new ArrayList<>();
    private DialogOnSelectedListener dialogOnSelectedListener;
    private RecyclerView mRecyclerView;
    /**
     * The entity picked during the current showing; null until a title is tapped.
     */
    private SingleItemEntity selData = null;

    public SingleDialog(Context mContext) {
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // The adapter shares this list object, so list must only be cleared and refilled, never
        // reassigned, or the adapter would keep showing the old items.
        singleSelectAdapter = new SingleSelectAdapter(list);
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_sel, null);
        mRecyclerView = inflate.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(singleSelectAdapter);

        singleSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the title view are handled; the adapter registers that view for
                // child clicks in convert.
                switch (view.getId()) {
                    case R.id.cb_title:
                        // position indexes list directly because the adapter renders list in its
                        // own order.
                        selData = list.get(position);
                        // Dismissing here fires the dismiss listener, which delivers the
                        // selection.
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(mContext);
        lp.height = AppUtils.dip2px(mContext, 280);
        dialogWindow.setAttributes(lp);

        // the chosen item is reported once the dialog has closed
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal without a prior tap leaves selData null, so it is not reported.
                if (dialogOnSelectedListener != null && selData != null) {
                    dialogOnSelectedListener.onSelected(selData);
                }
            }
        });

    }

    public interface DialogOnSelectedListener {
        void onSelected(SingleItemEntity data);
    }

    public void setOnSelectedListener(DialogOnSelectedListener listener) {
        this.dialogOnSelectedListener = listener;
    }

    public void setData(List<SingleItemEntity> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // The adapter reads the shared list, so this refresh is all it needs to show the new
        // items.
        singleSelectAdapter.notifyDataSetChanged();
    }

    public void show() {
        if (list != null) {
            // Clearing the previous pick stops an earlier selection from being reported again when
            // this showing closes without a tap.
            selData = null;
            dialog.show();
        } else {
            try {
                throw new Exception("未加载数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
