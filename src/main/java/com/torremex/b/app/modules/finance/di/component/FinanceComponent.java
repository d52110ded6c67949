/*
 * Lists the two activity types the finance graph can inject, under ActivityScope, so scoped
 * bindings live as long as one component instance.
 */
package com.torremex.b.app.modules.finance.di.component;

import com.torremex.b.app.modules.finance.ui.activity.FinanceActivity;
import com.torremex.b.app.modules.user.ui.activity.OfficeManageDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface FinanceComponent {
    void inject(FinanceActivity activity);
    void inject(OfficeManageDetailsActivity activity);
}
