/*
 * Dagger Factory that returns the ClassContract.ClassView held by a ClassDetailsModule, checked
 * for null on each get.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ClassContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailsModule_ProvideViewFactory implements Factory<ClassContract.ClassView> {
  private final ClassDetailsModule module;

  public ClassDetailsModule_ProvideViewFactory(ClassDetailsModule module) {
    this.module = module;
  }

  @Override
  public ClassContract.ClassView get() {
    return provideView();
  }

  public ClassContract.ClassView provideView() {
    // Because the module hands back its stored view, a module built with null makes every get
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassDetailsModule_ProvideViewFactory create(ClassDetailsModule module) {
    return new ClassDetailsModule_ProvideViewFactory(module);
  }
}
