/*
 * Declares an activity-scoped interface whose one method receives a LeaveSettingActivity to have
 * its dependencies injected.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.b.app.modules.employee.ui.activity.LeaveSettingActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 请假设置
 */
@ActivityScope
public interface LeaveSettingComponent {
    void inject (LeaveSettingActivity activity);
}
