/*
 * Supplies CompanyContract.View by calling OfficeManageModule.getView on each get call, which
 * returns the view passed to the module's constructor. If that view is null, get throws a
 * NullPointerException with the shown message.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.CompanyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfficeManageViewFactory implements Factory<CompanyContract.View> {
  private final OfficeManageModule module;

  public OfficeManageViewFactory(OfficeManageModule module) {
    this.module = module;
  }

  @Override
  public CompanyContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfficeManageViewFactory create(OfficeManageModule module) {
    return new OfficeManageViewFactory(module);
  }
}
