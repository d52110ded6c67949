/*
 * Creates CourseModel objects on demand for Dagger. get calls createModel, and createModel asks
 * the Provider for a repository manager and wraps it in a new model. The factory keeps no model of
 * its own, so any scoping or sharing must come from the provider.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModelFactory
    implements Factory<CourseModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public CourseModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseModel get() {
    return createModel();
  }
  public CourseModel createModel() {
    CourseModel modelFactory = new CourseModel(repositoryProvider.get());
    return modelFactory;
  }
  public static CourseModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return  new CourseModelFactory(repositoryProvider);
  }
}
