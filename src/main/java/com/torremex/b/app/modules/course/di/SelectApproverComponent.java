/*
 * Activity-scoped component contract for injecting dependencies into a SelectApproverActivity.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.SelectApproverActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface SelectApproverComponent {
    void inject(SelectApproverActivity activity);
}
