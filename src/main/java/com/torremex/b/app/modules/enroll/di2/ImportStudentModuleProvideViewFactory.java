/*
 * Returns the import-student view stored in ImportStudentModule each time get is called; a module
 * constructed with a null view makes get throw NullPointerException with the given message.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportStudentModuleProvideViewFactory implements Factory<ImportStudentContract.View> {
  private final ImportStudentModule module;

  public ImportStudentModuleProvideViewFactory(ImportStudentModule module) {
    this.module = module;
  }

  @Override
  public ImportStudentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; each call makes a new factory.
   */
  public static ImportStudentModuleProvideViewFactory create(ImportStudentModule module) {
    return new ImportStudentModuleProvideViewFactory(module);
  }
}
