/*
 * Declares an activity-scoped component whose only method injects a MyUserInfoActivity.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.MyUserInfoActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface MyUserInfoComponent {
    void inject(MyUserInfoActivity activity);
}
