/*
 * Lists the two activities that one activity-scoped component can inject;
 * DaggerClockInHistoryComponent implements it and gives both a ClockInHistoryPresenter.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.b.app.modules.clockin.ui.activity.ClockInHistoryActivity;
import com.torremex.b.app.modules.clockin.ui.activity.ClockInSuccessActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 考勤公用组件
 *
 */
@ActivityScope
public interface ClockInActivityComponent {
    void inject(ClockInHistoryActivity activity);
    void inject(ClockInSuccessActivity activity);
}
