/*
 * Builds UserHistoryTypeModel objects for the injector from the stored repository-manager
 * provider; get, createModel and the static create are its only public methods.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserHistoryTypeModelFactory implements Factory<UserHistoryTypeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserHistoryTypeModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserHistoryTypeModel get() {
    return createModel();
  }

  public UserHistoryTypeModel createModel() {
    // Each call yields a new model and asks the provider for the manager again.
    return new UserHistoryTypeModel(managerProvider.get());
  }

  public static UserHistoryTypeModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserHistoryTypeModelFactory(managerProvider);
  }
}
