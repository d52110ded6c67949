/*
 * Builds MainModel instances from the repository manager provider that DaggerMainComponent passes
 * in.
 */
package com.torremex.b.app.modules.welcome.model;

import dagger.internal.Factory;

import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public MainModel get() {
    return newMainModel();
  }

  /**
   * Each call creates a new MainModel from a fresh repositoryManager.get(); DoubleCheck in
   * DaggerMainComponent limits this to one call.
   */
  public MainModel newMainModel() {
    return new MainModel(repositoryManager.get());
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManager) {
    return new MainModelFactory(repositoryManager);
  }
}
