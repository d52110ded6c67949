/*
 * Produces the BannerListContract.Model binding: each get() fetches a BannerListModel from
 * modelProvider and passes it through BannerListModule.provideModel, which hands it back
 * unchanged.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerListContract;
import com.torremex.b.app.modules.cterminal.model.BannerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerListModule_ProvideModelFactory implements Factory<BannerListContract.Model> {
  private final BannerListModule module;

  private final Provider<BannerListModel> modelProvider;

  public BannerListModule_ProvideModelFactory(BannerListModule module,
      Provider<BannerListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BannerListContract.Model get() {
    // Throws a NullPointerException with this message when provideModel yields null, since the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BannerListModule_ProvideModelFactory create(BannerListModule module,
      Provider<BannerListModel> modelProvider) {
    return new BannerListModule_ProvideModelFactory(module, modelProvider);
  }
}
