/*
 * Injection entry point that supplies a BirthdayReminderActivity, marked with ActivityScope.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.ui.activity.BirthdayReminderActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface BirthdayReminderComponent {
    void inject(BirthdayReminderActivity activity);
}
