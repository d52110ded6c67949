/*
 * Dagger factory that supplies FaceClockInModel instances built from a provider of
 * IRepositoryManager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaceClockInModel_Factory implements Factory<FaceClockInModel> {
  private final Provider<IRepositoryManager> provider;

  public FaceClockInModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public FaceClockInModel get() {
    // Resolves the provider and constructs a new model on each call; create is the static entry
    // point.
    return new FaceClockInModel(provider.get());
  }

  public static FaceClockInModel_Factory create(Provider<IRepositoryManager> provider) {
    return new FaceClockInModel_Factory(provider);
  }
}
