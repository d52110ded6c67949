/*
 * Creates StudentEditModel instances. The factory stores a provider of IRepositoryManager and, on
 * each get(), resolves it and constructs a new model, keeping no reference to the models it
 * returns.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentEditModelFactory implements Factory<StudentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentEditModel get() {
    return newModel();
  }

  public StudentEditModel newModel() {
    // The manager is resolved here rather than in the constructor, so building the factory never
    // touches the provider.
    return new StudentEditModel(repositoryManagerProvider.get());
  }

  public static StudentEditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentEditModelFactory(repositoryManagerProvider);
  }
}
