/*
 * Creates TimetableScheduledCourseModel objects for Dagger, passing each the repository manager
 * taken from the stored provider at the moment the model is built.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableScheduledCourseModelFactory
    implements Factory<TimetableScheduledCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableScheduledCourseModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableScheduledCourseModel get() {
    return newModel();
  }

  /**
   * get forwards here, so each request yields a new TimetableScheduledCourseModel and triggers its
   * own provider lookup, with nothing kept between calls.
   */
  public TimetableScheduledCourseModel newModel() {
    return new TimetableScheduledCourseModel(repositoryManagerProvider.get());
  }

  public static TimetableScheduledCourseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableScheduledCourseModelFactory(repositoryManagerProvider);
  }
}
