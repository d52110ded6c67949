/*
 * Returns a new SelectDiscountModel from each get, constructed with the IRepositoryManager its
 * provider supplies at that call, so repeated calls yield separate models.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectDiscountModel_Factory implements Factory<SelectDiscountModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SelectDiscountModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SelectDiscountModel get() {
    return new SelectDiscountModel(managerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SelectDiscountModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SelectDiscountModel_Factory(managerProvider);
  }
}
