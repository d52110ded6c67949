/*
 * Builds TimetableListPresenter objects from providers of TimetableListModel2, the list view and
 * Gson. newInstance() first constructs the presenter with the model and the view, then sets its
 * gson field through TimetableListPresenterMembersInjector. get() delegates to it, so every
 * instance it returns already has its Gson set.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import com.google.gson.Gson;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableListContract;

public final class TimetableListPresenterFactory implements Factory<TimetableListPresenter> {
  /**
   * Holds the model provider, used for the first constructor argument.
   */
  private final Provider<TimetableListContract.TimetableListModel2> viewProvider;

  private final Provider<TimetableListContract.TimetableListView> modelProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public TimetableListPresenter get() {
    return newInstance();
  }

  public TimetableListPresenterFactory(Provider<TimetableListContract.TimetableListModel2> viewProvider, Provider<TimetableListContract.TimetableListView> modelProvider, Provider<Gson> gsonProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
  }

  public TimetableListPresenter newInstance() {
    TimetableListPresenter instance = new TimetableListPresenter(viewProvider.get(), modelProvider.get());
    // Gson is assigned only after the constructor returns, so the constructor itself cannot use
    // the gson field.
    TimetableListPresenterMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static TimetableListPresenterFactory create(Provider<TimetableListContract.TimetableListModel2> viewProvider, Provider<TimetableListContract.TimetableListView> modelProvider, Provider<Gson> gsonProvider) {
    return new TimetableListPresenterFactory(viewProvider, modelProvider, gsonProvider);
  }
}
