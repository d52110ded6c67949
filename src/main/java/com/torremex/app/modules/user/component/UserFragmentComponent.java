/*
 * Declares a fragment-scoped component with a single inject method for UserFragment.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.fragment.UserFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface UserFragmentComponent {
    void inject(UserFragment fragment);
}
