/*
 * Supplies StudentTypeModel instances from a provider of IRepositoryManager; get() forwards to
 * newModel(), which builds a new model on each call.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentTypeModelFactory implements Factory<StudentTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentTypeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentTypeModel get() {
    return newModel();
  }

  public StudentTypeModel newModel() {
    // The model's FragmentScope is not applied here; this method always constructs a new instance,
    // so sharing one per fragment depends on the caller.
    return new StudentTypeModel(repositoryManagerProvider.get());
  }

  public static StudentTypeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentTypeModelFactory(repositoryManagerProvider);
  }
}
