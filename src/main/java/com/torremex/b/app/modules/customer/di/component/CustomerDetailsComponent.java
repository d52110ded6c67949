/*
 * Marked ActivityScope; its single method fills a CustomerDetailsActivity's injected fields from
 * this component's graph of objects.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.ui.activity.CustomerDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface CustomerDetailsComponent {

    void injectActivity(CustomerDetailsActivity activity);
}
