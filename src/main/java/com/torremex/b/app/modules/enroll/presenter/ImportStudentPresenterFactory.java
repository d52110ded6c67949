/*
 * Dagger Factory for ImportStudentPresenter: each get call builds a new presenter from the current
 * values of its model and view providers. It holds no instance of its own, so any reuse under
 * ActivityScope depends on how its caller wraps it.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.modules.enroll.contract.ImportStudentContract;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportStudentPresenterFactory implements Factory<ImportStudentPresenter> {
  private final Provider<ImportStudentContract.Model> modelProvider;

  private final Provider<ImportStudentContract.View> viewProvider;

  public ImportStudentPresenterFactory(Provider<ImportStudentContract.Model> modelProvider,
      Provider<ImportStudentContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ImportStudentPresenter get() {
    return newImportStudentPresenter();
  }

  public ImportStudentPresenter newImportStudentPresenter() {
    return new ImportStudentPresenter(modelProvider.get(), viewProvider.get());
  }

  // Static form of the constructor; it is equivalent to calling the constructor with the same two
  // providers.
  public static ImportStudentPresenterFactory create(
      Provider<ImportStudentContract.Model> modelProvider,
      Provider<ImportStudentContract.View> viewProvider) {
    return new ImportStudentPresenterFactory(modelProvider, viewProvider);
  }
}
