/*
 * Binds discount entries to list rows showing a name and an on/off switch, and reports user
 * actions through ActionListener. A switch tap flips the entity's isOn and reports the new state.
 * Building a row's context menu stores that row's entity and switch in adapter fields, which
 * menuItemClickListener later reads to disable, enable or delete. Status values are strings: "1"
 * means on and "0" means off.
 */
package com.torremex.b.app.modules.preferential.ui.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;

import java.util.List;

/**
 * 优惠设置
 */
public class PreferentialAdapter extends BaseQuickAdapter<PreferentialEntity, BaseViewHolder> {

    private ActionListener actionListener;
    /**
     * Set when a row's context menu is built and read when one of its items is clicked, so it
     * refers to the row whose menu was opened most recently.
     */
    private PreferentialEntity selectedEntity;
    private Switch selectedSwitch;
    MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning false when nothing is stored leaves the click unhandled instead of acting
            // on a stale or missing row.
            if (actionListener == null || selectedEntity == null || selectedSwitch == null){
                return false;
            }
            // The ids match those added in convert: 1 disables, 2 enables, 3 deletes. For status
            // changes the entity, the listener and the switch are all updated, so the row shows
            // the new state without a rebind.
            switch (item.getItemId()) {
                case 1:
                    selectedEntity.setIsOn("0");
                    actionListener.onStatusChange(selectedEntity, "0");
                    selectedSwitch.setChecked(false);
                    break;
                case 2:
                    selectedEntity.setIsOn("1");
                    actionListener.onStatusChange(selectedEntity, "1");
                    selectedSwitch.setChecked(true);
                    break;
                case 3:
                    actionListener.onDelete(selectedEntity);
                    break;

            }
            return true;
        }
    };

    public PreferentialAdapter(List data) {
        super(R.layout.item_preferential_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialEntity entity) {
        helper.setText(R.id.tv_title, entity.getName());
        // Only "1" counts as on; null or any other value shows the switch off.
        helper.setChecked(R.id.switch1, "1".equals(entity.getIsOn()));
        ((Switch) helper.getView(R.id.switch1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Switch toggles before its click listener runs, so isChecked already holds the
                // new state; tapping an off switch gives true and sends "1".
                boolean checked = ((Switch) view).isChecked();
                if (actionListener != null) {
                    entity.setIsOn(!checked ? "0" : "1");
                    actionListener.onStatusChange(entity, !checked ? "0" : "1");
                }
            }
        });

        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedEntity = entity;
                selectedSwitch = helper.getView(R.id.switch1);
                // The menu offers disable for an enabled entry and enable otherwise, with delete
                // in both cases.
                if ("1".equals(entity.getIsOn())) {
                    menu.add(0, 1, 1, mContext.getString(R.string.Disable)).setOnMenuItemClickListener(menuItemClickListener);
                    menu.add(0, 3, 3, mContext.getString(R.string.delete)).setOnMenuItemClickListener(menuItemClickListener);
                } else {
                    MenuItem enableItem = menu.add(0, 2, 2, mContext.getString(R.string.Enable));
                    MenuItem menuItem2 = menu.add(0, 3, 3, mContext.getString(R.string.delete));

                    enableItem.setOnMenuItemClickListener(menuItemClickListener);
                    menuItem2.setOnMenuItemClickListener(menuItemClickListener);
                }
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onStatusChange(PreferentialEntity entity, String newStatus);

        void onDelete(PreferentialEntity entity);
    }
}
