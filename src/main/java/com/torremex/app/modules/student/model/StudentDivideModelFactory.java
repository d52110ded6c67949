/*
 * Supplies StudentDivideModel instances through Dagger's Factory interface; each get() call
 * constructs a separate model around the IRepositoryManager its provider yields.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentDivideModelFactory implements Factory<StudentDivideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentDivideModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentDivideModel get() {
    return newModel();
  }

  public StudentDivideModel newModel() {
    return new StudentDivideModel(repositoryManagerProvider.get());
  }

  public static StudentDivideModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    // Static counterpart of the constructor that does no validation, so a null provider surfaces
    // only as a NullPointerException on the first get().
    return new StudentDivideModelFactory(repositoryManagerProvider);
  }
}
