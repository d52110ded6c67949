/*
 * Builds StudentSetmealDetailsModel instances for Dagger. The stored provider supplies an
 * IRepositoryManager each time get() or newModel() runs, and a new model is constructed around it.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentSetmealDetailsModelFactory implements Factory<StudentSetmealDetailsModel> {
  /**
   * Set once and never replaced. It is not checked for null, so a null provider fails only when a
   * model is first requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentSetmealDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentSetmealDetailsModel get() {
    return newModel();
  }

  public StudentSetmealDetailsModel newModel() {
    return new StudentSetmealDetailsModel(repositoryManagerProvider.get());
  }

  public static StudentSetmealDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentSetmealDetailsModelFactory(repositoryManagerProvider);
  }
}
