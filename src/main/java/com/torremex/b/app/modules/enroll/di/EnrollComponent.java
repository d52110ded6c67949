/*
 * Activity-scoped injector interface with one inject method for EnrollActivity and one for
 * StudentCollectionActivity.
 */
package com.torremex.b.app.modules.enroll.di;

import com.torremex.b.app.modules.enroll.ui.activity.EnrollActivity;
import com.torremex.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface EnrollComponent {
    void inject(EnrollActivity activity);

    void inject(StudentCollectionActivity activity);
}
