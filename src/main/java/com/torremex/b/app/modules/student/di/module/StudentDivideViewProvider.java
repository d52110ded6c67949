/*
 * Factory returning the StudentDivideContract.View stored by StudentDivideModule at construction.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDivideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentDivideViewProvider implements Factory<StudentDivideContract.View> {
  private final StudentDivideModule module;

  public StudentDivideViewProvider(StudentDivideModule module) {
    this.module = module;
  }

  @Override
  public StudentDivideContract.View get() {
    // A module constructed with a null view makes get() throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(module.provideStudentDivideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentDivideViewProvider create(StudentDivideModule module) {
    return new StudentDivideViewProvider(module);
  }
}
