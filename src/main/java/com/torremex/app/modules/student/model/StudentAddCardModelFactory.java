/*
 * Creates StudentAddCardModel objects on demand for Dagger. The repository manager is fetched from
 * the provider when a model is built, not when the factory is constructed, so it is read once per
 * model.
 */
package com.torremex.app.modules.student.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentAddCardModelFactory implements Factory<StudentAddCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentAddCardModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StudentAddCardModel get() {
    // get() is the Factory entry point and simply routes through newModel(), so both return the
    // same kind of freshly built model.
    return newModel();
  }

  public StudentAddCardModel newModel() {
    return new StudentAddCardModel(repositoryManagerProvider.get());
  }

  public static StudentAddCardModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentAddCardModelFactory(repositoryManagerProvider);
  }
}
