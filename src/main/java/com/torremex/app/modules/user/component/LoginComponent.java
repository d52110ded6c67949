/*
 * Declares the activity-scoped component for LoginActivity, exposing a single inject method that
 * implementations use to supply its dependencies.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.LoginActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description:登陆
 * ================================================
 */
@ActivityScope
public interface LoginComponent {
    void inject(LoginActivity activity);
}
