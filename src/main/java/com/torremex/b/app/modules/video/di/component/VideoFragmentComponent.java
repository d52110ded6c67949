/*
 * Fragment-scoped injector with a single method that fills in a VideoFragment's dependencies.
 */
package com.torremex.b.app.modules.video.di.component;

import com.torremex.b.app.modules.video.ui.fragment.VideoFragment;
import com.torremex.core.di.scope.FragmentScope;

@FragmentScope
public interface VideoFragmentComponent {
    void inject(VideoFragment fragment);
}
