/*
 * Wraps EmployeeModule's RxPermissions method as a Factory, forwarding every get to the module and
 * rejecting a null result.
 */
package com.torremex.b.app.modules.employee.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class EmployeeModule_ProvideRxPermissionsFactory
  implements dagger.internal.Factory<RxPermissions>
{
  private final EmployeeModule module;
  
  public EmployeeModule_ProvideRxPermissionsFactory(EmployeeModule paramEmployeeModule)
  {
    this.module = paramEmployeeModule;
  }
  
  public static EmployeeModule_ProvideRxPermissionsFactory create(EmployeeModule paramEmployeeModule)
  {
    return new EmployeeModule_ProvideRxPermissionsFactory(paramEmployeeModule);
  }
  
  @Override
  public RxPermissions get()
  {
    return provideRxPermissions();
  }
  
  public RxPermissions provideRxPermissions()
  {
    // The module creates a new RxPermissions on each call, so this factory returns a different
    // instance every time.
    return dagger.internal.Preconditions.checkNotNull(this.module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
