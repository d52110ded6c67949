/*
 * Fragment-scoped component with a single inject target, ClockInSelectQueryFragment;
 * DaggerClockInSelectQueryComponent implements it.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.b.app.modules.clockin.ui.fragment.ClockInSelectQueryFragment;
import com.torremex.core.di.scope.FragmentScope;

/**
 * 查询调用的页面
 *
 */
@FragmentScope
public interface ClockInSelectQueryComponent {
    void inject(ClockInSelectQueryFragment fragment);
}
