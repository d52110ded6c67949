/*
 * Adapts FinanceModule.provideModel to a Dagger Factory: each get pulls a FinanceModel from the
 * given provider and returns it as the FinanceContract.Model type.
 */
package com.torremex.b.app.modules.finance.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.model.FinanceModel;

public final class FinanceModuleProvideModelFactory implements Factory<FinanceContract.Model> {
  private final FinanceModule module;

  private final Provider<FinanceModel> financeModelProvider;

  public FinanceModuleProvideModelFactory(
      FinanceModule module, Provider<FinanceModel> financeModelProvider) {
    this.module = module;
    this.financeModelProvider = financeModelProvider;
  }

  /**
   * The module returns its argument unchanged, so the result is the same object the FinanceModel
   * provider gave; a null there ends in a NullPointerException with the message below.
   */
  @Override
  public FinanceContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(financeModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FinanceModuleProvideModelFactory create(
      FinanceModule module, Provider<FinanceModel> financeModelProvider) {
    return new FinanceModuleProvideModelFactory(module, financeModelProvider);
  }
}
