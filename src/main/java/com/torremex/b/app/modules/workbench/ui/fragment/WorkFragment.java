/*
 * Shows four work shortcut tiles, each visible only when the user holds its permission key, and
 * opens the matching screen on tap. initData subscribes to RefreshPermissionEvent and applies the
 * permissions once. Each later event applies them again, and onDestroy ends the subscription.
 */
package com.torremex.b.app.modules.workbench.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torremex.b.app.R;
import com.torremex.b.app.event.RefreshPermissionEvent;
import com.torremex.b.app.modules.clockin.ui.activity.FaceClockInActivity;
import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.b.app.modules.enroll.ui.activity.EnrollActivity;
import com.torremex.b.app.modules.notepad.ui.activity.NotepadActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseFragment;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench_rork, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice, so this relies on initData running
        // once per instance before onDestroy.
        EventBus.getDefault().register(this);
        updatePermissionVisibility();
    }

    /**
     * Each tile is set explicitly to VISIBLE or GONE, so a tile whose permission has been removed
     * since the last call is hidden again. GONE also frees the tile's space in the layout.
     */
    public void updatePermissionVisibility() {
        if (AuthenticationUtils.hasPermission("app:dengji:view")) {
            ll1.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
        }
        if (AuthenticationUtils.hasPermission("app:baoming:view")) {
            ll2.setVisibility(View.VISIBLE);
        } else {
            ll2.setVisibility(View.GONE);
        }
        if (AuthenticationUtils.hasPermission("app:record:view")) {
            ll3.setVisibility(View.VISIBLE);
        } else {
            ll3.setVisibility(View.GONE);
        }
        if (AuthenticationUtils.hasPermission("app:daka:view")) {
            ll4.setVisibility(View.VISIBLE);
        } else {
            ll4.setVisibility(View.GONE);
        }
    }

    /**
     * WorkFragment_ViewBinding attaches these click handlers; a tile set to GONE cannot be tapped,
     * so each handler runs only while its permission holds.
     */
    @OnClick(R.id.ll_1)
    void onClickLL1() {
        AppUtils.startActivity(getActivity(), AddCustomerActivity.class);
    }

    @OnClick(R.id.ll_2)
    void onClickLL2() {
        AppUtils.startActivity(getActivity(), EnrollActivity.class);
    }

    @OnClick(R.id.ll_3)
    void onClickLL3() {
        AppUtils.startActivity(getActivity(), NotepadActivity.class);
    }

    @OnClick(R.id.ll_4)
    void onClickLL4() {
        AppUtils.startActivity(getActivity(), FaceClockInActivity.class);
    }

    /**
     * Delivered on the main thread, so the visibility changes happen there whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPermissionEvent event) {
        updatePermissionVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
