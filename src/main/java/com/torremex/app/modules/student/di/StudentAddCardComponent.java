/*
 * Declares an activity-scoped injection method through which StudentAddCardActivity receives its
 * dependencies.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentAddCardActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentAddCardComponent {
    void inject(StudentAddCardActivity activity);
}
