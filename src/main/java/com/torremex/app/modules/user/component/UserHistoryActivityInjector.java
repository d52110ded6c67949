package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.UserHistoryActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * The operation-history screen's component, built by UserHistoryComponentImpl.
 */
@ActivityScope
public interface UserHistoryActivityInjector {
    void inject(UserHistoryActivity activity);
}
