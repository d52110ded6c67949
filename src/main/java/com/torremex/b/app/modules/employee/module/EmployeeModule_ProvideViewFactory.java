/*
 * Wraps EmployeeModule's view getter as a Factory that returns the view the module was constructed
 * with, throwing if it is null.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeListContract;

public final class EmployeeModule_ProvideViewFactory
  implements dagger.internal.Factory<EmployeeListContract.View>
{
  private final EmployeeModule module;
  
  public EmployeeModule_ProvideViewFactory(EmployeeModule paramEmployeeModule)
  {
    this.module = paramEmployeeModule;
  }
  
  public static EmployeeModule_ProvideViewFactory create(EmployeeModule paramEmployeeModule)
  {
    return new EmployeeModule_ProvideViewFactory(paramEmployeeModule);
  }
  
  @Override
  public EmployeeListContract.View get()
  {
    return provideView();
  }
  
  public EmployeeListContract.View provideView()
  {
    // Returns the same view object on every call, since the module sets it only in its
    // constructor.
    return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
