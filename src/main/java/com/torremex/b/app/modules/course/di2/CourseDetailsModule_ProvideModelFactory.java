/*
 * Dagger Factory for DaokeDetailModel, used by DaggerCourseDetailsComponent: each get draws a
 * CourseDetailsModel from the provider, passes it through CourseDetailsModule.provideModel, and
 * rejects null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.b.app.modules.course.model.CourseDetailsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseDetailsModule_ProvideModelFactory
    implements Factory<DaokeDetailContract.DaokeDetailModel> {
  private final CourseDetailsModule module;

  private final Provider<CourseDetailsModel> modelProvider;

  public CourseDetailsModule_ProvideModelFactory(
      CourseDetailsModule module, Provider<CourseDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DaokeDetailContract.DaokeDetailModel get() {
    return provideModel();
  }

  public DaokeDetailContract.DaokeDetailModel provideModel() {
    // In DaggerCourseDetailsComponent the model provider is wrapped in DoubleCheck, so every get
    // here sees the same CourseDetailsModel; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseDetailsModule_ProvideModelFactory create(
      CourseDetailsModule module, Provider<CourseDetailsModel> modelProvider) {
    return new CourseDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
