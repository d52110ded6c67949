/*
 * Activity-scoped injector for MainActivity; DaggerMainComponent supplies its implementation.
 */
package com.torremex.b.app.modules.welcome.di.component;

import com.torremex.b.app.modules.welcome.ui.activity.MainActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface MainComponent {
    void inject(MainActivity activity);
}
