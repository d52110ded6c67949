/*
 * Dagger factory for VideoModel. Each get() or newInstance() call builds a new model with the
 * IRepositoryManager that its provider returns at that moment, and create() is a static shorthand
 * for the constructor.
 */
package com.torremex.b.app.modules.video.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoModelFactory implements Factory<VideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VideoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VideoModel get() {
    return newInstance();
  }

  public VideoModel newInstance() {
    return new VideoModel(repositoryManagerProvider.get());
  }

  public static VideoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VideoModelFactory(repositoryManagerProvider);
  }
}
