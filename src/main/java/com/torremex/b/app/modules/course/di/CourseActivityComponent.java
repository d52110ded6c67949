/*
 * Activity-scoped injector; calling inject fills a CourseActivity's fields from this component's
 * bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.CourseActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CourseActivityComponent {
  void inject(CourseActivity activity);
}
