/*
 * Wraps LeaveApprovalModule's contract method as a Factory. Each get takes a LeaveApprovalModel
 * from the provider, hands it to the module, and returns it as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.app.modules.employee.model.LeaveApprovalModel;

public final class LeaveApprovalModule_ProvideContractFactory implements dagger.internal.Factory<LeaveApprovalContract.Model> {
  private final LeaveApprovalModule module;

  /**
   * Queried on every get rather than once.
   */
  private final javax.inject.Provider<LeaveApprovalModel> modelProvider;

  public LeaveApprovalModule_ProvideContractFactory(
      LeaveApprovalModule module, javax.inject.Provider<LeaveApprovalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeaveApprovalContract.Model get() {
    return provideContract();
  }

  public LeaveApprovalContract.Model provideContract() {
    // Throws a NullPointerException with this message when the module returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LeaveApprovalModule_ProvideContractFactory create(
      LeaveApprovalModule module, javax.inject.Provider<LeaveApprovalModel> modelProvider) {
    return new LeaveApprovalModule_ProvideContractFactory(module, modelProvider);
  }
}
