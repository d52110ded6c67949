/*
 * Dagger factory for OfficeManageAddModel. get delegates to newInstance, which builds a new model
 * on every call from whatever repository manager the provider returns, and create is a static
 * shorthand for the constructor.
 */
package com.torremex.app.modules.firstlogin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfficeManageAddModelFactory implements Factory<OfficeManageAddModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public OfficeManageAddModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OfficeManageAddModel get() {
    return newInstance();
  }

  public OfficeManageAddModel newInstance() {
    return new OfficeManageAddModel(managerProvider.get());
  }

  public static OfficeManageAddModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new OfficeManageAddModelFactory(managerProvider);
  }
}
