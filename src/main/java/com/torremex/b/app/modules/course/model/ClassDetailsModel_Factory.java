/*
 * Dagger factory that creates a new ClassDetailsModel on each get, pulling an IRepositoryManager
 * from the provider each time.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassDetailsModel_Factory implements Factory<ClassDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ClassDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ClassDetailsModel get() {
    return newInstance();
  }

  /**
   * Nothing is cached here: two calls give two distinct models, and whether they share a
   * repository manager depends on repositoryManagerProvider.
   */
  public ClassDetailsModel newInstance() {
    return new ClassDetailsModel(repositoryManagerProvider.get());
  }

  public static ClassDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ClassDetailsModel_Factory(repositoryManagerProvider);
  }
}
