/*
 * Builds a new CourseEditModel on every get, passing it whatever repository manager the stored
 * Provider returns at that moment. The provider is read lazily and never cached here, so no model
 * instance is reused by this factory.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseEditModelFactory
    implements Factory<CourseEditModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public CourseEditModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseEditModel get() {
    return createModel();
  }
  public CourseEditModel createModel() {
    CourseEditModel modelFactory = new CourseEditModel(repositoryProvider.get());
    return modelFactory;
  }
  /**
   * Static construction path: it is equivalent to calling the constructor and also reads nothing
   * from the provider yet.
   */
  public static CourseEditModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return  new CourseEditModelFactory(repositoryProvider);
  }
}
