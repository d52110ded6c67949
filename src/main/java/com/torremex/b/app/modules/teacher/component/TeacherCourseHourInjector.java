/*
 * Declares the single @ActivityScope inject method through which TeacherCourseHourComponent fills
 * a TeacherCourseHourActivity.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface TeacherCourseHourInjector {

    void inject(TeacherCourseHourActivity activity);

}
