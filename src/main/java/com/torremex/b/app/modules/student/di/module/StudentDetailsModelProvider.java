/*
 * Factory for StudentDetailsContract.Model. It takes a StudentDetailsModel from modelProvider and
 * returns it through StudentDetailsModule.provideStudentDetailsModel, which hands the same object
 * back.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.app.modules.student.model.StudentDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentDetailsModelProvider implements Factory<StudentDetailsContract.Model> {
  private final StudentDetailsModule module;
  private final Provider<StudentDetailsModel> modelProvider;

  public StudentDetailsModelProvider(StudentDetailsModule module, Provider<StudentDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentDetailsContract.Model get() {
    // The model provider is asked on every get(), with no caching in this class. A null from the
    // module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideStudentDetailsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentDetailsModelProvider create(StudentDetailsModule module, Provider<StudentDetailsModel> modelProvider) {
    return new StudentDetailsModelProvider(module, modelProvider);
  }
}
