/*
 * Builds a QueryCustomerModel from the IRepositoryManager supplied by the provider. get() and
 * createModel() both create a new model per call, asking the provider each time.
 */
package com.torremex.b.app.modules.customer.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryCustomerModel_Factory implements Factory<QueryCustomerModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public QueryCustomerModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public QueryCustomerModel get() {
    return createModel();
  }

  public QueryCustomerModel createModel() {
    return new QueryCustomerModel(managerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor with the given provider.
   */
  public static QueryCustomerModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new QueryCustomerModel_Factory(managerProvider);
  }
}
