/*
 * Dagger factory that builds a FinancePresenter from a model provider and a view provider. Each
 * get() goes through newInstance, which asks both providers again, so the providers' own scoping
 * decides whether the model and view are shared between presenters.
 */
package com.torremex.b.app.modules.finance.presenter;

import com.torremex.b.app.modules.finance.contract.FinanceContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinancePresenter_Factory implements Factory<FinancePresenter> {
  private final Provider<FinanceContract.Model> modelProvider;
  private final Provider<FinanceContract.View> viewProvider;

  public FinancePresenter_Factory(Provider<FinanceContract.Model> modelProvider,
                                  Provider<FinanceContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FinancePresenter get() {
    return newInstance();
  }

  public FinancePresenter newInstance() {
    return new FinancePresenter(modelProvider.get(), viewProvider.get());
  }

  public static FinancePresenter_Factory create(Provider<FinanceContract.Model> modelProvider,
                                                Provider<FinanceContract.View> viewProvider) {
    return new FinancePresenter_Factory(modelProvider, viewProvider);
  }
}
