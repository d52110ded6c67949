/*
 * Dagger Factory for CourseModel2 that pulls a ClassModel from its provider, runs it through
 * ClassModule.provideModel, and checks the result for null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseContract;
import com.torremex.b.app.modules.course.model.ClassModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassModule_ProvideModelFactory
    implements Factory<CourseContract.CourseModel2> {
  private final ClassModule module;

  private final Provider<ClassModel> modelProvider;

  public ClassModule_ProvideModelFactory(
      ClassModule module, Provider<ClassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseContract.CourseModel2 get() {
    return provideModel();
  }

  public CourseContract.CourseModel2 provideModel() {
    // The provider is consulted on every get, so sharing depends on how the caller wraps it; a
    // null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassModule_ProvideModelFactory create(
      ClassModule module, Provider<ClassModel> modelProvider) {
    return new ClassModule_ProvideModelFactory(module, modelProvider);
  }
}
