/*
 * Builds a PreferentialAddModel from the repository manager its provider supplies. Each get() call
 * constructs a new instance.
 */
package com.torremex.b.app.modules.preferential.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferentialAddModelFactory implements Factory<PreferentialAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PreferentialAddModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PreferentialAddModel get() {
    // The provider is queried on every call, so each model receives whatever repository manager
    // the provider returns at that moment.
    return new PreferentialAddModel(repositoryManagerProvider.get());
  }

  public static PreferentialAddModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PreferentialAddModelFactory(repositoryManagerProvider);
  }
}
