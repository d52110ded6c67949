/*
 * Declares the activity-scoped component for RegisterActivity; RegisterComponentImpl implements
 * inject by handing the activity its cached RegisterPresenter.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.RegisterActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description:注册
 * ================================================
 */
@ActivityScope
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
