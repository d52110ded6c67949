/*
 * Builds ClassDetailsPresenter objects for Dagger from three providers: a ClassModel2 model, a
 * ClassView view and a Gson instance. The presenter is built with the model and view. Gson is then
 * set through ClassDetailsPresenter_MembersInjector.injectGson.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.ClassContract;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassDetailsPresenterFactory implements Factory<ClassDetailsPresenter> {
  private final Provider<ClassContract.ClassModel2> modelProvider;

  private final Provider<ClassContract.ClassView> viewProvider;

  private final Provider<Gson> gsonProvider;

  public ClassDetailsPresenterFactory(
      Provider<ClassContract.ClassModel2> modelProvider,
      Provider<ClassContract.ClassView> viewProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClassDetailsPresenter get() {
    // Each call asks every provider again, so each get() builds a new presenter. The model
    // provider is asked before the view provider, since Java evaluates arguments left to right.
    ClassDetailsPresenter instance = new ClassDetailsPresenter(modelProvider.get(), viewProvider.get());
    // Gson is set before the instance is returned, so a caller never gets a presenter with this
    // field still unset.
    ClassDetailsPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ClassDetailsPresenterFactory create(
      Provider<ClassContract.ClassModel2> modelProvider,
      Provider<ClassContract.ClassView> viewProvider,
      Provider<Gson> gsonProvider) {
    return new ClassDetailsPresenterFactory(modelProvider, viewProvider, gsonProvider);
  }
}
