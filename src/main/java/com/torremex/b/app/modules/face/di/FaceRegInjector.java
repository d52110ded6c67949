/*
 * Declares the single injection entry point for FaceRegDetecterActivity, which
 * DaggerRegDetectComponent implements.
 */
package com.torremex.b.app.modules.face.di;

import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface FaceRegInjector {
    void inject(FaceRegDetecterActivity activity);
}
