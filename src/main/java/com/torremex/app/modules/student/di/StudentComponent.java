/*
 * Declares two injection targets, AllStudentFragment and StudentActivity, which
 * StudentListComponentImpl fills from one shared set of cached providers.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.activity.StudentActivity;
import com.torremex.b.app.modules.student.ui.fragment.AllStudentFragment;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface StudentComponent {
    void inject(AllStudentFragment studentListFragment);
    void inject(StudentActivity studentActivity);
}
