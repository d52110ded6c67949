/*
 * Activity-scoped injector interface whose single method injects an ImportStudentActivity.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.ui.activity.ImportStudentActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface ImportStudentComponent {
    void inject(ImportStudentActivity activity);
}
