/*
 * Dagger Factory for SelectCourseModel that keeps a repository manager provider and turns each
 * request into a newly constructed model.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectCourseModelFactory implements Factory<SelectCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectCourseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectCourseModel get() {
    return newModel();
  }

  /**
   * Pulls a manager from the provider on each call, so two calls yield two separate
   * SelectCourseModel objects.
   */
  public SelectCourseModel newModel() {
    return new SelectCourseModel(repositoryManagerProvider.get());
  }

  public static SelectCourseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectCourseModelFactory(repositoryManagerProvider);
  }
}
