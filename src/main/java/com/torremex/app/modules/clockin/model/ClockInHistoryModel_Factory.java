/*
 * Dagger factory that creates ClockInHistoryModel from a provided IRepositoryManager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockInHistoryModel_Factory implements Factory<ClockInHistoryModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInHistoryModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInHistoryModel get() {
    // Each get asks the provider for a manager and returns a new model, and this class keeps no
    // instance between calls.
    return new ClockInHistoryModel(provider.get());
  }

  public static ClockInHistoryModel_Factory create(Provider<IRepositoryManager> provider) {
    return new ClockInHistoryModel_Factory(provider);
  }
}
