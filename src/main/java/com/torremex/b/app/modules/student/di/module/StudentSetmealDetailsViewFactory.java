/*
 * Produces StudentCardContract.Model. Each get() takes a StudentSetmealDetailsModel from
 * modelProvider and passes it through StudentSetmealDetailsModule.provideModel, which returns it
 * unchanged.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentCardContract;
import com.torremex.app.modules.student.model.StudentSetmealDetailsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentSetmealDetailsViewFactory implements Factory<StudentCardContract.Model> {
  private final StudentSetmealDetailsModule module;

  /**
   * StudentSetmealDetailsComponentImpl supplies a DoubleCheck provider here, so in that component
   * every get() sees the same model object.
   */
  private final Provider<StudentSetmealDetailsModel> modelProvider;

  public StudentSetmealDetailsViewFactory(StudentSetmealDetailsModule module,
      Provider<StudentSetmealDetailsModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentCardContract.Model get() {
    return provideView();
  }

  public StudentCardContract.Model provideView() {
    // A null from the provider passes through the module and fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentSetmealDetailsViewFactory create(
      StudentSetmealDetailsModule module, Provider<StudentSetmealDetailsModel> modelProvider) {
    return new StudentSetmealDetailsViewFactory(module, modelProvider);
  }
}
