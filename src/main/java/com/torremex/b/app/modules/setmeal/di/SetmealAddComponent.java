/*
 * Activity-scoped component whose single inject method supplies dependencies to a
 * SetmealAddActivity instance.
 */
package com.torremex.b.app.modules.setmeal.di;

import com.torremex.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface SetmealAddComponent {

    void inject(SetmealAddActivity activity);
}
