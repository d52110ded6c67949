/*
 * Activity-scoped component for ClockInTodayActivity; DaggerClockInTodayComponent implements it
 * and also supplies RxPermissions.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.b.app.modules.clockin.ui.activity.ClockInTodayActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 今日考勤页面
 *
 */
@ActivityScope
public interface ClockInTodayComponent {
    void inject(ClockInTodayActivity activity);
}
