/*
 * Supplies EmployeeDetailsPresenter instances through Dagger's Factory interface, holding one
 * provider for the model and one for the view.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeeDetailsPresenterFactory implements Factory<EmployeeDetailsPresenter> {
  private final Provider<EmployeeDetailsContract.Model> modelProvider;

  private final Provider<EmployeeDetailsContract.View> viewProvider;

  public EmployeeDetailsPresenterFactory(Provider<EmployeeDetailsContract.Model> modelProvider,
      Provider<EmployeeDetailsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmployeeDetailsPresenter get() {
    return createPresenter();
  }

  public EmployeeDetailsPresenter createPresenter() {
    // Each call reads both providers anew and constructs a fresh presenter, model first and then
    // view; get() simply delegates here, and create() wraps the two providers in a new factory.
    return new EmployeeDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EmployeeDetailsPresenterFactory create(
      Provider<EmployeeDetailsContract.Model> modelProvider,
      Provider<EmployeeDetailsContract.View> viewProvider) {
    return new EmployeeDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
