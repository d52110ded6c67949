/*
 * Produces StudentTypeContract.Model. Each get() takes a StudentTypeModel from modelProvider and
 * passes it through StudentTypeModule.provideModel, which returns the same object.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.app.modules.student.model.StudentTypeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentTypeViewFactory implements Factory<StudentTypeContract.Model> {
  private final StudentTypeModule module;

  private final Provider<StudentTypeModel> modelProvider;

  public StudentTypeViewFactory(StudentTypeModule module, Provider<StudentTypeModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentTypeContract.Model get() {
    return provideView();
  }

  public StudentTypeContract.Model provideView() {
    // With the DoubleCheck model provider that StudentTypeComponentImpl supplies, repeated calls
    // return the same model. A null model throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentTypeViewFactory create(
      StudentTypeModule module, Provider<StudentTypeModel> modelProvider) {
    return new StudentTypeViewFactory(module, modelProvider);
  }
}
