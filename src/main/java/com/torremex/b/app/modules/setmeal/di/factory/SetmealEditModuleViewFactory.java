/*
 * Exposes the view held by SetmealEditModule on every get(). The module sets that field only in
 * its constructor, so each call returns the same view object, and a null view fails on each call.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetmealEditModuleViewFactory implements Factory<StudentSetmealEditContract.StudentSetmealEditView> {
  private final SetmealEditModule module;

  public SetmealEditModuleViewFactory(SetmealEditModule module) {
    this.module = module;
  }

  @Override
  public StudentSetmealEditContract.StudentSetmealEditView get() {
    return provideView();
  }

  public StudentSetmealEditContract.StudentSetmealEditView provideView() {
    // checkNotNull turns a null view into a NullPointerException carrying this message rather than
    // returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetmealEditModuleViewFactory create(SetmealEditModule module) {
    return new SetmealEditModuleViewFactory(module);
  }
}
