/*
 * Fragment-scoped injector whose one job is filling a HomeFragment's dependencies.
 */
package com.torremex.b.app.modules.home.di.component;

import com.torremex.b.app.modules.home.ui.fragment.HomeFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
