/*
 * Marked ActivityScope; its single method fills an AddCustomerActivity's injected fields from this
 * component's graph.
 */
package com.torremex.b.app.modules.customer.di.component;

import com.torremex.b.app.modules.customer.ui.activity.AddCustomerActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface AddCustomerComponent {

    void injectActivity(AddCustomerActivity activity);
}
