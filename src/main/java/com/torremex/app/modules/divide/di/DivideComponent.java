/*
 * Activity-scoped component whose single method injects the divide activity's dependencies.
 */
package com.torremex.app.modules.divide.di;

import com.torremex.b.app.modules.divide.ui.activity.DivideActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface DivideComponent {
    void inject(DivideActivity activity);

}
