/*
 * Factory returning the StudentEditContract.View held by StudentEditModule.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentEditViewProvider implements Factory<StudentEditContract.View> {
  private final StudentEditModule module;

  public StudentEditViewProvider(StudentEditModule module) {
    this.module = module;
  }

  @Override
  public StudentEditContract.View get() {
    // provideStudentEditView returns the constructor's field. A module built with a null view
    // therefore makes get() throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentEditViewProvider create(StudentEditModule module) {
    return new StudentEditViewProvider(module);
  }
}
