/*
 * Dagger Factory for TimetableSelectTimeModel that holds a repository manager provider and builds
 * a new model from it for each request.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableSelectTimeModelFactory
    implements Factory<TimetableSelectTimeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableSelectTimeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableSelectTimeModel get() {
    return newModel();
  }

  /**
   * The provider is read on every call, so each returned TimetableSelectTimeModel is a new object
   * with the manager current at that moment.
   */
  public TimetableSelectTimeModel newModel() {
    return new TimetableSelectTimeModel(repositoryManagerProvider.get());
  }

  public static TimetableSelectTimeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableSelectTimeModelFactory(repositoryManagerProvider);
  }
}
