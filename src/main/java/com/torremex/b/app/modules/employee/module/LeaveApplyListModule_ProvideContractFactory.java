/*
 * Wraps LeaveApplyListModule's contract method as a Factory. Each get takes a LeaveApplyListModel
 * from the provider, gives it to the module, and returns the result as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.app.modules.employee.model.LeaveApplyListModel;

public final class LeaveApplyListModule_ProvideContractFactory implements dagger.internal.Factory<LeaveApplyListContract.Model> {
  private final LeaveApplyListModule module;

  /**
   * Asked on every get, so whether instances are shared is up to this provider.
   */
  private final javax.inject.Provider<LeaveApplyListModel> modelProvider;

  public LeaveApplyListModule_ProvideContractFactory(
      LeaveApplyListModule module, javax.inject.Provider<LeaveApplyListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeaveApplyListContract.Model get() {
    return provideContract();
  }

  public LeaveApplyListContract.Model provideContract() {
    // Throws a NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeaveApplyListModule_ProvideContractFactory create(
      LeaveApplyListModule module, javax.inject.Provider<LeaveApplyListModel> modelProvider) {
    return new LeaveApplyListModule_ProvideContractFactory(module, modelProvider);
  }
}
