/*
 * Wraps LeaveSettingModule's contract method as a Factory. Each get takes a LeaveSettingModel from
 * the provider, runs it through the module, and returns it as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.app.modules.employee.model.LeaveSettingModel;

public final class LeaveSettingModule_ProvideContractFactory implements dagger.internal.Factory<LeaveSettingContract.Model> {
  private final LeaveSettingModule module;

  /**
   * Read on every get, not at construction.
   */
  private final javax.inject.Provider<LeaveSettingModel> modelProvider;

  public LeaveSettingModule_ProvideContractFactory(
      LeaveSettingModule module, javax.inject.Provider<LeaveSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeaveSettingContract.Model get() {
    return provideContract();
  }

  public LeaveSettingContract.Model provideContract() {
    // Throws a NullPointerException with this message if the module yields null.
    return dagger.internal.Preconditions.checkNotNull(module.provideContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeaveSettingModule_ProvideContractFactory create(
      LeaveSettingModule module, javax.inject.Provider<LeaveSettingModel> modelProvider) {
    return new LeaveSettingModule_ProvideContractFactory(module, modelProvider);
  }
}
