/*
 * Declares the activity-scoped injector that supplies dependencies to PreferentialAddActivity
 * through inject.
 */
package com.torremex.b.app.modules.preferential.di.component;

import com.torremex.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface PreferentialAddComponent {

    void inject(PreferentialAddActivity preferentialAddActivity);

}
