/*
 * Supplies CourseDetailsModel instances through the Dagger Factory contract. Each call to get
 * builds a new model from a repository manager drawn from the stored Provider. Constructing the
 * factory never touches the provider, so it has no side effects. Whether successive models share
 * one repository manager depends entirely on that provider.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailsModelFactory
    implements Factory<CourseDetailsModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public CourseDetailsModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseDetailsModel get() {
    return createModel();
  }
  /**
   * get delegates here, so two calls give two distinct models and two calls to
   * repositoryProvider.get.
   */
  public CourseDetailsModel createModel() {
    CourseDetailsModel modelFactory = new CourseDetailsModel(repositoryProvider.get());
    return modelFactory;
  }
  public static CourseDetailsModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return  new CourseDetailsModelFactory(repositoryProvider);
  }
}
