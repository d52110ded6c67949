/*
 * Declares an activity-scoped injection method through which StudentAddSetmealActivity receives
 * its dependencies.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentAddSetmealComponent {
    void inject(StudentAddSetmealActivity studentAddSetmealActivity);
}
