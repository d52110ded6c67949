/*
 * Produces SelectTeacherModel objects for Dagger, constructing each from the repository manager
 * that the held provider returns at that moment.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectTeacherModelFactory implements Factory<SelectTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectTeacherModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectTeacherModel get() {
    return newModel();
  }

  /**
   * No instance is kept: each call, including those arriving through get, builds a new model from
   * a fresh provider lookup.
   */
  public SelectTeacherModel newModel() {
    return new SelectTeacherModel(repositoryManagerProvider.get());
  }

  public static SelectTeacherModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectTeacherModelFactory(repositoryManagerProvider);
  }
}
