/*
 * Creates EmployeePresenter objects for Dagger from a model provider and a view provider.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.EmployeeListContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeePresenterFactory implements Factory<EmployeePresenter> {
  private final Provider<EmployeeListContract.Model> modelProvider;

  private final Provider<EmployeeListContract.View> viewProvider;

  public EmployeePresenterFactory(Provider<EmployeeListContract.Model> modelProvider,
      Provider<EmployeeListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmployeePresenter get() {
    return createPresenter();
  }

  public EmployeePresenter createPresenter() {
    // Both providers are queried on every call, so each get() yields a new presenter whose pageNo
    // starts at 1; create() just builds a factory around the two providers.
    return new EmployeePresenter(modelProvider.get(), viewProvider.get());
  }

  public static EmployeePresenterFactory create(
      Provider<EmployeeListContract.Model> modelProvider,
      Provider<EmployeeListContract.View> viewProvider) {
    return new EmployeePresenterFactory(modelProvider, viewProvider);
  }
}
