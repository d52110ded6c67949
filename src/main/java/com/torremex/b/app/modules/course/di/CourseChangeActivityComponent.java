/*
 * Activity-scoped injector; calling inject fills a CourseChangeActivity's fields from this
 * component's bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.CourseChangeActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CourseChangeActivityComponent {
  void inject(CourseChangeActivity activity);
}
