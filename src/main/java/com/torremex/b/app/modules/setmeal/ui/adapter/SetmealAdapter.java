/*
 * Adapter that renders SetmealEntity rows with a name, a type label and an on/off switch, and
 * passes user actions to a SetmealActionListener set by the owner. Status changes come from
 * tapping the switch or from a long-press menu offering Disable or Enable plus Delete, each entry
 * shown only with the matching permission. Building the menu records the row's entity and switch
 * in shared fields that the menu-item listener reads later, so a click acts on the row that last
 * opened a menu.
 */
package com.torremex.b.app.modules.setmeal.ui.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torremex.b.app.R;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.utils.AuthenticationUtils;

import java.util.List;

//"type": 1,//1.成人 2.0-18岁 3.其它

public class SetmealAdapter extends BaseQuickAdapter {

   /**
    * Null until setListener is called; while null, switch taps and menu clicks leave the entity
    * unchanged.
    */
   private SetmealActionListener listener;

   public interface SetmealActionListener {
      void onStatusChanged(SetmealEntity entity,String state);
      void onDelete(SetmealEntity entity);
   }

   /**
    * Set by the row whose context menu was built most recently; both stay null until the first
    * menu opens.
    */
   private SetmealEntity selectedEntity;
   private Switch selectedSwitch;

   // 菜单项: 1.禁用 2.启用 3.删除
   MenuItem.OnMenuItemClickListener menuItemListener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
         if (listener == null || selectedEntity == null || selectedSwitch == null) return false;

         // Ids match those given to menu.add: 1 sets isOn to "0" and unchecks the switch, 2 sets
         // "1" and checks it, and 3 only asks the listener to delete. The entity is updated before
         // the listener sees it.
         switch (item.getItemId()) {
            case 1:
               selectedEntity.setIsOn("0");
               listener.onStatusChanged(selectedEntity,"0");
               selectedSwitch.setChecked(false);
               break;
            case 2:
               selectedEntity.setIsOn("1");
               listener.onStatusChanged(selectedEntity,"1");

               selectedSwitch.setChecked(true);
               break;
            case 3:
               listener.onDelete(selectedEntity);
               break;
         }
         return true;
      }
   };

   @Override
   protected void convert(BaseViewHolder helper, Object item) {
      bindItem(helper, (SetmealEntity) item);
   }

   public SetmealAdapter(List datas) {
      super(R.layout.item_setmeal_list, datas);
   }

   protected void bindItem(BaseViewHolder helper,  SetmealEntity entity){
      helper.setText(R.id.tv_title, entity.getName());

      helper.setChecked(R.id.switch1, "1".equals(entity.getIsOn()));
      // packageType 1, 2 and 3 map to the adult, 0–18 and other labels; any other value leaves
      // tv_type untouched.
      if (1 ==entity.getPackageType()) {
         helper.setText(R.id.tv_type, R.string.adult);
      } else if (2 ==entity.getPackageType()) {
         helper.setText(R.id.tv_type, R.string.years_old_0_18);
      }else if (3 ==entity.getPackageType()) {
         helper.setText(R.id.tv_type, R.string.other);
      }

      // setGone shows the switch when the user holds app:discount:disabled and hides it otherwise.
      helper.setGone(R.id.switch1, AuthenticationUtils.hasPermission("app:discount:disabled"));
      ((Switch)helper.getView(R.id.switch1)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // By the time onClick fires, the switch has already toggled, so isChecked is the new
            // state: turning it on sends "1".
            boolean isChecked = ((Switch) v).isChecked();
            if (listener != null) {
               entity.setIsOn(isChecked ? "1":"0");
               listener.onStatusChanged(entity,isChecked ? "1":"0");
            }
         }
      });

      helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
         @Override
         public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            selectedEntity = entity;
            selectedSwitch = (Switch) helper.getView(R.id.switch1);

            // Enabled rows (isOn "1") offer Disable and others offer Enable. Delete appears in
            // both cases when app:discount:del is held.
            if ("1".equals(entity.getIsOn())) {
               if (AuthenticationUtils.hasPermission("app:discount:disabled")) {
                  menu.add(0, 1, 1, R.string.Disable).setOnMenuItemClickListener(menuItemListener);
               }
               if (AuthenticationUtils.hasPermission("app:discount:del")) {
                  menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener(menuItemListener);
               }
            } else {
               if (AuthenticationUtils.hasPermission("app:discount:disabled")) {
                  menu.add(0, 2, 2, R.string.Enable).setOnMenuItemClickListener(menuItemListener);
               }
               if (AuthenticationUtils.hasPermission("app:discount:del")) {
                  menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener(menuItemListener);
               }
            }
         }
      });
   }

   public void setListener(SetmealActionListener listener) {
      this.listener = listener;
   }
}
