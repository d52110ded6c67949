/*
 * Derives role and feature checks from beans cached on the device. DataHelper.getDeviceData is
 * read under "OFFICE_BEAN" or "COMPANY_BEAN", and every method returns false when nothing is
 * stored. The admin check asks the office bean directly, and the shop-manager check scans the
 * company bean's roles. Each feature check reads one flag from the office bean's GlobalConfigVO
 * and compares it to "1".
 */
package com.torremex.b.app.modules.user.model.entity;

import android.content.Context;

import com.torremex.core.utils.DataHelper;

/**
 * Static methods with no state of their own. Each reads fresh from the device cache on every call.
 */
public class UserHelper {


    /**
     * 判断是否是机构管理员
     */
    public static boolean isOfficeAdmin(Context context) {
        // The cast assumes that whatever is stored under OFFICE_BEAN is a UserOfficeListBean.
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        if (officeListBean != null) {
            return officeListBean.isOfficeAdmin();
        }
        // With no cached office bean, the user is treated as not an admin.
        return false;

    }

    /**
     * 判断是否是店长
     */
    public static boolean isShopManager(Context context) {
        UserEntity.UserOfficeListBean.CompanyListBean companyBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(context, "COMPANY_BEAN");

        // A missing company bean or a null role list both give false.
        if (companyBean != null && companyBean.getUserRoleList() != null) {
            for (UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean bean : companyBean.getUserRoleList()) {
                // Roles are scanned in order, and the method returns true at the first roleEnname
                // that equals "shop_manager" exactly (case-sensitive). For example, roles
                // [teacher, shop_manager] match on the second. An empty list gives false.
                if (bean.getRoleEnname().equals("shop_manager")) {
                    return true;
                }
            }
        }
        return false;

    }


    public static boolean haveChatPermission(Context context) {
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        // The "1" literal is on the left, so a null chatFlag gives false rather than throwing.
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getChatFlag());

    }

    public static boolean haveVideoPermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        // Same pattern, but reads classVideoFlag.
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getClassVideoFlag());

    }


    public static boolean haveHomeWorkPermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getHomeWorkFlag());

    }


    public static boolean haveLeavePermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getLeaveFlag());

    }

    public static boolean haveReservePermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        // Gates reservations on reserveFlag with the same "1" comparison.
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getReserveFlag());

    }


    public static boolean haveNoticePermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getNoticeFlag());

    }


    public static boolean haveOnlineCoursePermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getOnlineCourseFlag());
    }

    public static boolean havePrivateTeacherPermission(Context context) {

        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        // Gates private teaching on privateTeacherFlag. Any value other than "1", including null,
        // gives false.
        return officeListBean != null && "1".equals(officeListBean.getGlobalConfigVO().getPrivateTeacherFlag());
    }

}
