/*
 * Dagger factory for SelectTimetableModel. It reads the repository manager from its provider each
 * time a model is built, so every get() call returns a new model instance.
 */
package com.torremex.b.app.modules.video.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectTimetableModelFactory implements Factory<SelectTimetableModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectTimetableModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectTimetableModel get() {
    return newInstance();
  }

  /**
   * repositoryManagerProvider.get() is called here, when a model is built, not when the factory is
   * constructed.
   */
  public SelectTimetableModel newInstance() {
    return new SelectTimetableModel(repositoryManagerProvider.get());
  }

  public static SelectTimetableModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectTimetableModelFactory(repositoryManagerProvider);
  }
}
