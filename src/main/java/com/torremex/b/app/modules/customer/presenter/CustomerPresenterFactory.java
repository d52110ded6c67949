/*
 * Builds CustomerPresenter objects for dependency injection from two providers tied to the
 * add-customer contract. Each get() or createPresenter() call asks both providers for a value and
 * constructs a new presenter. The value from viewProvider, whose type is the Model, goes first,
 * and the value from modelProvider, whose type is the View, goes second. The static create() wraps
 * the constructor.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPresenterFactory implements Factory {
  private final Provider<AddCustomerContract.Model> viewProvider;

  private final Provider<AddCustomerContract.View> modelProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CustomerPresenterFactory(
      Provider<AddCustomerContract.Model> viewProvider,
      Provider<AddCustomerContract.View> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public CustomerPresenter createPresenter() {
    return new CustomerPresenter(viewProvider.get(), modelProvider.get());
  }

  public static CustomerPresenterFactory create(
      Provider<AddCustomerContract.Model> viewProvider,
      Provider<AddCustomerContract.View> modelProvider) {
    return new CustomerPresenterFactory(viewProvider, modelProvider);
  }
}
