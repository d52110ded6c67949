/*
 * Dagger factory that constructs a new UserMessageDetailsModel on every get() from the
 * IRepositoryManager supplied by its provider; this class itself never reuses an instance.
 */
package com.torremex.b.app.modules.message.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMessageDetailsModel_Factory implements Factory<UserMessageDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserMessageDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserMessageDetailsModel get() {
    // The provider is queried on each call, and a separate model is returned each time.
    return new UserMessageDetailsModel(repositoryManagerProvider.get());
  }

  public static UserMessageDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserMessageDetailsModel_Factory(repositoryManagerProvider);
  }
}
