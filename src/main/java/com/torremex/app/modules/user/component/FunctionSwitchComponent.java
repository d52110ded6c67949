/*
 * Declares the activity-scoped component for FunctionSwitchActivity; implementations supply that
 * activity's dependencies when inject is called with it.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.FunctionSwitchActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description:功能开关
 * <p>
 * ================================================
 */
@ActivityScope
public interface FunctionSwitchComponent {
    void inject(FunctionSwitchActivity activity);
}
