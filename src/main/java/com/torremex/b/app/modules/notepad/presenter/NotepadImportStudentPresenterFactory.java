/*
 * Dagger factory for NotepadImportStudentPresenter. Each get call constructs a new presenter from
 * the model and view supplied at that moment by the two providers.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.modules.notepad.contract.NotepadImportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadImportStudentPresenter} with Dagger.
 */
public final class NotepadImportStudentPresenterFactory implements Factory<NotepadImportStudentPresenter> {
  private final Provider<NotepadImportContract.Model> modelProvider;

  private final Provider<NotepadImportContract.View> viewProvider;

  public NotepadImportStudentPresenterFactory(Provider<NotepadImportContract.Model> modelProvider,
      Provider<NotepadImportContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotepadImportStudentPresenter get() {
    return newInstance();
  }

  public NotepadImportStudentPresenter newInstance() {
    // Model and view are fetched in that order on every call and passed straight to the presenter
    // constructor. The factory stores nothing but the two providers.
    return new NotepadImportStudentPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the argument order of model first,
   * then view.
   */
  public static NotepadImportStudentPresenterFactory create(
      Provider<NotepadImportContract.Model> modelProvider,
      Provider<NotepadImportContract.View> viewProvider) {
    return new NotepadImportStudentPresenterFactory(modelProvider, viewProvider);
  }
}
