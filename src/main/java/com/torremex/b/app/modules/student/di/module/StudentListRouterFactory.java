/*
 * Exposes the contract View returned by StudentListModule through the Factory interface.
 * StudentListComponentImpl wraps it in DoubleCheck and feeds it to the presenter factory.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StudentListContract.View held by the module.
 */
public final class StudentListRouterFactory implements Factory<StudentListContract.View> {
  private final StudentListModule module;

  public StudentListRouterFactory(StudentListModule module) {
    this.module = module;
  }

  @Override
  public StudentListContract.View get() {
    return provideRouter();
  }

  public StudentListContract.View provideRouter() {
    // Each call asks the module again, and a null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideStudentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentListRouterFactory create(StudentListModule module) {
    return new StudentListRouterFactory(module);
  }
}
