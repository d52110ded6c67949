/*
 * Exposes the module's View through the Factory interface so it can join a provider chain. get()
 * and provideRouter() both read the module again on every call.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.ClassStudentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the ClassStudentContract.View that ClassStudentSelectModule was constructed with.
 */
public final class ClassStudentSelectRouterFactory implements Factory<ClassStudentContract.View> {
  private final ClassStudentSelectModule module;

  public ClassStudentSelectRouterFactory(ClassStudentSelectModule module) {
    this.module = module;
  }

  @Override
  public ClassStudentContract.View get() {
    return provideRouter();
  }

  public ClassStudentContract.View provideRouter() {
    // A null View stored in the module fails here with NullPointerException, carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassStudentSelectRouterFactory create(ClassStudentSelectModule module) {
    return new ClassStudentSelectRouterFactory(module);
  }
}
