/*
 * Activity-scoped injector interface whose single method injects a SelectDiscountActivity.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface SelectDiscountComponent {
    void inject(SelectDiscountActivity activity);
}
