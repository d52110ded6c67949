/*
 * Provider for VideoContract.Model: on each get it asks the VideoModel provider for an instance
 * and routes it through VideoModule.provideModel. It caches nothing, so any single-instance
 * behaviour comes from a wrapper around it.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.model.VideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoModule_ProvideModelFactory implements Factory<VideoContract.Model> {
  private final VideoModule module;

  private final Provider<VideoModel> videoModelProvider;

  public VideoModule_ProvideModelFactory(
      VideoModule module, Provider<VideoModel> videoModelProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
  }

  @Override
  public VideoContract.Model get() {
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(videoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoModule_ProvideModelFactory create(
      VideoModule module, Provider<VideoModel> videoModelProvider) {
    return new VideoModule_ProvideModelFactory(module, videoModelProvider);
  }
}
