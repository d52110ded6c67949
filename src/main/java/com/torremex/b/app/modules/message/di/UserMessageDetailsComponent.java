/*
 * Injection entry point that supplies a UserMessageDetailsActivity, marked with ActivityScope.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.ui.activity.UserMessageDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface UserMessageDetailsComponent {
    void inject(UserMessageDetailsActivity activity);
}
