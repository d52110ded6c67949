/*
 * Dagger Factory for CourseManageModel, as used by DaggerCourseEditComponent: each get obtains a
 * CourseEditModel from the provider, passes it through CourseEditModule.provideModel, and rejects
 * null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.b.app.modules.course.model.CourseEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseEditModule_ProvideModelFactory
    implements Factory<CourseManageContract.CourseManageModel> {
  private final CourseEditModule module;

  private final Provider<CourseEditModel> modelProvider;

  public CourseEditModule_ProvideModelFactory(
      CourseEditModule module, Provider<CourseEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseManageContract.CourseManageModel get() {
    return provideModel();
  }

  public CourseManageContract.CourseManageModel provideModel() {
    // That component wraps modelProvider in DoubleCheck, so repeated gets here return the same
    // model; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseEditModule_ProvideModelFactory create(
      CourseEditModule module, Provider<CourseEditModel> modelProvider) {
    return new CourseEditModule_ProvideModelFactory(module, modelProvider);
  }
}
