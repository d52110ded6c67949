/*
 * Declares the single @ActivityScope inject method that TeacherComponent implements for
 * TeacherActivity.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.ui.activity.TeacherActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface TeacherInjector {

    void inject(TeacherActivity activity);

}
