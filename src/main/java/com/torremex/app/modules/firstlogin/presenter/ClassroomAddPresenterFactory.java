/*
 * Dagger factory for ClassroomAddPresenter. Each get call forwards to newInstance, which takes a
 * model and a view from their providers at that moment and builds a new presenter, so nothing is
 * cached here. create is a static shorthand that takes the same two providers.
 */
package com.torremex.app.modules.firstlogin.presenter;

import com.torremex.b.app.modules.firstlogin.contract.ClassroomAddContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomAddPresenterFactory implements Factory<ClassroomAddPresenter> {
  private final Provider<ClassroomAddContract.ClassroomAddContractModel> modelProvider;

  private final Provider<ClassroomAddContract.ClassroomAddContractView> viewProvider;

  public ClassroomAddPresenterFactory(
      Provider<ClassroomAddContract.ClassroomAddContractModel> modelProvider,
      Provider<ClassroomAddContract.ClassroomAddContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassroomAddPresenter get() {
    return newInstance();
  }

  public ClassroomAddPresenter newInstance() {
    // The model is read before the view, matching the constructor's order, and both providers are
    // queried on every call.
    return new ClassroomAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ClassroomAddPresenterFactory create(
      Provider<ClassroomAddContract.ClassroomAddContractModel> modelProvider,
      Provider<ClassroomAddContract.ClassroomAddContractView> viewProvider) {
    return new ClassroomAddPresenterFactory(modelProvider, viewProvider);
  }
}
