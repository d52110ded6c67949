/*
 * Activity-scoped injector; calling inject fills a ClassActivity's fields from this component's
 * bindings.
 */
package com.torremex.b.app.modules.course.di;

import com.torremex.b.app.modules.course.ui.activity.ClassActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface ClassActivityComponent {
  void inject(ClassActivity activity);
}
