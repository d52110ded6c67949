/*
 * Creates a fresh EnrollModel on every get, built from whatever IRepositoryManager the provider
 * returns at that moment, so no instance is cached here.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnrollModel_Factory implements Factory<EnrollModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public EnrollModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EnrollModel get() {
    return new EnrollModel(managerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EnrollModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EnrollModel_Factory(managerProvider);
  }
}
