/*
 * Factory supplying the SetmealCardContract.View held by a StudentAddCardModule, read through its
 * getView method.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.SetmealCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentAddCardViewProvider implements Factory<SetmealCardContract.View> {
  private final StudentAddCardModule module;

  public StudentAddCardViewProvider(StudentAddCardModule module) {
    this.module = module;
  }

  @Override
  public SetmealCardContract.View get() {
    // A null from getView fails here with a NullPointerException carrying this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentAddCardViewProvider create(StudentAddCardModule module) {
    return new StudentAddCardViewProvider(module);
  }
}
