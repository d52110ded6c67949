/*
 * Dagger Factory for ClassModel2: each get takes a ClassDetailsModel from the supplied provider,
 * passes it through ClassDetailsModule.provideModel, and refuses a null result.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.b.app.modules.course.model.ClassDetailsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassDetailsModule_ProvideModelFactory
    implements Factory<ClassContract.ClassModel2> {
  private final ClassDetailsModule module;

  private final Provider<ClassDetailsModel> modelProvider;

  public ClassDetailsModule_ProvideModelFactory(
      ClassDetailsModule module, Provider<ClassDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassContract.ClassModel2 get() {
    return provideModel();
  }

  public ClassContract.ClassModel2 provideModel() {
    // modelProvider is asked on every call, so instances are shared only when the caller wraps
    // this factory or that provider in DoubleCheck; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassDetailsModule_ProvideModelFactory create(
      ClassDetailsModule module, Provider<ClassDetailsModel> modelProvider) {
    return new ClassDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
