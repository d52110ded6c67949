/*
 * Declares the activity-scoped injector that DaggerBannerAddComponent implements to set
 * BannerAddActivity's presenter.
 */
package com.torremex.b.app.modules.cterminal.component;

import com.torremex.b.app.modules.cterminal.ui.activity.BannerAddActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface BannerAddComponent {
    void inject(BannerAddActivity activity);
}
