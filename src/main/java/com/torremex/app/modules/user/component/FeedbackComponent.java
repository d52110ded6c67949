/*
 * Declares an activity-scoped component for FeedbackActivity; an implementation's inject method
 * fills in that activity's injected members.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.activity.FeedbackActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * ================================================ Description: 意见反馈
 * ================================================
 */
@ActivityScope
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
