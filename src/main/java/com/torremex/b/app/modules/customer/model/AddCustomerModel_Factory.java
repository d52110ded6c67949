/*
 * Builds an AddCustomerModel from the IRepositoryManager supplied by the provider. get() and
 * createModel() both construct a new model per call, asking the provider each time.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddCustomerModel_Factory implements Factory<AddCustomerModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AddCustomerModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AddCustomerModel get() {
    return createModel();
  }

  public AddCustomerModel createModel() {
    return new AddCustomerModel(managerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor with the given provider.
   */
  public static AddCustomerModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AddCustomerModel_Factory(managerProvider);
  }
}
