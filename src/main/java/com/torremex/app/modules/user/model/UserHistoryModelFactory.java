/*
 * Supplies UserHistoryModel objects to the injector, building each from the repository manager the
 * stored provider returns.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserHistoryModelFactory implements Factory<UserHistoryModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserHistoryModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserHistoryModel get() {
    return createModel();
  }

  public UserHistoryModel createModel() {
    // A new model is built on every call, with a fresh manager lookup; this factory itself keeps
    // no instance.
    return new UserHistoryModel(managerProvider.get());
  }

  public static UserHistoryModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserHistoryModelFactory(managerProvider);
  }
}
