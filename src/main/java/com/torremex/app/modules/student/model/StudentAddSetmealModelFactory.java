/*
 * Produces StudentAddSetmealModel instances. create() wraps a provider of IRepositoryManager in a
 * factory, and get() hands each caller a newly built model holding the manager the provider
 * returns at that moment.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentAddSetmealModelFactory implements Factory<StudentAddSetmealModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentAddSetmealModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentAddSetmealModel get() {
    return newModel();
  }

  public StudentAddSetmealModel newModel() {
    // The provider is queried once per model, so any sharing of the repository manager is decided
    // by that provider, not here.
    return new StudentAddSetmealModel(repositoryManagerProvider.get());
  }

  public static StudentAddSetmealModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentAddSetmealModelFactory(repositoryManagerProvider);
  }
}
