/*
 * Dagger factory for NotepadPresenter. Every get call produces a fresh presenter from whatever
 * model and view the two providers return at that time.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.modules.notepad.contract.NotepadRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadPresenter} with Dagger.
 */
public final class NotepadPresenterFactory implements Factory<NotepadPresenter> {
  private final Provider<NotepadRecordContract.Model> modelProvider;

  private final Provider<NotepadRecordContract.View> viewProvider;

  public NotepadPresenterFactory(Provider<NotepadRecordContract.Model> modelProvider,
      Provider<NotepadRecordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotepadPresenter get() {
    return newInstance();
  }

  public NotepadPresenter newInstance() {
    // Both providers are read per call, model first, then view. The factory keeps no presenter
    // reference, so each get call returns a new presenter object.
    return new NotepadPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creation method with the same model-then-view argument order as the constructor.
   */
  public static NotepadPresenterFactory create(Provider<NotepadRecordContract.Model> modelProvider,
      Provider<NotepadRecordContract.View> viewProvider) {
    return new NotepadPresenterFactory(modelProvider, viewProvider);
  }
}
