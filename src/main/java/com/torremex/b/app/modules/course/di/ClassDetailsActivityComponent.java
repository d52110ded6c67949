/*
 * Activity-scoped injector; calling inject fills a ClassDetailsActivity's fields from this
 * component's bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.ClassDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface ClassDetailsActivityComponent {
  void inject(ClassDetailsActivity activity);
}
