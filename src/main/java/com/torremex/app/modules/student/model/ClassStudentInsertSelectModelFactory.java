/*
 * Builds ClassStudentInsertSelectModel instances for the Dagger graph. get() delegates to
 * newModel(), which asks the stored provider for an IRepositoryManager and passes it to a new
 * model, so every call returns a fresh instance.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassStudentInsertSelectModelFactory implements Factory<ClassStudentInsertSelectModel> {
  /**
   * This field is not checked for null, so a null provider fails with a NullPointerException only
   * when get() or newModel() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ClassStudentInsertSelectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ClassStudentInsertSelectModel get() {
    return newModel();
  }

  public ClassStudentInsertSelectModel newModel() {
    return new ClassStudentInsertSelectModel(repositoryManagerProvider.get());
  }

  public static ClassStudentInsertSelectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ClassStudentInsertSelectModelFactory(repositoryManagerProvider);
  }
}
