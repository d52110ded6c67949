/*
 * Supplies CompanyAddContract.View by calling OfficeAddCompanyModule.getView on each get call,
 * which returns the view given to the module's constructor. A null view makes get throw a
 * NullPointerException with the shown message.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfficeAddCompanyViewFactory implements Factory<CompanyAddContract.View> {
  private final OfficeAddCompanyModule module;

  public OfficeAddCompanyViewFactory(OfficeAddCompanyModule module) {
    this.module = module;
  }

  @Override
  public CompanyAddContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfficeAddCompanyViewFactory create(OfficeAddCompanyModule module) {
    return new OfficeAddCompanyViewFactory(module);
  }
}
