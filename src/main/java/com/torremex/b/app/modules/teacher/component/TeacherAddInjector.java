/*
 * Declares the single inject entry point for TeacherAddActivity, marked @ActivityScope and
 * implemented by TeacherAddComponent.
 */
package com.torremex.b.app.modules.teacher.component;

import com.torremex.b.app.modules.teacher.ui.activity.TeacherAddActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface TeacherAddInjector {

    void inject(TeacherAddActivity activity);

}
