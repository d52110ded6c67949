/*
 * Supplies a CustomerListContract.Model, and get() simply delegates to provideModel().
 * provideModel() asks the provider for a QueryCustomerModel and returns it through
 * QueryCustomerModule.provideModel. The provider is asked again on every call, so sharing depends
 * on it.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerListContract;
import com.torremex.b.app.modules.customer.model.QueryCustomerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryCustomerModule_ProvideModelFactory implements Factory<CustomerListContract.Model> {
  private final QueryCustomerModule module;

  private final Provider<QueryCustomerModel> modelProvider;

  public QueryCustomerModule_ProvideModelFactory(QueryCustomerModule module,
      Provider<QueryCustomerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerListContract.Model get() {
    return provideModel();
  }

  public CustomerListContract.Model provideModel() {
    // checkNotNull replaces a null result with a NullPointerException carrying this message, so no
    // null is handed out.
    return checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryCustomerModule_ProvideModelFactory create(QueryCustomerModule module,
      Provider<QueryCustomerModel> modelProvider) {
    return new QueryCustomerModule_ProvideModelFactory(module, modelProvider);
  }
}
