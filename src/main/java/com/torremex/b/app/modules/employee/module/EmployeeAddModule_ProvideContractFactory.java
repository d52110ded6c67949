/*
 * Wraps EmployeeAddModule's contract method as a Factory. Each get asks the model provider for an
 * EmployeeAddModel, passes it to the module, and returns the result as the contract Model, failing
 * on null.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.app.modules.employee.model.EmployeeAddModel;

public final class EmployeeAddModule_ProvideContractFactory
  implements dagger.internal.Factory<AddEmployeeContract.Model>
{
  private final EmployeeAddModule module;
  /**
   * Queried on every get rather than once at construction.
   */
  private final javax.inject.Provider<EmployeeAddModel> modelProvider;
  
  public EmployeeAddModule_ProvideContractFactory(EmployeeAddModule paramEmployeeAddModule, javax.inject.Provider<EmployeeAddModel> paramProvider)
  {
    this.module = paramEmployeeAddModule;
    this.modelProvider = paramProvider;
  }
  
  public static EmployeeAddModule_ProvideContractFactory create(EmployeeAddModule paramEmployeeAddModule, javax.inject.Provider<EmployeeAddModel> paramProvider)
  {
    return new EmployeeAddModule_ProvideContractFactory(paramEmployeeAddModule, paramProvider);
  }
  
  @Override
  public AddEmployeeContract.Model get()
  {
    return provideContract();
  }
  
  public AddEmployeeContract.Model provideContract()
  {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return dagger.internal.Preconditions.checkNotNull(this.module.provideContract(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
