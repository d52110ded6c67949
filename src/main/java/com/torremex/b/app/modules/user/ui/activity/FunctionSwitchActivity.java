/*
 * Lets a user view and change eight feature flags of the current organisation. initView asks the
 * presenter to load the config, and showGlobalConfigResult stores the returned entity in
 * globalConfig. It turns each switch on only when the server flag is "1" and the user holds the
 * matching permission (office admin for the eighth), then sets configLoaded. Each switch handler
 * edits one flag of that shared entity and sends the whole entity to the presenter.
 * showGlobalConfig copies a config's flags into the locally cached office record and posts a
 * CompanyAddHolder event.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.torremex.b.app.R;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.event.CompanyAddHolder;
import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import com.torremex.app.modules.user.component.DaggerFunctionSwitchComponent;
import com.torremex.b.app.modules.user.di.module.FunctionSwitchModule;
import com.torremex.b.app.modules.user.model.entity.GlobalConfigEntity;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.UserHelper;
import com.torremex.app.modules.user.presenter.FunctionSwitchPresenter;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.base.BaseToolbarActivity;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.DataHelper;

import org.greenrobot.eventbus.EventBus;

public class FunctionSwitchActivity extends BaseToolbarActivity<FunctionSwitchPresenter> implements GlobalConfigContract.View {

    @BindView(R.id.switch_1)
    Switch switch_1;
    @BindView(R.id.switch_2)
    Switch switch_2;
    @BindView(R.id.switch_3)
    Switch switch_3;
    @BindView(R.id.switch_4)
    Switch switch_4;
    @BindView(R.id.switch_5)
    Switch switch_5;
    @BindView(R.id.switch_6)
    Switch switch_6;
    @BindView(R.id.switch_7)
    Switch switch_7;
    @BindView(R.id.switch_8)
    Switch switch_8;
    @BindView(R.id.view_8)
    View view_8;
    @BindView(R.id.linearLayout_8)
    LinearLayout linearLayout_8;

    /**
     * The single config object that every handler mutates and resends, so each update carries the
     * current value of all eight flags, not just the toggled one.
     */
    private GlobalConfigEntity globalConfig;
    /**
     * Guards the switch handlers: setChecked during the initial fill fires their listeners, and
     * without this flag each of those calls would send an update back. Once true it is never
     * reset.
     */
    private boolean configLoaded = false; // 配置是否已加载完成

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_function_switch;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFunctionSwitchComponent.builder()
                .appComponent(appComponent)
                .initialize(new FunctionSwitchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Starts the load; the result arrives later in showGlobalConfigResult, and until then
        // every switch tap is ignored.
        mPresenter.loadGlobalConfig();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showGlobalConfigResult(ResultData<GlobalConfigEntity> data) {
        // An empty result leaves configLoaded false, so all eight switches stay inert until a
        // result with data arrives.
        if (data.getData() == null) {
            return;
        }
        
        // Each switch below is on only if both tests pass. For example, homeWorkFlag "1" with the
        // homework permission turns switch_1 on, while "1" without the permission, or "0", null or
        // any other value, leaves it off. These setChecked calls fire the handlers, which return
        // at once because configLoaded is still false here.
        globalConfig = data.getData();
        
        // 作业 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_1.setChecked("1".equals(globalConfig.getHomeWorkFlag()) && AuthenticationUtils.hasPermission("app:homework:flag"));

        // 预约 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_2.setChecked("1".equals(globalConfig.getReserveFlag()) && AuthenticationUtils.hasPermission("app:reserve:flag"));

        // 请假 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_3.setChecked("1".equals(globalConfig.getLeaveFlag()) && AuthenticationUtils.hasPermission("app:leave:flag"));

        // 课堂视频 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_4.setChecked("1".equals(globalConfig.getClassVideoFlag()) && AuthenticationUtils.hasPermission("app:classvideo:flag"));

        // 聊天 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_5.setChecked("1".equals(globalConfig.getChatFlag()) && AuthenticationUtils.hasPermission("app:chat:flag"));

        // 公告 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_6.setChecked("1".equals(globalConfig.getNoticeFlag()) && AuthenticationUtils.hasPermission("app:notice:flag"));

        // 线上课程 - 需同时满足：服务器配置中为"1"（开启）+ 用户有应用权限
        switch_7.setChecked("1".equals(globalConfig.getOnlineCourseFlag()) && AuthenticationUtils.hasPermission("app:onlinecourse:flag"));

        // 私教课 - 需同时满足：服务器配置中为"1"（开启）+ 用户为机构管理员
        switch_8.setChecked("1".equals(globalConfig.getPrivateTeacherFlag()) && UserHelper.isOfficeAdmin(getActivity()));

        // The private-teacher row and its divider are shown only to office admins, but switch_8's
        // checked state is set above either way.
        if (UserHelper.isOfficeAdmin(getActivity())) {
            view_8.setVisibility(View.VISIBLE);
            linearLayout_8.setVisibility(View.VISIBLE);
        } else {
            view_8.setVisibility(View.GONE);
            linearLayout_8.setVisibility(View.GONE);
        }

        // 标记配置已加载完成
        configLoaded = true;
    }

    /**
     * The parameter shadows the field, so this method uses the config passed in, not globalConfig.
     * The cached office record under "OFFICE_BEAN" is changed and saved only when the record, its
     * config object and the argument are all non-null.
     */
    @Override
    public void showGlobalConfig(GlobalConfigEntity globalConfig) {
        // 获取机构信息
        UserEntity.UserOfficeListBean officeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (officeListBean != null && officeListBean.getGlobalConfigVO() != null && globalConfig != null) {
            // 更新所有功能开关配置
            officeListBean.getGlobalConfigVO().setChatFlag(globalConfig.getChatFlag());
            officeListBean.getGlobalConfigVO().setClassVideoFlag(globalConfig.getClassVideoFlag());
            officeListBean.getGlobalConfigVO().setHomeWorkFlag(globalConfig.getHomeWorkFlag());
            officeListBean.getGlobalConfigVO().setLeaveFlag(globalConfig.getLeaveFlag());
            officeListBean.getGlobalConfigVO().setReserveFlag(globalConfig.getReserveFlag());
            officeListBean.getGlobalConfigVO().setNoticeFlag(globalConfig.getNoticeFlag());
            officeListBean.getGlobalConfigVO().setOnlineCourseFlag(globalConfig.getOnlineCourseFlag());
            // All eight flags are copied onto the cached record's own config object, which is then
            // written back under the same key.
            officeListBean.getGlobalConfigVO().setPrivateTeacherFlag(globalConfig.getPrivateTeacherFlag());
            
            // 保存到本地
            DataHelper.saveDeviceData(getActivity(), "OFFICE_BEAN", officeListBean);
        }
        // Posted on every call, including when the save above was skipped; the holder carries
        // null.
        EventBus.getDefault().post(new CompanyAddHolder(null));
    }

    /**
     * 作业开关
     */
    @OnCheckedChanged(R.id.switch_1) void onClickSwithch1(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            // A tap before a successful load is neither sent nor reverted, so the switch keeps its
            // new look until showGlobalConfigResult sets it.
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:homework:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // This setChecked re-enters the handler. There the permission check fails again, and
            // setChecked(false) then does nothing because the state no longer changes, so the
            // recursion stops after one level.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        // isChecked already holds the new state when the listener runs: switching on writes "1"
        // and switching off writes "0".
        globalConfig.setHomeWorkFlag(switchView.isChecked() ? "1" : "0");
        // Sends the whole shared entity, so the other seven flags go out with their last loaded or
        // toggled values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 预约开关
     */
    @OnCheckedChanged(R.id.switch_2) void onClickSwithch2(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:reserve:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Same pattern as switch_1, gated on the reserve permission; the reset re-enters once
            // and stops.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setReserveFlag(switchView.isChecked() ? "1" : "0");
        // Carries the other flags as they currently stand in globalConfig, including any earlier
        // toggles.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 请假开关
     */
    @OnCheckedChanged(R.id.switch_3) void onClickSwithch3(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:leave:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Resetting to off re-enters the handler once, as for switch_1.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setLeaveFlag(switchView.isChecked() ? "1" : "0");
        // Only the leave flag changes here; the entity sent is the same shared object.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 课堂视频开关
     */
    @OnCheckedChanged(R.id.switch_4) void onClickSwithch4(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:classvideo:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Same reset and single re-entry as the other permission-gated switches.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setClassVideoFlag(switchView.isChecked() ? "1" : "0");
        // Sends the class video flag together with the other seven current values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 聊天开关
     */
    @OnCheckedChanged(R.id.switch_5) void onClickSwithch5(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:chat:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Same reset and single re-entry as the other permission-gated switches.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setChatFlag(switchView.isChecked() ? "1" : "0");
        // Sends the chat flag together with the other seven current values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 公告开关
     */
    @OnCheckedChanged(R.id.switch_6) void onClickSwithch6(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:notice:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Same reset and single re-entry as the other permission-gated switches.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setNoticeFlag(switchView.isChecked() ? "1" : "0");
        // Sends the notice flag together with the other seven current values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 线上课程开关
     */
    @OnCheckedChanged(R.id.switch_7) void onClickSwithch7(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 检查权限
        if (!AuthenticationUtils.hasPermission("app:onlinecourse:flag")) {
            showMessage(getString(R.string.This_feature_has_not_been_activated_yet_please_contact_Yijiayun_Business_People));
            // Same reset and single re-entry as the other permission-gated switches.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setOnlineCourseFlag(switchView.isChecked() ? "1" : "0");
        // Sends the online course flag together with the other seven current values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

    /**
     * 私教课开关
     */
    @OnCheckedChanged(R.id.switch_8) void onClickSwithch8(Switch switchView) {
        // 如果配置还未加载完成，忽略用户的开关操作
        if (!configLoaded) {
            return;
        }
        // 仅机构管理员可修改私教课开关
        if (!UserHelper.isOfficeAdmin(getActivity())) {
            // Unlike the other seven handlers, a non-admin is pushed back to off with no message.
            // The re-entered call stops because the state no longer changes.
            switchView.setChecked(false);
            return;
        }
        if (globalConfig == null) {
            globalConfig = new GlobalConfigEntity();
        }
        globalConfig.setPrivateTeacherFlag(switchView.isChecked() ? "1" : "0");
        // Sends the private-teacher flag together with the other seven current values.
        mPresenter.updateGlobalConfig(globalConfig);
    }

}
