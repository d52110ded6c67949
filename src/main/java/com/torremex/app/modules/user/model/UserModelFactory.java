/*
 * Supplies UserModel objects to the injector by building each around the repository manager that
 * the stored provider returns.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserModel get() {
    return createModel();
  }

  public UserModel createModel() {
    // A new UserModel is built on every call; nothing is cached here.
    return new UserModel(managerProvider.get());
  }

  public static UserModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserModelFactory(managerProvider);
  }
}
