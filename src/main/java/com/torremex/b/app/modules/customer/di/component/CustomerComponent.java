/*
 * Marked ActivityScope; its single method fills a CustomerActivity's injected fields from this
 * component's graph.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.ui.activity.CustomerActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CustomerComponent {

    void injectActivity(CustomerActivity activity);
}
