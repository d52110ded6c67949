/*
 * Supplies a CustomerDetailsContract.Model by taking an AddCustomerModel from the injected
 * provider and passing it through AddCustomerModule.provideModel. Each get() goes to
 * provideModel(), which asks the provider again, so whether callers share one model depends on
 * that provider.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.model.AddCustomerModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddCustomerModule_ProvideModelFactory implements Factory<CustomerDetailsContract.Model> {
  private final AddCustomerModule module;

  private final Provider<AddCustomerModel> modelProvider;

  public AddCustomerModule_ProvideModelFactory(AddCustomerModule module,
      Provider<AddCustomerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerDetailsContract.Model get() {
    return provideModel();
  }

  public CustomerDetailsContract.Model provideModel() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches the caller.
    return checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddCustomerModule_ProvideModelFactory create(AddCustomerModule module,
      Provider<AddCustomerModel> modelProvider) {
    return new AddCustomerModule_ProvideModelFactory(module, modelProvider);
  }
}
