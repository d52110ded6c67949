/*
 * Dagger Factory for CourseChangeModel2: on each get it fetches a CourseChangeModel from the
 * provider, hands it to CourseChangeModule.provideModel, and rejects null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.b.app.modules.course.model.CourseChangeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseChangeModule_ProvideModelFactory
    implements Factory<CourseChangeContract.CourseChangeModel2> {
  private final CourseChangeModule module;

  /**
   * Not cached by this class; each get asks it again, so whether the model is shared depends on
   * the provider passed in.
   */
  private final Provider<CourseChangeModel> modelProvider;

  public CourseChangeModule_ProvideModelFactory(
      CourseChangeModule module, Provider<CourseChangeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseChangeContract.CourseChangeModel2 get() {
    return provideModel();
  }

  public CourseChangeContract.CourseChangeModel2 provideModel() {
    // A null from the module throws NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseChangeModule_ProvideModelFactory create(
      CourseChangeModule module, Provider<CourseChangeModel> modelProvider) {
    return new CourseChangeModule_ProvideModelFactory(module, modelProvider);
  }
}
