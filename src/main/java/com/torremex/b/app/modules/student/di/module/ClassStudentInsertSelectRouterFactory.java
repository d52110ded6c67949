/*
 * Lets a provider chain obtain the module's View on demand. get() forwards to provideRouter(),
 * which reads the module again on every call and does not cache the result.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentInsertContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the StudentInsertContract.View stored in ClassStudentInsertSelectModule.
 */
public final class ClassStudentInsertSelectRouterFactory
    implements Factory<StudentInsertContract.View> {
  private final ClassStudentInsertSelectModule module;

  public ClassStudentInsertSelectRouterFactory(ClassStudentInsertSelectModule module) {
    this.module = module;
  }

  @Override
  public StudentInsertContract.View get() {
    return provideRouter();
  }

  public StudentInsertContract.View provideRouter() {
    // If the module was constructed with a null View, this throws NullPointerException with the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassStudentInsertSelectRouterFactory create(
      ClassStudentInsertSelectModule module) {
    return new ClassStudentInsertSelectRouterFactory(module);
  }
}
