/*
 * Wraps EmployeeAddModule's view getter as a Factory, returning on each get the view the module
 * was built with and failing if it is null.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;

public final class EmployeeAddModule_ProvideViewFactory
  implements dagger.internal.Factory<AddEmployeeContract.View>
{
  private final EmployeeAddModule module;
  
  public EmployeeAddModule_ProvideViewFactory(EmployeeAddModule paramEmployeeAddModule)
  {
    this.module = paramEmployeeAddModule;
  }
  
  public static EmployeeAddModule_ProvideViewFactory create(EmployeeAddModule paramEmployeeAddModule)
  {
    return new EmployeeAddModule_ProvideViewFactory(paramEmployeeAddModule);
  }
  
  @Override
  public AddEmployeeContract.View get()
  {
    return provideView();
  }
  
  public AddEmployeeContract.View provideView()
  {
    // A module constructed with a null view makes this throw a NullPointerException on the first
    // get.
    return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
