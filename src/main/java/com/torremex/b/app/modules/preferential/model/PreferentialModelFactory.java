/*
 * Constructs a new PreferentialModel on each get() call, handing it the repository manager its
 * provider currently supplies.
 */
package com.torremex.b.app.modules.preferential.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferentialModelFactory implements Factory<PreferentialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PreferentialModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PreferentialModel get() {
    return new PreferentialModel(repositoryManagerProvider.get());
  }

  public static PreferentialModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Static entry point that does the same as the constructor.
    return new PreferentialModelFactory(repositoryManagerProvider);
  }
}
