package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.UpdatePwdActivity;
import com.torremex.b.app.modules.user.ui.activity.UpdateUserPwdActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * The password screens' component: the forgotten-password reset and the change of one's own
 * password share one graph.
 */
@ActivityScope
public interface UpdatePwdActivityInjector {
    void inject(UpdatePwdActivity activity);

    void inject(UpdateUserPwdActivity activity);
}
