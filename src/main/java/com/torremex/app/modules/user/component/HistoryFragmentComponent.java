/*
 * Declares a fragment-scoped component with one inject method for HistoryFragment;
 * HistoryFragmentComponentImpl implements it.
 */
package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.fragment.HistoryFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface HistoryFragmentComponent {
    void inject(HistoryFragment fragment);
}
