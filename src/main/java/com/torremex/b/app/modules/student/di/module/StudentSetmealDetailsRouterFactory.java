/*
 * Adapts the module's getView() to the Factory interface, so StudentSetmealDetailsComponentImpl
 * can cache the View with DoubleCheck and hand it to each new presenter.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentCardContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View stored in StudentSetmealDetailsModule, unchanged.
 */
public final class StudentSetmealDetailsRouterFactory
    implements Factory<StudentCardContract.View> {
  private final StudentSetmealDetailsModule module;

  public StudentSetmealDetailsRouterFactory(StudentSetmealDetailsModule module) {
    this.module = module;
  }

  @Override
  public StudentCardContract.View get() {
    return provideRouter();
  }

  public StudentCardContract.View provideRouter() {
    // The module is read again on every call, and a null View fails here with NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentSetmealDetailsRouterFactory create(StudentSetmealDetailsModule module) {
    return new StudentSetmealDetailsRouterFactory(module);
  }
}
