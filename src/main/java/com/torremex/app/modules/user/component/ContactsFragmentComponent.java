package com.torremex.app.modules.user.component;

import com.torremex.b.app.modules.user.ui.fragment.ContactsFragment;
import com.torremex.core.di.scope.FragmentScope;

/**
 * Injection entry point for one contacts tab, built by DaggerContactsFragmentComponent.
 */
@FragmentScope
public interface ContactsFragmentComponent {
    void inject(ContactsFragment fragment);
}
