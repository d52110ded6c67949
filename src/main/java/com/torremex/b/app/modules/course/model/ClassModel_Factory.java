/*
 * Dagger factory that builds a fresh ClassModel on every get from the repository manager its
 * provider returns.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassModel_Factory implements Factory<ClassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ClassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ClassModel get() {
    return newInstance();
  }

  /**
   * Reads repositoryManagerProvider on each call, so successive models get whatever that provider
   * hands out at that moment.
   */
  public ClassModel newInstance() {
    return new ClassModel(repositoryManagerProvider.get());
  }

  public static ClassModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ClassModel_Factory(repositoryManagerProvider);
  }
}
