package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Activity-scoped injector exposing one inject method for ClassStudentInsertSelectActivity.
 */
@ActivityScope
public interface ClassStudentInsertSelectComponent {
    void inject(ClassStudentInsertSelectActivity activity);
}
