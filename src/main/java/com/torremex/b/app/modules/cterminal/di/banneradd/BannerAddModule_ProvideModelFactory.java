/*
 * Produces the BannerContract.Model binding by asking modelProvider for a BannerAddModel and
 * passing it through BannerAddModule.provideModel, which returns it unchanged. Each get() resolves
 * the provider again, so whether the same model comes back depends on the scoping around this
 * factory.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerContract;
import com.torremex.b.app.modules.cterminal.model.BannerAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerAddModule_ProvideModelFactory implements Factory<BannerContract.Model> {
  private final BannerAddModule module;

  private final Provider<BannerAddModel> modelProvider;

  public BannerAddModule_ProvideModelFactory(BannerAddModule module,
      Provider<BannerAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BannerContract.Model get() {
    // Preconditions.checkNotNull throws with this message if provideModel returns null, because
    // the provider method is not marked nullable.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BannerAddModule_ProvideModelFactory create(BannerAddModule module,
      Provider<BannerAddModel> modelProvider) {
    return new BannerAddModule_ProvideModelFactory(module, modelProvider);
  }
}
