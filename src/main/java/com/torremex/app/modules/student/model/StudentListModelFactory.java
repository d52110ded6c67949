/*
 * Builds StudentListModel instances for Dagger from a provider of IRepositoryManager; each get()
 * routes through newModel() and yields a new model.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentListModelFactory implements Factory<StudentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentListModel get() {
    return newModel();
  }

  public StudentListModel newModel() {
    // The ActivityScope on StudentListModel is not applied here; this method returns one new
    // instance per call, so any sharing must come from the caller.
    return new StudentListModel(repositoryManagerProvider.get());
  }

  public static StudentListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentListModelFactory(repositoryManagerProvider);
  }
}
