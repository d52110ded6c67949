/*
 * Supplies AddCustomerPresenter instances to Dagger. Each get() call builds a new presenter from
 * whatever model and view the two providers return at that moment.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is used to create instance of {@link AddCustomerPresenter} when Dagger initialization
 */
public final class AddCustomerPresenterFactory implements Factory<AddCustomerPresenter> {
  private final Provider<CustomerDetailsContract.Model> modelProvider;

  private final Provider<CustomerDetailsContract.View> viewProvider;

  public AddCustomerPresenterFactory(
      Provider<CustomerDetailsContract.Model> modelProvider,
      Provider<CustomerDetailsContract.View> viewProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddCustomerPresenter get() {
    return newInstance();
  }

  /**
   * Calls both providers again on every call, so scoping depends on those providers and not on
   * this factory.
   */
  public AddCustomerPresenter newInstance() {
    return new AddCustomerPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AddCustomerPresenterFactory create(
      Provider<CustomerDetailsContract.Model> modelProvider,
      Provider<CustomerDetailsContract.View> viewProvider) {

    return new AddCustomerPresenterFactory(modelProvider, viewProvider);
  }
}
