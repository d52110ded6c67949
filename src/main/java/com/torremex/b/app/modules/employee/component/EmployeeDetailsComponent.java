/*
 * Declares the single activity-scoped injection entry point for the employee-details activity.
 */
package com.torremex.b.app.modules.employee.component;

import com.torremex.b.app.modules.employee.ui.activity.EmployeeDetailsActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface EmployeeDetailsComponent {

	void inject(EmployeeDetailsActivity activity);
}
