/*
 * Shows a single-choice list of ListPopupEntity items in a dropdown popup and reports the chosen
 * item to a callback. Both constructors run init, which marks the entry at selPosition as
 * selected, sizes the window from the list length, and binds the list to a RecyclerView through
 * ListPopupAdapter. Row taps and checkbox taps share the same steps: report to the callback, move
 * the selected flag, refresh the adapter, then dismiss. The entities in the caller's list are
 * changed in place, and selPosition is the one index kept in step with their flags. Showing the
 * popup dims the host window, and dismissal restores it.
 */
package com.torremex.b.app.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ListPopupWindow extends PopupWindow {

    private View view;
    private ListPopupAdapter popupAdapter;
    private Activity mContext;
    /**
     * Index of the current selection; it starts at 0, so the first item is preselected.
     */
    private int selPosition = 0;
    private OnSelectItemInterface onSelectItemInterface;

    private List<ListPopupEntity> data;

    public ListPopupWindow(Activity activity,List<ListPopupEntity> datalist, int widthDP){
        init(activity,datalist,widthDP);
    }
    /**
     * Uses a default width of 200dp.
     */
    public ListPopupWindow(Activity activity,List<ListPopupEntity> datalist){
        init(activity,datalist,200);
    }

    public List<ListPopupEntity> getData() {
        return data;
    }

    private void init(final Activity context, final List<ListPopupEntity> list, int widthDP) {
        this.data = list;
        // The list must not be empty, because entry 0 is read here; an empty list throws
        // IndexOutOfBoundsException.
        list.get(selPosition).setSelected(true);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_divide_class, null);
        mContext = context;
        this.setContentView(view);
        this.setWidth(AppUtils.dip2px(context,widthDP));
        // With more than four items, the height is capped at 210dp and the RecyclerView scrolls.
        // For example, 5 items get 210dp, while 3 items wrap their content.
        if (list.size() > 4){
            this.setHeight(AppUtils.dip2px(context, 210));
        }else {
            this.setHeight(LayoutParams.WRAP_CONTENT);
        }
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider_color_55dddddd)
                .size(context.getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());

        popupAdapter = new ListPopupAdapter(list);
        recyclerView.setAdapter(popupAdapter);

        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The selection only moves while a callback is set; without one, the tap just
                // dismisses. Example: with selPosition 0, tapping row 2 clears entry 0, sets entry
                // 2, stores 2 and redraws.
                if (onSelectItemInterface != null){
                    onSelectItemInterface.setData(position,list.get(position));
                    if (selPosition != position){
                        list.get(selPosition).setSelected(false);
                        list.get(position).setSelected(true);
                        selPosition = position;
                        popupAdapter.notifyDataSetChanged();
                    }
                }
                dismiss();
            }
        });
        popupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cb_selcect){
                    if (onSelectItemInterface != null){
                        onSelectItemInterface.setData(position,list.get(position));
                        // A tap on the checkbox that is already selected has toggled it off. The
                        // else branch checks it again, so the single choice stays visible.
                        if (selPosition != position){
                            list.get(selPosition).setSelected(false);
                            list.get(position).setSelected(true);
                            selPosition = position;
                            popupAdapter.notifyDataSetChanged();
                        }else {
                            ((CheckBox)view).setChecked(true);
                        }
                    }
                    dismiss();
                }
            }
        });

        //pop 消失的回调
        setOnDismissListener(new OnDismissListener() {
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

    public void setOnSelectItemInterface(OnSelectItemInterface onSelectItemInterface) {
        this.onSelectItemInterface = onSelectItemInterface;
    }

    /**
     * Receives the tapped position and its entity before the selection flags change.
     */
    public interface OnSelectItemInterface{
        void setData(int position, ListPopupEntity itemdata);
    }

}
