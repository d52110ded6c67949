/*
 * Shows a bottom sheet with two linked wheels: the first lists offices and the second lists the
 * companies of the selected office. setOfficeList copies offices into parallel lists of beans and
 * display names, fills the second wheel from the first office, and every selection on the first
 * wheel refills the second wheel at index 0. The OK button dismisses and passes the chosen office
 * plus a company belonging to it, or null, to the listener; cancel only dismisses. Wheel positions
 * index the bean lists directly, so each name list must stay aligned with its bean list.
 */
package com.torremex.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.widget.wheelview.WheelView;
import com.torremex.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOfficeDialog {
    private Dialog dialog;
    private View view;
    private WheelView wv1;
    private WheelView wv2;

    private View imgCancel;
    private View imgOk;

    /**
     * Index i here is the display name of officeList entry i; studioStrList pairs with studioList
     * the same way.
     */
    private List<String> officeStrList = new ArrayList<>();
    private List<String> studioStrList = new ArrayList<>();

    private List<UserEntity.UserOfficeListBean> officeList = new ArrayList<>();
    private List<UserEntity.UserOfficeListBean.CompanyListBean> studioList = new ArrayList<>();

    private DialogOnConfirmListener dialogOnConfirmListener;

    public interface DialogOnConfirmListener {
        void onConfirm(UserEntity.UserOfficeListBean office, UserEntity.UserOfficeListBean.CompanyListBean studio);
    }

    public SelectOfficeDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_office_select, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Spans the full screen width with a fixed 260dp height, anchored to the bottom by the
        // gravity above.
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 260);
        window.setAttributes(lp);

        wv1 = view.findViewById(R.id.wv1);
        wv2 = view.findViewById(R.id.wv2);
        imgCancel = view.findViewById(R.id.tv_cancel);
        imgOk = view.findViewById(R.id.tv_ok);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so OK always closes the sheet even when no listener is
                // set or the lists are empty.
                dialog.dismiss();
                // With an empty office list the size check fails for position 0 and nothing is
                // reported.
                if (null != dialogOnConfirmListener && officeList.size() > wv1.getSelectedPosition()) {
                    UserEntity.UserOfficeListBean select1 = officeList.get(wv1.getSelectedPosition());
                    UserEntity.UserOfficeListBean.CompanyListBean select2 = null;

                    // select2 stays null when the second wheel's position lies outside studioList,
                    // for example when the office has no companies.
                    if (studioList.size() > wv2.getSelectedPosition()) {
                        select2 = studioList.get(wv2.getSelectedPosition());
                    }

                    // Confirms the shown company belongs to the chosen office by companyId; for
                    // example, an office with companies [c1, c2] and a selected c3 reports c1
                    // instead. An office without companies, or no selected company, reports null.
                    if (select1 != null && select1.getCompanyList() != null
                            && select1.getCompanyList().size() > 0 && select2 != null) {
                        boolean isAdd = false;
                        for (UserEntity.UserOfficeListBean.CompanyListBean bean : select1.getCompanyList()) {
                            if (select2.getCompanyId().equals(bean.getCompanyId())) {
                                isAdd = true;
                            }
                        }
                        if (!isAdd) {
                            select2 = select1.getCompanyList().get(0);
                        }
                    } else {
                        select2 = null;
                    }
                    dialogOnConfirmListener.onConfirm(select1, select2);
                }
            }
        });

        // The position argument is not used; the office is read back from
        // wv1.getSelectedPosition().
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String s) {
                // The second wheel is rebuilt and reset to its first entry on every office change,
                // so the earlier company choice is lost.
                setStudioStrList(officeList.get(wv1.getSelectedPosition()));
                wv2.setItems(studioStrList, 0);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnDialogOnConfirmListener(DialogOnConfirmListener dialogOnConfirmListener) {
        this.dialogOnConfirmListener = dialogOnConfirmListener;
    }

    /**
     * Clears both lists and appends beans and names in the same order, so they stay index-aligned;
     * a null argument leaves both empty.
     */
    private void setOfficeStrList(List<UserEntity.UserOfficeListBean> officeList) {
        officeStrList.clear();
        this.officeList.clear();
        if (officeList != null) {
            for (UserEntity.UserOfficeListBean bean : officeList) {
                this.officeList.add(bean);
                officeStrList.add(bean.getOfficeName());
            }
        }
    }

    private void setStudioStrList(UserEntity.UserOfficeListBean office) {
        studioStrList.clear();
        studioList.clear();
        if (office != null && office.getCompanyList() != null) {
            for (UserEntity.UserOfficeListBean.CompanyListBean bean : office.getCompanyList()) {
                studioList.add(bean);
                studioStrList.add(bean.getCompanyName());
            }
        }
    }

    /**
     * A null list is ignored and keeps the previous contents, while an empty list empties both
     * wheels because the company list is then built from null.
     */
    public void setOfficeList(List<UserEntity.UserOfficeListBean> officeList) {
        if (officeList == null) {
            return;
        }
        setOfficeStrList(officeList);
        setStudioStrList(officeList.size() > 0 ? officeList.get(0) : null);
        wv1.setItems(officeStrList, 0);
        wv2.setItems(studioStrList, 0);
    }
}
