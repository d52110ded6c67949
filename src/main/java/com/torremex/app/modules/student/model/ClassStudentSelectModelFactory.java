/*
 * Supplies ClassStudentSelectModel objects for injection. The static create() or the constructor
 * stores a provider of IRepositoryManager, and each get() goes through newModel() to build a new
 * model from whatever that provider returns.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassStudentSelectModelFactory implements Factory<ClassStudentSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ClassStudentSelectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ClassStudentSelectModel get() {
    return newModel();
  }

  public ClassStudentSelectModel newModel() {
    // No instance is cached here, so two get() calls yield two distinct models.
    return new ClassStudentSelectModel(repositoryManagerProvider.get());
  }

  public static ClassStudentSelectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ClassStudentSelectModelFactory(repositoryManagerProvider);
  }
}
