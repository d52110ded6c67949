/*
 * Activity-scoped injector; calling inject fills a CourseDetailsActivity's fields from this
 * component's bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.CourseDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CourseDetailsActivityComponent {
  void inject(CourseDetailsActivity activity);
}
