package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentSetmealDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Activity-scoped; its implementation builds a fresh presenter per inject call.
 */
@ActivityScope
public interface StudentSetmealDetailsComponent {
    void inject(StudentSetmealDetailsActivity studentSetmealDetailsActivity);
}
