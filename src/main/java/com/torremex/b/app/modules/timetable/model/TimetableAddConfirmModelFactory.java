/*
 * Hands Dagger new TimetableAddConfirmModel objects, each built around the repository manager that
 * the stored provider returns when a model is requested.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableAddConfirmModelFactory
    implements Factory<TimetableAddConfirmModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableAddConfirmModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableAddConfirmModel get() {
    return newModel();
  }

  /**
   * Shared body of get: it reads the provider each time and returns a new
   * TimetableAddConfirmModel, keeping nothing between calls.
   */
  public TimetableAddConfirmModel newModel() {
    return new TimetableAddConfirmModel(repositoryManagerProvider.get());
  }

  public static TimetableAddConfirmModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableAddConfirmModelFactory(repositoryManagerProvider);
  }
}
