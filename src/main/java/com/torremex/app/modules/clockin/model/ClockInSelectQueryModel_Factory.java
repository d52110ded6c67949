/*
 * Dagger factory that constructs ClockInSelectQueryModel around an injected repository manager.
 */
package com.torremex.app.modules.clockin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockInSelectQueryModel_Factory implements Factory<ClockInSelectQueryModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInSelectQueryModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInSelectQueryModel get() {
    // Each get call reads the provider again and returns a new model; create below is the static
    // way to build this factory.
    return new ClockInSelectQueryModel(provider.get());
  }

  public static ClockInSelectQueryModel_Factory create(Provider<IRepositoryManager> provider) {
    return new ClockInSelectQueryModel_Factory(provider);
  }
}
