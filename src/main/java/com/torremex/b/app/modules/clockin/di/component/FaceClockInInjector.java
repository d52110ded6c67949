/*
 * Declares the single activity-scoped injection entry point for the face clock-in activity.
 */
package com.torremex.b.app.modules.clockin.di.component;

import com.torremex.b.app.modules.clockin.ui.activity.FaceClockInActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface FaceClockInInjector{
    void inject(FaceClockInActivity activity);


}
