/*
 * Injection entry point for MessageFragment, marked with FragmentScope.
 */
package com.torremex.b.app.modules.message.di;

import com.torremex.b.app.modules.message.ui.fragment.MessageFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface MessageComponent {
    void inject(MessageFragment fragment);
}
