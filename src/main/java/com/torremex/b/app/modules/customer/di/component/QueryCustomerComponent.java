/*
 * Marked ActivityScope; its single method fills a QueryCustomerActivity's injected fields from
 * this component's graph of objects.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.ui.activity.QueryCustomerActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface QueryCustomerComponent {

    void injectActivity(QueryCustomerActivity activity);
}
