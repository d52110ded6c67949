package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Activity-scoped injector exposing one inject method for ClassStudentSelectActivity.
 */
@ActivityScope
public interface ClassStudentSelectComponent {
    void inject(ClassStudentSelectActivity activity);
}
