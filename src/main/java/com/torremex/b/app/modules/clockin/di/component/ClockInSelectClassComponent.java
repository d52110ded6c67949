/*
 * Fragment-scoped component with a single inject target, ClockInSelectClassFragment;
 * DaggerClockInSelectClassComponent implements it.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectClassFragment;
import com.torremex.core.di.scope.FragmentScope;

/**
 * 课程考勤选班级
 *
 */
@FragmentScope
public interface ClockInSelectClassComponent {
    void inject(ClockInSelectClassFragment fragment);
}
