/*
 * Dagger factory for NotepadRecordPresenter. Each get call builds a new presenter from the model
 * and view the two providers supply at that moment.
 */
package com.torremex.b.app.modules.notepad.presenter;

import com.torremex.b.app.modules.notepad.contract.NotepadListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadRecordPresenter} with Dagger.
 */
public final class NotepadRecordPresenterFactory implements Factory<NotepadRecordPresenter> {
  private final Provider<NotepadListContract.Model> modelProvider;

  private final Provider<NotepadListContract.View> viewProvider;

  public NotepadRecordPresenterFactory(Provider<NotepadListContract.Model> modelProvider,
      Provider<NotepadListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NotepadRecordPresenter get() {
    return newInstance();
  }

  public NotepadRecordPresenter newInstance() {
    // Providers are queried on every call, model before view. Because each presenter is new, its
    // pageNo counter always starts again at 1.
    return new NotepadRecordPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creation method equivalent to the constructor, taking the model provider first and the
   * view provider second.
   */
  public static NotepadRecordPresenterFactory create(
      Provider<NotepadListContract.Model> modelProvider,
      Provider<NotepadListContract.View> viewProvider) {
    return new NotepadRecordPresenterFactory(modelProvider, viewProvider);
  }
}
