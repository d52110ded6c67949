/*
 * Dagger factory that builds ClockInSelectClassModel from a provided repository manager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockInSelectClassModel_Factory implements Factory<ClockInSelectClassModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInSelectClassModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInSelectClassModel get() {
    // Pulls a manager from the provider and constructs a fresh model on every get, so this factory
    // caches nothing itself.
    return new ClockInSelectClassModel(provider.get());
  }

  public static ClockInSelectClassModel_Factory create(Provider<IRepositoryManager> provider) {
    return new ClockInSelectClassModel_Factory(provider);
  }
}
