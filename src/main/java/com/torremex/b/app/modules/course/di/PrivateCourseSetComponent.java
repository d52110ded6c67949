/*
 * Activity-scoped component contract for injecting dependencies into a PrivateCourseSetActivity.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.PrivateCourseSetActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface PrivateCourseSetComponent {
    void inject(PrivateCourseSetActivity activity);
}
