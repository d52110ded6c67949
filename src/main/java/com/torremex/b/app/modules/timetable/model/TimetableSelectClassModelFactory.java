/*
 * Dagger Factory for TimetableSelectClassModel that keeps a repository manager provider and builds
 * a new model from it whenever one is requested.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableSelectClassModelFactory
    implements Factory<TimetableSelectClassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableSelectClassModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableSelectClassModel get() {
    return newModel();
  }

  /**
   * Reads the provider per call, not once at construction, so repeated calls give distinct
   * TimetableSelectClassModel objects.
   */
  public TimetableSelectClassModel newModel() {
    return new TimetableSelectClassModel(repositoryManagerProvider.get());
  }

  public static TimetableSelectClassModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableSelectClassModelFactory(repositoryManagerProvider);
  }
}
