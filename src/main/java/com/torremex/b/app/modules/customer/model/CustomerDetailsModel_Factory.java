/*
 * Builds a CustomerDetailsModel from the IRepositoryManager supplied by the provider. get() and
 * createModel() each construct a new model, asking the provider every time.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerDetailsModel_Factory implements Factory<CustomerDetailsModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public CustomerDetailsModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CustomerDetailsModel get() {
    return createModel();
  }

  public CustomerDetailsModel createModel() {
    return new CustomerDetailsModel(managerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor with the given provider.
   */
  public static CustomerDetailsModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new CustomerDetailsModel_Factory(managerProvider);
  }
}
