/*
 * Supplies a CustomerInfoContract.Model, and get() just calls provideModel(). provideModel() takes
 * a CustomerDetailsModel from the provider and returns it through
 * CustomerDetailsModule.provideModel. The provider is asked on every call, so sharing one model
 * depends on it.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.model.CustomerDetailsModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerDetailsModule_ProvideModelFactory implements Factory<CustomerInfoContract.Model> {
  private final CustomerDetailsModule module;

  private final Provider<CustomerDetailsModel> modelProvider;

  public CustomerDetailsModule_ProvideModelFactory(CustomerDetailsModule module,
      Provider<CustomerDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerInfoContract.Model get() {
    return provideModel();
  }

  public CustomerInfoContract.Model provideModel() {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message instead of passing it on.
    return checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerDetailsModule_ProvideModelFactory create(CustomerDetailsModule module,
      Provider<CustomerDetailsModel> modelProvider) {
    // Static entry point that only wraps the constructor with the given module and provider.
    return new CustomerDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
