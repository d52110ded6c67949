/*
 * Renders each classroom row with its name, maximum number and an enable switch. It turns switch
 * taps and long-press context-menu choices into calls on the ActionListener set by the host.
 * Enabled state is the entity's upOrDown string: "0" shows the switch checked and offers Disable,
 * and "1" offers Enable. Disabling is refused while the entity's total is above zero, from the
 * switch and from the menu alike. The context menu records its row in selectedEntity and
 * selectedSwitch, which the single shared menu click listener then reads.
 */
package com.torremex.b.app.modules.classroom.ui.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.utils.AppUtils;

import java.util.List;

public class ClassroomAdapter extends BaseQuickAdapter<ClassroomEntity, BaseViewHolder> {
    /**
     * Set when a row's context menu is built and read by onMenuItemClickListener; each new menu
     * overwrites them.
     */
    private ClassroomEntity selectedEntity;
    private Switch selectedSwitch;
    private ActionListener actionListener;

    public ClassroomAdapter(List<ClassroomEntity> data) {
        super(R.layout.item_classroom_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassroomEntity classroomEntity) {
        bindEntity(helper,classroomEntity);
    }

    protected void bindEntity(final BaseViewHolder holder, final ClassroomEntity entity) {
        holder.setText(R.id.tv_title,entity.getName());
        // Checked exactly when upOrDown is "0"; any other value, including null, shows unchecked.
        holder.setChecked(R.id.switch1, "0".equals(entity.getUpOrDown()));
        holder.setText(R.id.tv_num,String.valueOf(entity.getMaxNumber()));
        // setGone with true shows the view, so the switch is hidden for users without the disable
        // permission.
        holder.setGone(R.id.switch1, AuthenticationUtils.hasPermission("app:classroom:disabled"));
        ((Switch) holder.getView(R.id.switch1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any classes in the room, turning the switch off is refused and the switch is
                // forced back to checked.
                if (((Switch) v).isChecked() || entity.getTotal() <= 0){
                    boolean checked = ((Switch) v).isChecked();
                    if (actionListener != null) {
                        entity.setUpOrDown(checked ? "0" : "1");
                        actionListener.onUpOrDownChange(entity, checked ? "0" : "1" );
                    }
                } else {
                    AppUtils.makeText(mContext, R.string.There_are_classes_in_the_current_classroom_and_cannot_be_deactivated);
                    ((Switch) v).setChecked(true);
                }
            }
        });
        holder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedEntity = entity;
                selectedSwitch = (Switch) holder.getView(R.id.switch1);
                // Menu ids are 1 disable, 2 enable, 3 delete; each item is added only if the
                // matching permission is held, so the menu can be empty.
                if ("0".equals(entity.getUpOrDown())){
                    if (AuthenticationUtils.hasPermission("app:classroom:disabled")) {
                        menu.add(0, 1, 1, R.string.Disable).setOnMenuItemClickListener(onMenuItemClickListener);
                    }
                    if (AuthenticationUtils.hasPermission("app:classroom:del")) {
                        menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener(onMenuItemClickListener);
                    }
                } else  {
                    if (AuthenticationUtils.hasPermission("app:classroom:disabled")) {
                        menu.add(0, 2, 2, R.string.Enable).setOnMenuItemClickListener(onMenuItemClickListener);
                    }
                    if (AuthenticationUtils.hasPermission("app:classroom:del")) {
                        menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener(onMenuItemClickListener);
                    }
                }
            }
        });
    }

    MenuItem.OnMenuItemClickListener onMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Returns false, leaving the item unhandled, when no listener is set or no row has
            // opened a menu yet.
            if (actionListener == null) return false;
            if (selectedEntity == null || selectedSwitch == null) return false;

            switch (item.getItemId()) {
                case 1:
                    // Same rule as the switch: a room with classes cannot be disabled, and
                    // returning false reports the item as not handled.
                    if (selectedEntity.getTotal() <= 0){
                        selectedEntity.setUpOrDown( "1" );
                        actionListener.onUpOrDownChange(selectedEntity,"1");
                        // The switch is synced by hand because the menu, not the switch, made the
                        // change.
                        selectedSwitch.setChecked(false);
                    } else {
                        AppUtils.makeText(mContext, R.string.There_are_classes_in_the_current_classroom_and_cannot_be_deactivated);
                        return false;
                    }
                    break;
                case 2:
                    selectedEntity.setUpOrDown("0");
                    actionListener.onUpOrDownChange(selectedEntity,"0");
                    selectedSwitch.setChecked(true);
                    break;
                case 3:
                    // Only asks the host; the row stays until the host removes it from the list.
                    actionListener.onDelete(selectedEntity);
                    break;
            }
            return true;
        }
    };

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Implemented by the host screen to persist changes; upOrDown is "0" to enable and "1" to
     * disable.
     */
    public interface ActionListener{
        void onUpOrDownChange(ClassroomEntity entity, String upOrDown);
        void onDelete(ClassroomEntity entity);
    }


}
