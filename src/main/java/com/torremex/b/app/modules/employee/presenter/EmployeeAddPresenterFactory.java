/*
 * Builds EmployeeAddPresenter instances for Dagger: each get() reads one Model and one View from
 * the stored providers and passes them to the presenter constructor.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeeAddPresenterFactory implements Factory<EmployeeAddPresenter> {
  private final Provider<AddEmployeeContract.Model> modelProvider;

  private final Provider<AddEmployeeContract.View> viewProvider;

  public EmployeeAddPresenterFactory(Provider<AddEmployeeContract.Model> modelProvider,
      Provider<AddEmployeeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmployeeAddPresenter get() {
    return createPresenter();
  }

  public EmployeeAddPresenter createPresenter() {
    // Providers are read on each call, so every get() returns a new presenter built from whatever
    // the providers supply at that moment, with the model fetched before the view.
    return new EmployeeAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EmployeeAddPresenterFactory create(
      Provider<AddEmployeeContract.Model> modelProvider,
      Provider<AddEmployeeContract.View> viewProvider) {
    return new EmployeeAddPresenterFactory(modelProvider, viewProvider);
  }
}
