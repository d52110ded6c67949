/*
 * Declares the activity-scoped injector that fills PreferentialActivity's dependencies through
 * inject.
 */
package com.torremex.b.app.modules.preferential.di.component;

import com.torremex.b.app.modules.preferential.ui.activity.PreferentialActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface PreferentialComponent {

    void inject(PreferentialActivity preferentialActivity);

}
