/*
 * Factory returning the StudentAddCardContract.View stored in a StudentAddSetmealModule, by
 * calling provideStudentAddSetmealView.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentAddCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentAddSetmealViewProvider implements Factory<StudentAddCardContract.View> {
  private final StudentAddSetmealModule module;

  public StudentAddSetmealViewProvider(StudentAddSetmealModule module) {
    this.module = module;
  }

  @Override
  public StudentAddCardContract.View get() {
    // That method returns the constructor's view field. A module built with a null view therefore
    // makes every get() throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentAddSetmealView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentAddSetmealViewProvider create(StudentAddSetmealModule module) {
    return new StudentAddSetmealViewProvider(module);
  }
}
