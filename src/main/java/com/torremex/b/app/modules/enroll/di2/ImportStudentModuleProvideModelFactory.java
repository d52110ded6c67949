/*
 * Builds the import-student contract model: each get takes an ImportStudentModel from
 * modelProvider, passes it through ImportStudentModule.provideModel, and returns the result.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;
import com.torremex.b.app.modules.enroll.model.ImportStudentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImportStudentModuleProvideModelFactory implements Factory<ImportStudentContract.Model> {
  private final ImportStudentModule module;

  private final Provider<ImportStudentModel> modelProvider;

  public ImportStudentModuleProvideModelFactory(
      ImportStudentModule module, Provider<ImportStudentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImportStudentContract.Model get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideModel
    // yields null, so callers of get never receive null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; each call makes a new factory.
   */
  public static ImportStudentModuleProvideModelFactory create(
      ImportStudentModule module, Provider<ImportStudentModel> modelProvider) {
    return new ImportStudentModuleProvideModelFactory(module, modelProvider);
  }
}
