/*
 * Wraps EmployeeModule's contract method as a Factory. Each get takes an EmployeeModel from the
 * provider, passes it through the module, and returns it as the list contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.app.modules.employee.model.EmployeeModel;

public final class EmployeeModule_ProvideContractFactory implements dagger.internal.Factory<EmployeeListContract.Model> {
  private final EmployeeModule module;

  /**
   * Read on each get, not at construction.
   */
  private final javax.inject.Provider<EmployeeModel> modelProvider;

  public EmployeeModule_ProvideContractFactory(
      EmployeeModule module, javax.inject.Provider<EmployeeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmployeeListContract.Model get() {
    return provideContract();
  }

  public EmployeeListContract.Model provideContract() {
    // Throws a NullPointerException with this message when the module returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmployeeModule_ProvideContractFactory create(
      EmployeeModule module, javax.inject.Provider<EmployeeModel> modelProvider) {
    return new EmployeeModule_ProvideContractFactory(module, modelProvider);
  }
}
