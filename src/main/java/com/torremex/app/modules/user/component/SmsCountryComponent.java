/*
 * Declares an activity-scoped component with one inject method for SmsCountryActivity.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.SmsCountryActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface SmsCountryComponent {
  void inject(SmsCountryActivity activity);
}
