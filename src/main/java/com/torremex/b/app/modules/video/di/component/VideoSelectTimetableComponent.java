/*
 * Activity-scoped injector with one method, which fills in the dependencies of a
 * VideoSelectTimetableActivity.
 */
package com.torremex.b.app.modules.video.di.component;

import com.torremex.b.app.modules.video.ui.activity.VideoSelectTimetableActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 选择课表
 */
@ActivityScope
public interface VideoSelectTimetableComponent {
    void inject(VideoSelectTimetableActivity activity);
}
