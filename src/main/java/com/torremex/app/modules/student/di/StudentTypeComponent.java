/*
 * Declares the fragment-scoped injection method that StudentTypeComponentImpl implements to fill
 * StudentTypeFragment.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.fragment.StudentTypeFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface StudentTypeComponent {
    void inject(StudentTypeFragment studentTypeFragment);
}
