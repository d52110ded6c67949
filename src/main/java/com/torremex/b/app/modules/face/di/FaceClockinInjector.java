/*
 * Declares the single injection entry point for FaceClockinDetecterActivity, which
 * DaggerFaceClockinComponent implements.
 */
package com.torremex.b.app.modules.face.di;

import com.torremex.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface FaceClockinInjector {
    void inject(FaceClockinDetecterActivity activity);
}
