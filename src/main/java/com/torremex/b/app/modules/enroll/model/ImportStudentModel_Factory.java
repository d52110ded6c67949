/*
 * Makes a new ImportStudentModel on every get, passing the IRepositoryManager the provider returns
 * at that call; this factory keeps no instance between calls.
 */
package com.torremex.b.app.modules.enroll.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImportStudentModel_Factory implements Factory<ImportStudentModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ImportStudentModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ImportStudentModel get() {
    return new ImportStudentModel(managerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ImportStudentModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ImportStudentModel_Factory(managerProvider);
  }
}
