/*
 * Declares an activity-scoped injection method that supplies StudentEditActivity with its
 * dependencies.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentEditActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentEditComponent {
    void inject(StudentEditActivity activity);
}
