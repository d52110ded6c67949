/*
 * Dagger Factory for CoursePageModel: each get takes a CourseModel from the provider, passes it
 * through CourseModule.provideModel, and rejects a null result.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CoursePageContract;
import com.torremex.b.app.modules.course.model.CourseModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseModule_ProvideModelFactory
    implements Factory<CoursePageContract.CoursePageModel> {
  private final CourseModule module;

  /**
   * Queried anew on every get; any sharing of the CourseModel has to come from this provider.
   */
  private final Provider<CourseModel> modelProvider;

  public CourseModule_ProvideModelFactory(CourseModule module, Provider<CourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CoursePageContract.CoursePageModel get() {
    return provideModel();
  }

  public CoursePageContract.CoursePageModel provideModel() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseModule_ProvideModelFactory create(
      CourseModule module, Provider<CourseModel> modelProvider) {
    return new CourseModule_ProvideModelFactory(module, modelProvider);
  }
}
