/*
 * Produces a fresh PrivateCourseSetModel each time get is called, built around the repository
 * manager the stored Provider hands back on that call. The factory does no caching and holds only
 * the provider. Repeated calls therefore yield separate models, which share a repository manager
 * only if the provider returns the same one.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateCourseSetModelFactory
    implements Factory<PrivateCourseSetModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public PrivateCourseSetModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrivateCourseSetModel get() {
    return createModel();
  }
  /**
   * Calls repositoryProvider.get exactly once per model built.
   */
  public PrivateCourseSetModel createModel() {
    PrivateCourseSetModel modelFactory = new PrivateCourseSetModel(repositoryProvider.get());
    return modelFactory;
  }
  public static PrivateCourseSetModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return  new PrivateCourseSetModelFactory(repositoryProvider);
  }
}
