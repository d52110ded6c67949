/*
 * Supplies CustomerDetailsPresenter instances to Dagger. Every get() call builds a new presenter
 * from the current model and view that its two providers return.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is used to create instance of {@link CustomerDetailsPresenter} when Dagger initialization
 */
public final class CustomerDetailsPresenterFactory implements Factory<CustomerDetailsPresenter> {
  private final Provider<CustomerInfoContract.Model> modelProvider;

  private final Provider<CustomerInfoContract.View> viewProvider;

  public CustomerDetailsPresenterFactory(
      Provider<CustomerInfoContract.Model> modelProvider,
      Provider<CustomerInfoContract.View> viewProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomerDetailsPresenter get() {
    return newInstance();
  }

  /**
   * Both providers are called again on each call, so any sharing of model or view comes from the
   * providers themselves.
   */
  public CustomerDetailsPresenter newInstance() {
    return new CustomerDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CustomerDetailsPresenterFactory create(
      Provider<CustomerInfoContract.Model> modelProvider,
      Provider<CustomerInfoContract.View> viewProvider) {

    return new CustomerDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
