/*
 * Declares an activity-scoped injection method through which StudentDetailsActivity receives its
 * dependencies.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentDetailsComponent {
    void inject(StudentDetailsActivity activity);
}
