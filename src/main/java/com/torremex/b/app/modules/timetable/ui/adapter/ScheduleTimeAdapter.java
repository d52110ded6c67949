/*
 * Lists schedulable time periods, each with a switch: checked means the period's status is "0" and
 * unchecked means "1". Status changes arrive two ways: by tapping the switch, or through a
 * long-press context menu whose items share one click listener. Opening the context menu records
 * that row's entity and switch in fields, and the menu click handler acts on those fields, so a
 * menu must be opened before its items are clicked. Periods with a positive total are refused
 * removal or deletion with a toast, and changes are reported through ScheduleTimeListener.
 */
package com.torremex.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import com.torremex.core.utils.AppUtils;

import java.util.List;

/**
 * <p>设置上下架排课时间列表Adapter</p>
 */

public class ScheduleTimeAdapter extends BaseQuickAdapter {
    /**
     * These two fields hold the entity and switch of the row whose context menu was opened last.
     * onCreateContextMenu sets them and menuClickListener reads them.
     */
    private ScheduleTimeListEntity selectedEntity;
    private Switch selectedSwitch;
    private ScheduleTimeListener listener;

    public ScheduleTimeAdapter(@Nullable List data) {
        super(R.layout.item_timetable_schedule_time, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        this.bindItem(baseViewHolder, (ScheduleTimeListEntity) o);
    }

    protected void bindItem(final BaseViewHolder helper, final ScheduleTimeListEntity item) {
        helper.setText(R.id.tv_title, item.getStartTime() + "-" + item.getEndTime());
        // Status "0" shows the switch on; any other value, including null, shows it off.
        helper.setChecked(R.id.switch1, "0".equals(item.getUpOrDown()));
        final Switch switch1 = helper.getView(R.id.switch1);
        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A compound button has already toggled when onClick runs. So when the total is
                // positive, the click is refused with a toast and the switch is forced back on,
                // whatever state it was in.
                if(item.getTotal() > 0) {
                    AppUtils.makeText(mContext, mContext.getString(R.string.There_is_a_class_in_the_current_time_period_and_cannot_be_removed));
                    switch1.setChecked(true);
                    return;
                }
                boolean b = switch1.isChecked();
                //开关有变化时的动作
                if(listener != null) {
                    // A checked switch gives "0" and an unchecked one gives "1"; the item is
                    // updated before the listener is told.
                    item.setUpOrDown(b ? "0" : "1");
                    listener.onUpOrDownChanged(item,b ? "0" : "1");
                }
            }
        });

        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The row is remembered here because the menu item callback receives only the
                // MenuItem.
                selectedEntity = item;
                selectedSwitch = helper.getView(R.id.switch1);
                // A row with status "0" offers only item id 1; any other row offers ids 2 and 3.
                // These ids are what menuClickListener switches on.
                if("0".equals(item.getUpOrDown())) {
                    menu.add(0, 1, 1, mContext.getString(R.string.Obtained)).setOnMenuItemClickListener(menuClickListener);
                }else{
                    MenuItem item2 = menu.add(0, 2, 2, mContext.getString(R.string.Shelf));
                    MenuItem item3 = menu.add(0, 3, 3, mContext.getString(R.string.delete));
                    item2.setOnMenuItemClickListener(menuClickListener);
                    item3.setOnMenuItemClickListener(menuClickListener);
                }
            }
        });
    }

    MenuItem.OnMenuItemClickListener menuClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returns false, leaving the click unhandled, when no listener is set or no context
            // menu has been opened yet.
            if(listener == null || selectedEntity == null || selectedSwitch == null) return false;
            switch (item.getItemId()){
                case 1://下架
                    // Id 1 sets status "1" and turns the switch off, unless the period has a
                    // positive total.
                    if(selectedEntity.getTotal() > 0) {
                        AppUtils.makeText(mContext, mContext.getString(R.string.There_is_a_class_in_the_current_time_period_and_cannot_be_removed));
                        return false;
                    }
                    selectedEntity.setUpOrDown("1");
                    listener.onUpOrDownChanged(selectedEntity,"1");
                    selectedSwitch.setChecked(false);
                    break;
                case 2://上架
                    // Id 2 sets status "0" and turns the switch on, with no total check.
                    selectedEntity.setUpOrDown("0");
                    listener.onUpOrDownChanged(selectedEntity,"0");
                    selectedSwitch.setChecked(true);
                    break;
                case 3://删除
                    // Id 3 only notifies onDelete, after the same total check; the adapter itself
                    // does not remove the row from its data.
                    if(selectedEntity.getTotal() > 0) {
                        AppUtils.makeText(mContext, mContext.getString(R.string.There_is_a_class_in_the_current_time_period_and_cannot_be_deleted));
                        return false;
                    }
                    listener.onDelete(selectedEntity);
                    break;
            }
            return true;
        }
    };

    public void setListener(ScheduleTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the new status "0" or "1" for status changes, and the entity for
     * deletion requests.
     */
    public interface ScheduleTimeListener {
        //开关有变化时的动作
        void onUpOrDownChanged(ScheduleTimeListEntity entity, String status);
        //删除
        void onDelete(ScheduleTimeListEntity entity);
    }
}
