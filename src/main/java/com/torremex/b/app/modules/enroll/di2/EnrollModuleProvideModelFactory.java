/*
 * Produces the enroll contract model by pulling an EnrollModel from its provider and passing it
 * through EnrollModule.provideModel, failing fast instead of handing out null.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.model.EnrollModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnrollModuleProvideModelFactory implements Factory<EnrollContract.Model> {
  private final EnrollModule module;

  private final Provider<EnrollModel> modelProvider;

  public EnrollModuleProvideModelFactory(EnrollModule module, Provider<EnrollModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnrollContract.Model get() {
    // Each get asks modelProvider for a model again; a null result makes checkNotNull throw
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnrollModuleProvideModelFactory create(
      EnrollModule module, Provider<EnrollModel> modelProvider) {
    return new EnrollModuleProvideModelFactory(module, modelProvider);
  }
}
