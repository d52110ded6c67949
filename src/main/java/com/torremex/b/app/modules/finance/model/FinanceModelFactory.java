/*
 * Creates FinanceModel instances for Dagger. Every get builds a new model with the repository
 * manager current at that moment; the component's DoubleCheck wrapper is what limits it to one per
 * component.
 */
package com.torremex.b.app.modules.finance.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.torremex.core.integration.IRepositoryManager;

public final class FinanceModelFactory implements Factory<FinanceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FinanceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FinanceModel get() {
    return new FinanceModel(repositoryManagerProvider.get());
  }

  public static FinanceModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FinanceModelFactory(repositoryManagerProvider);
  }
}
