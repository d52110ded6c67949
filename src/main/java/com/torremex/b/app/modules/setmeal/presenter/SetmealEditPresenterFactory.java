/*
 * Dagger factory that builds a new SetmealEditPresenter on every get() call, passing it the
 * student set-meal edit model and view from the two providers given at construction. The static
 * create method only calls the constructor. No presenter is cached, so each get() yields a
 * distinct instance built from whatever the providers return at that moment.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetmealEditPresenterFactory implements Factory<SetmealEditPresenter> {
  private final Provider<StudentSetmealEditContract.StudentSetmealEditModel> modelProvider;
  private final Provider<StudentSetmealEditContract.StudentSetmealEditView> viewProvider;

  public SetmealEditPresenterFactory(Provider<StudentSetmealEditContract.StudentSetmealEditModel> modelProvider, Provider<StudentSetmealEditContract.StudentSetmealEditView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetmealEditPresenter get() {
    return new SetmealEditPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetmealEditPresenterFactory create(Provider<StudentSetmealEditContract.StudentSetmealEditModel> modelProvider, Provider<StudentSetmealEditContract.StudentSetmealEditView> viewProvider) {
    return new SetmealEditPresenterFactory(modelProvider, viewProvider);
  }
}
