/*
 * Returns the view stored in SetmealAddModule on every get(), with no provider of its own. The
 * module only assigns that field in its constructor, so each call yields the same object.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetmealAddModuleViewFactory implements Factory<SetmealAddContract.AddView> {
  private final SetmealAddModule module;

  public SetmealAddModuleViewFactory(SetmealAddModule module) {
    this.module = module;
  }

  @Override
  public SetmealAddContract.AddView get() {
    return provideView();
  }

  public SetmealAddContract.AddView provideView() {
    // A module built with a null view makes this call throw a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetmealAddModuleViewFactory create(SetmealAddModule module) {
    return new SetmealAddModuleViewFactory(module);
  }
}
