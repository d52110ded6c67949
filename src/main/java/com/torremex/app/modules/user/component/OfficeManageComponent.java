/*
 * Declares the activity-scoped component for OfficeManageActivity; OfficeManageComponentImpl
 * implements inject by setting a cached presenter on the activity.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.OfficeManageActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description:写字楼管理
 * ================================================
 */
@ActivityScope
public interface OfficeManageComponent {
    void inject(OfficeManageActivity activity);
}
