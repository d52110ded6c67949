/*
 * Builds StudentDetailsModel objects for dependency injection, passing a repository manager pulled
 * from the stored provider into each new model; get() forwards to newModel().
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentDetailsModelFactory implements Factory<StudentDetailsModel> {
  /**
   * This is the only state the factory keeps; it is final and set once in the constructor, with no
   * null check.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentDetailsModel get() {
    return newModel();
  }

  public StudentDetailsModel newModel() {
    return new StudentDetailsModel(repositoryManagerProvider.get());
  }

  public static StudentDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentDetailsModelFactory(repositoryManagerProvider);
  }
}
