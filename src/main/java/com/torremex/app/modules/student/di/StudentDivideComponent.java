/*
 * Declares a fragment-scoped injection method through which StudentDivideFragment receives its
 * dependencies.
 */
package com.torremex.app.modules.student.di;

import com.torremex.b.app.modules.student.ui.fragment.StudentDivideFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface StudentDivideComponent {
    void inject(StudentDivideFragment fragment);
}
