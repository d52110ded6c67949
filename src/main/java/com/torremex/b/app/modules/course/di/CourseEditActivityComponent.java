/*
 * Activity-scoped injector; calling inject fills a CourseEditActivity's fields from this
 * component's bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.CourseEditActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CourseEditActivityComponent {
  void inject(CourseEditActivity activity);
}
