/*
 * Factory returning the StudentDetailsContract.View that StudentDetailsModule received in its
 * constructor.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentDetailsViewProvider implements Factory<StudentDetailsContract.View> {
  private final StudentDetailsModule module;

  public StudentDetailsViewProvider(StudentDetailsModule module) {
    this.module = module;
  }

  @Override
  public StudentDetailsContract.View get() {
    // The same view also backs providePermissions. If the module holds a null view, get() throws a
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideStudentDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentDetailsViewProvider create(StudentDetailsModule module) {
    return new StudentDetailsViewProvider(module);
  }
}
