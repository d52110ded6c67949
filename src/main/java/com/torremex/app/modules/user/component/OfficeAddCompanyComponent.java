/*
 * Declares the activity-scoped component for OfficeAddCompanyActivity; implementations fill in
 * that activity's injected members when inject is called.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.OfficeAddCompanyActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description:写字楼添加公司
 * <p>
 * ================================================
 */
@ActivityScope
public interface OfficeAddCompanyComponent {
    void inject(OfficeAddCompanyActivity activity);
}
