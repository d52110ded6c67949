/*
 * Dagger Factory for TimetableAddModel that holds a repository manager provider and constructs a
 * new model from it on each request.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableAddModelFactory implements Factory<TimetableAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableAddModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableAddModel get() {
    return newModel();
  }

  /**
   * The provider is queried here rather than in the constructor, so each returned
   * TimetableAddModel gets the manager current at that call.
   */
  public TimetableAddModel newModel() {
    return new TimetableAddModel(repositoryManagerProvider.get());
  }

  public static TimetableAddModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableAddModelFactory(repositoryManagerProvider);
  }
}
