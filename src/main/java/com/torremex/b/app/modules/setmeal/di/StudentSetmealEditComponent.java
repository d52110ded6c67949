/*
 * Activity-scoped component injecting StudentSetmealEditActivity, an activity from the student
 * package rather than setmeal.
 */
package com.torremex.b.app.modules.setmeal.di;

import com.torremex.b.app.modules.student.ui.activity.StudentSetmealEditActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentSetmealEditComponent {
    void inject(StudentSetmealEditActivity activity);
}
