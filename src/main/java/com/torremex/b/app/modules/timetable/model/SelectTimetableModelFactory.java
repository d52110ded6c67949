/*
 * Dagger Factory that creates SelectTimetableModel objects, each wired to the repository manager
 * supplied by the provider given at construction.
 */
package com.torremex.b.app.modules.timetable.model;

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
    return newModel();
  }

  public SelectTimetableModel newModel() {
    return new SelectTimetableModel(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider in a new factory; the first model and the first provider read happen
   * later, inside newModel.
   */
  public static SelectTimetableModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectTimetableModelFactory(repositoryManagerProvider);
  }
}
