/*
 * Wraps EmployeeDetailsModule's view getter as a Factory that returns the module's stored view on
 * each get and throws if that view is null.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeDetailsModule_ProvideViewFactory implements Factory<EmployeeDetailsContract.View> {
  private final EmployeeDetailsModule module;

  public EmployeeDetailsModule_ProvideViewFactory(EmployeeDetailsModule module) {
    this.module = module;
  }

  @Override
  public EmployeeDetailsContract.View get() {
    return provideView();
  }

  public EmployeeDetailsContract.View provideView() {
    // The module sets its view only in its constructor, so every call yields the same object.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmployeeDetailsModule_ProvideViewFactory create(EmployeeDetailsModule module) {
    return new EmployeeDetailsModule_ProvideViewFactory(module);
  }
}
