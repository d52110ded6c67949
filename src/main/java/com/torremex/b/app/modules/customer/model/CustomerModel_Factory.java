/*
 * Builds a CustomerModel from the IRepositoryManager the provider returns. get() and createModel()
 * construct a fresh model on every call.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerModel_Factory implements Factory<CustomerModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CustomerModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CustomerModel get() {
    return createModel();
  }

  public CustomerModel createModel() {
    return new CustomerModel(managerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor with the given provider.
   */
  public static CustomerModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new CustomerModel_Factory(managerProvider);
  }
}
