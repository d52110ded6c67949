/*
 * Factory for StudentDivideContract.Model. get() takes a StudentDivideModel from modelProvider and
 * passes it through StudentDivideModule.provideStudentDivideModel, which returns it unchanged.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.app.modules.student.model.StudentDivideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentDivideModelProvider implements Factory<StudentDivideContract.Model> {
  private final StudentDivideModule module;
  private final Provider<StudentDivideModel> modelProvider;

  public StudentDivideModelProvider(StudentDivideModule module, Provider<StudentDivideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentDivideContract.Model get() {
    // No instance is kept, so each get() asks the model provider and the module again. A null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentDivideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentDivideModelProvider create(StudentDivideModule module, Provider<StudentDivideModel> modelProvider) {
    return new StudentDivideModelProvider(module, modelProvider);
  }
}
