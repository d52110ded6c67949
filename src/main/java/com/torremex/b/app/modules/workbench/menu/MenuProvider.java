/*
 * Holds the fixed set of ten workbench menu entries and hands out the ones the current user may
 * see. Each entry carries a permission key. Every getter walks one master list and keeps only the
 * entries for which AuthenticationUtils.hasPermission returns true. It returns them in a static
 * list that it clears and refills on every call. The same ten entries are defined twice, once in
 * officeItemsAll and once split between officeItems and shopItems, so a change to an entry must be
 * made in both places. ManageFragment switches on ids 1 to 10 to open a screen.
 */
package com.torremex.b.app.modules.workbench.menu;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.workbench.model.entity.MenuItemEntity;
import com.torremex.b.app.utils.AuthenticationUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuProvider {
    /**
     * Master list for the single-grid layout; its order is the order the tiles are shown in.
     */
    private static List<MenuItemEntity> officeItemsAll = new ArrayList<>();

    static {
        officeItemsAll.add(new MenuItemEntity(1, R.drawable.bg_work_1, R.string.timetable_add,  "", "app:paike:view"));
        officeItemsAll.add(new MenuItemEntity(2, R.drawable.bg_work_2, R.string.title_activity_finance,  "", "app:financial:view"));
        officeItemsAll.add(new MenuItemEntity(3, R.drawable.bg_work_3, R.string.teacher,  "", "app:teacher:view"));
        officeItemsAll.add(new MenuItemEntity(4, R.drawable.bg_work_4, R.string.title_activity_employee, "", "app:employee:view"));
        officeItemsAll.add(new MenuItemEntity(5, R.drawable.bg_work_5, R.string.course,  "", "app:course:view"));
        officeItemsAll.add(new MenuItemEntity(6, R.drawable.bg_work_6, R.string.setmeal,  "", "app:card:view"));
        officeItemsAll.add(new MenuItemEntity(7, R.drawable.bg_work_7, R.string.title_activity_preferential, "", "app:discount:view"));
        officeItemsAll.add(new MenuItemEntity(8, R.drawable.bg_work_8, R.string.classroom, "", "app:classroom:view"));
        officeItemsAll.add(new MenuItemEntity(9, R.drawable.bg_work_9, R.string.title_activity_c_terminal, "", "app:capp:view"));
        officeItemsAll.add(new MenuItemEntity(10, R.drawable.bg_work_10, R.string.Video_warehouse,  "", "app:video:view"));
    }

    /**
     * Ids 1 to 4 go here and ids 5 to 10 go into shopItems, so together the two lists hold the
     * same entries as officeItemsAll.
     */
    private static List<MenuItemEntity> officeItems = new ArrayList<>();
    private static List<MenuItemEntity> shopItems = new ArrayList<>();

    static {
        officeItems.add(new MenuItemEntity(1, R.drawable.bg_work_1, R.string.timetable_add,  "", "app:paike:view"));
        officeItems.add(new MenuItemEntity(2, R.drawable.bg_work_2, R.string.title_activity_finance,  "", "app:financial:view"));
        officeItems.add(new MenuItemEntity(3, R.drawable.bg_work_3, R.string.teacher,  "", "app:teacher:view"));
        officeItems.add(new MenuItemEntity(4, R.drawable.bg_work_4, R.string.title_activity_employee, "", "app:employee:view"));
        shopItems.add(new MenuItemEntity(5, R.drawable.bg_work_5, R.string.course,  "", "app:course:view"));
        shopItems.add(new MenuItemEntity(6, R.drawable.bg_work_6, R.string.setmeal,  "", "app:card:view"));
        shopItems.add(new MenuItemEntity(7, R.drawable.bg_work_7, R.string.title_activity_preferential, "", "app:discount:view"));
        shopItems.add(new MenuItemEntity(8, R.drawable.bg_work_8, R.string.classroom, "", "app:classroom:view"));
        shopItems.add(new MenuItemEntity(9, R.drawable.bg_work_9, R.string.title_activity_c_terminal, "", "app:capp:view"));
        shopItems.add(new MenuItemEntity(10, R.drawable.bg_work_10, R.string.Video_warehouse,  "", "app:video:view"));
    }

    /**
     * Result lists, one per getter, reused across calls.
     */
    private static List<MenuItemEntity> allVisibleItems = new ArrayList<>();
    private static List<MenuItemEntity> visibleOfficeItems = new ArrayList<>();
    private static List<MenuItemEntity> visibleShopItems = new ArrayList<>();

    /**
     * Filtering keeps the master order: with permissions only for ids 2 and 4 the result is [2,
     * 4], and with none it is empty. The returned list is the same instance each time and is
     * cleared by the next call, so a caller that keeps it must copy it, as ManageFragment does
     * with addAll.
     */
    public static List<MenuItemEntity> getOfficeMenu() {
        visibleOfficeItems.clear();
        for (MenuItemEntity item : officeItems) {
            if (AuthenticationUtils.hasPermission(item.getPermission())) {
                visibleOfficeItems.add(item);
            }
        }
        return visibleOfficeItems;
    }

    /**
     * Same filtering as getOfficeMenu, applied to ids 5 to 10 and written into its own reused
     * list.
     */
    public static List<MenuItemEntity> getShopMenu() {
        visibleShopItems.clear();
        for (MenuItemEntity item : shopItems) {
            if (AuthenticationUtils.hasPermission(item.getPermission())) {
                visibleShopItems.add(item);
            }
        }
        return visibleShopItems;
    }

    /**
     * Filters all ten entries; ManageFragment uses it when the user is neither office admin nor
     * shop manager.
     */
    public static List<MenuItemEntity> getAllMenu() {
        allVisibleItems.clear();
        for (MenuItemEntity item : officeItemsAll) {
            if (AuthenticationUtils.hasPermission(item.getPermission())) {
                allVisibleItems.add(item);
            }
        }
        return allVisibleItems;
    }

}
