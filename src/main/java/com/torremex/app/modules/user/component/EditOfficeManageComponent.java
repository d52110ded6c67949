/*
 * Declares an activity-scoped component whose single inject method receives an
 * EditOfficeManageActivity.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.EditOfficeManageActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface EditOfficeManageComponent {
    void inject(EditOfficeManageActivity activity);
}
