/*
 * Exposes the module's View through the Factory interface. StudentTypeComponentImpl caches it with
 * DoubleCheck and passes it to the presenter factory.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View that the StudentTypeModule was constructed with.
 */
public final class StudentTypeRouterFactory implements Factory<StudentTypeContract.View> {
  private final StudentTypeModule module;

  public StudentTypeRouterFactory(StudentTypeModule module) {
    this.module = module;
  }

  @Override
  public StudentTypeContract.View get() {
    return provideRouter();
  }

  public StudentTypeContract.View provideRouter() {
    // Reads the module again on every call and throws NullPointerException with the message below
    // if the View is null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentTypeRouterFactory create(StudentTypeModule module) {
    return new StudentTypeRouterFactory(module);
  }
}
