/*
 * Supplies an AddCustomerContract.Model, with get() delegating to provideModel(). provideModel()
 * fetches a CustomerModel from the provider and returns it through CustomerModule.provideModel.
 * The provider is consulted again on every call.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.model.CustomerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerModule_ProvideModelFactory implements Factory<AddCustomerContract.Model> {
  private final CustomerModule module;

  private final Provider<CustomerModel> modelProvider;

  public CustomerModule_ProvideModelFactory(CustomerModule module,
      Provider<CustomerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddCustomerContract.Model get() {
    return provideModel();
  }

  public AddCustomerContract.Model provideModel() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerModule_ProvideModelFactory create(CustomerModule module,
      Provider<CustomerModel> modelProvider) {
    return new CustomerModule_ProvideModelFactory(module, modelProvider);
  }
}
