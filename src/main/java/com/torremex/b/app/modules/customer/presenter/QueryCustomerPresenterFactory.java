/*
 * Builds QueryCustomerPresenter objects for dependency injection from two providers tied to the
 * customer-list contract. Every get() or createPresenter() call pulls a fresh value from each
 * provider and constructs a new presenter. The value from viewProvider, typed as the Model, is the
 * first argument, and the value from modelProvider, typed as the View, is the second. The static
 * create() wraps the constructor.
 */
package com.torremex.b.app.modules.customer.presenter;

import com.torremex.b.app.modules.customer.contract.CustomerListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryCustomerPresenterFactory implements Factory {
  private final Provider<CustomerListContract.Model> viewProvider;

  private final Provider<CustomerListContract.View> modelProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public QueryCustomerPresenterFactory(
      Provider<CustomerListContract.Model> viewProvider,
      Provider<CustomerListContract.View> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public QueryCustomerPresenter createPresenter() {
    return new QueryCustomerPresenter(viewProvider.get(), modelProvider.get());
  }

  public static QueryCustomerPresenterFactory create(
      Provider<CustomerListContract.Model> viewProvider,
      Provider<CustomerListContract.View> modelProvider) {
    return new QueryCustomerPresenterFactory(viewProvider, modelProvider);
  }
}
