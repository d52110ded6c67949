/*
 * Wraps EmployeeDetailsModule's contract method as a Factory. Each get fetches an
 * EmployeeDetailsModel from the provider, hands it to the module, and returns the result as the
 * contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.app.modules.employee.model.EmployeeDetailsModel;

public final class EmployeeDetailsModule_ProvideContractFactory implements dagger.internal.Factory<EmployeeDetailsContract.Model> {
  private final EmployeeDetailsModule module;

  /**
   * Consulted on every get, so whether instances are reused depends on this provider.
   */
  private final javax.inject.Provider<EmployeeDetailsModel> modelProvider;

  public EmployeeDetailsModule_ProvideContractFactory(
      EmployeeDetailsModule module, javax.inject.Provider<EmployeeDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmployeeDetailsContract.Model get() {
    return provideContract();
  }

  public EmployeeDetailsContract.Model provideContract() {
    // Throws a NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmployeeDetailsModule_ProvideContractFactory create(
      EmployeeDetailsModule module, javax.inject.Provider<EmployeeDetailsModel> modelProvider) {
    return new EmployeeDetailsModule_ProvideContractFactory(module, modelProvider);
  }
}
