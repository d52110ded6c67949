/*
 * Wraps EmployeeDetailsModule's RxPermissions method as a Factory, passing each get straight to
 * the module and rejecting a null result.
 */
package com.torremex.b.app.modules.employee.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class EmployeeDetailsModule_ProvideRxPermissionsFactory
  implements dagger.internal.Factory<RxPermissions>
{
  private final EmployeeDetailsModule module;
  
  public EmployeeDetailsModule_ProvideRxPermissionsFactory(EmployeeDetailsModule paramEmployeeDetailsModule)
  {
    this.module = paramEmployeeDetailsModule;
  }
  
  public static EmployeeDetailsModule_ProvideRxPermissionsFactory create(EmployeeDetailsModule paramEmployeeDetailsModule)
  {
    return new EmployeeDetailsModule_ProvideRxPermissionsFactory(paramEmployeeDetailsModule);
  }
  
  @Override
  public RxPermissions get()
  {
    return provideRxPermissions();
  }
  
  public RxPermissions provideRxPermissions()
  {
    // Nothing is cached here: each call reaches the module, which builds a new RxPermissions every
    // time.
    return dagger.internal.Preconditions.checkNotNull(this.module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
