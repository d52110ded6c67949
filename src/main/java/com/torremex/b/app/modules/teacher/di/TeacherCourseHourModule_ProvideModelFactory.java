/*
 * Dagger factory for TeacherCourseHourContract.Model: it obtains a TeacherCourseHourModel from
 * modelProvider and passes it through TeacherCourseHourModule.provideModel.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.model.TeacherCourseHourModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherCourseHourModule_ProvideModelFactory implements Factory<TeacherCourseHourContract.Model> {
  private final TeacherCourseHourModule module;

  // Source of the concrete model; whether it yields a new or a shared instance depends on the
  // provider passed in, not on this class.
  private final Provider<TeacherCourseHourModel> modelProvider;

  public TeacherCourseHourModule_ProvideModelFactory(TeacherCourseHourModule module,
      Provider<TeacherCourseHourModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeacherCourseHourContract.Model get() {
    // Calls the provider and the module method on every get; a null return becomes a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherCourseHourModule_ProvideModelFactory create(TeacherCourseHourModule module,
      Provider<TeacherCourseHourModel> modelProvider) {
    return new TeacherCourseHourModule_ProvideModelFactory(module, modelProvider);
  }
}
