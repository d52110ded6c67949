/*
 * Dagger factory that constructs a new CourseChangeModel on each get, using the repository manager
 * from its provider.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseChangeModel_Factory implements Factory<CourseChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseChangeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseChangeModel get() {
    return newInstance();
  }

  /**
   * Builds a new model on each call; nothing in this class keeps or reuses an instance.
   */
  public CourseChangeModel newInstance() {
    return new CourseChangeModel(repositoryManagerProvider.get());
  }

  public static CourseChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseChangeModel_Factory(repositoryManagerProvider);
  }
}
