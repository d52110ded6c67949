/*
 * Factory that yields the private-course model: each get builds a PrivateCourseSetModel from the
 * injected provider, passes it through the module's providePrivateCourseModel and rejects a null
 * result.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.b.app.modules.course.model.PrivateCourseSetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrivateCourseSetModule_ProvideModelFactory
    implements Factory<PrivateCourseContract.PrivateCourseModel> {
  private final PrivateCourseSetModule module;

  private final Provider<PrivateCourseSetModel> modelProvider;

  public PrivateCourseSetModule_ProvideModelFactory(
      PrivateCourseSetModule module, Provider<PrivateCourseSetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrivateCourseContract.PrivateCourseModel get() {
    return provideModel();
  }

  /**
   * Calls modelProvider.get on every call, so whether instances are shared depends on that
   * provider; Preconditions.checkNotNull throws NullPointerException with the given message if the
   * module returns null.
   */
  public PrivateCourseContract.PrivateCourseModel provideModel() {
    return Preconditions.checkNotNull(
        module.providePrivateCourseModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivateCourseSetModule_ProvideModelFactory create(
      PrivateCourseSetModule module, Provider<PrivateCourseSetModel> modelProvider) {
    return new PrivateCourseSetModule_ProvideModelFactory(module, modelProvider);
  }
}
