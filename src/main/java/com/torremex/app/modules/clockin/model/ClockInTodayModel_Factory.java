/*
 * Dagger factory for ClockInTodayModel that holds a provider of the repository manager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockInTodayModel_Factory implements Factory<ClockInTodayModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInTodayModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInTodayModel get() {
    // Nothing is cached here: every get resolves the provider and builds a new ClockInTodayModel.
    return new ClockInTodayModel(provider.get());
  }

  public static ClockInTodayModel_Factory create(Provider<IRepositoryManager> provider) {
    return new ClockInTodayModel_Factory(provider);
  }
}
