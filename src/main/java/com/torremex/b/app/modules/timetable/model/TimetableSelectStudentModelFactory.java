/*
 * Builds TimetableSelectStudentModel objects for Dagger, constructing each from the repository
 * manager that the held provider returns at request time.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableSelectStudentModelFactory
    implements Factory<TimetableSelectStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableSelectStudentModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableSelectStudentModel get() {
    return newModel();
  }

  /**
   * Both this and get produce a new model per call and read the provider again each time, so no
   * instance is shared here.
   */
  public TimetableSelectStudentModel newModel() {
    return new TimetableSelectStudentModel(repositoryManagerProvider.get());
  }

  public static TimetableSelectStudentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableSelectStudentModelFactory(repositoryManagerProvider);
  }
}
