/*
 * Supplies CompanyAddContract.Model for injection. get takes an OfficeAddCompanyModel from the
 * provider and passes it through OfficeAddCompanyModule.provideModel, which returns it unchanged,
 * so the contract resolves to that concrete class.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.OfficeAddCompanyModel;
import com.torremex.b.app.modules.user.contract.CompanyAddContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfficeAddCompanyModelFactory implements Factory<CompanyAddContract.Model> {
  private final OfficeAddCompanyModule module;

  private final Provider<OfficeAddCompanyModel> modelProvider;

  public OfficeAddCompanyModelFactory(
      OfficeAddCompanyModule module, Provider<OfficeAddCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyAddContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideModel
    // yields null, so a null model never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfficeAddCompanyModelFactory create(
      OfficeAddCompanyModule module, Provider<OfficeAddCompanyModel> modelProvider) {
    return new OfficeAddCompanyModelFactory(module, modelProvider);
  }
}
