/*
 * Declares the activity-scoped injector that DaggerBannerListComponent implements to set
 * BannerListActivity's presenter.
 */
package com.torremex.b.app.modules.cterminal.component;

import com.torremex.b.app.modules.cterminal.ui.activity.BannerListActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface BannerListComponent {
    void inject(BannerListActivity activity);
}
