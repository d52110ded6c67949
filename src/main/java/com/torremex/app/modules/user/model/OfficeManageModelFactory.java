/*
 * Creates OfficeManageModel objects on request, each wrapping the repository manager obtained from
 * the provider given at construction.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link OfficeManageModel}
 */
public final class OfficeManageModelFactory implements Factory<OfficeManageModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public OfficeManageModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OfficeManageModel get() {
    return createModel();
  }
  
  public OfficeManageModel createModel() {
    // Each call constructs a new model and fetches the manager anew; whether managers are shared
    // depends on the provider, not on this factory.
    return new OfficeManageModel(managerProvider.get());
  }
  
  public static OfficeManageModelFactory create(
      Provider<IRepositoryManager> managerProvider) {
    return new OfficeManageModelFactory(managerProvider);
  }
}
