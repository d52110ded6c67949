/*
 * Provider that returns the view held by a VideoModule on each get, with the module fixed at
 * construction.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvideViewFactory implements Factory<VideoContract.View> {
  private final VideoModule module;

  public VideoModule_ProvideViewFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.View get() {
    // If the module was built with a null view, this throws NullPointerException on get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoModule_ProvideViewFactory create(VideoModule module) {
    return new VideoModule_ProvideViewFactory(module);
  }
}
