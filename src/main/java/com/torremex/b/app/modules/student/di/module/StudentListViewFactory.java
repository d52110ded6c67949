/*
 * Produces StudentListContract.Model on every get() by taking a StudentListModel from
 * modelProvider and passing it through StudentListModule.provideStudentListModel. A null result is
 * rejected.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.app.modules.student.model.StudentListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentListViewFactory implements Factory<StudentListContract.Model> {
  private final StudentListModule module;

  private final Provider<StudentListModel> modelProvider;

  public StudentListViewFactory(StudentListModule module, Provider<StudentListModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentListContract.Model get() {
    return provideView();
  }

  public StudentListContract.Model provideView() {
    // StudentListComponentImpl passes in a DoubleCheck model provider, so in that component the
    // same StudentListModel reaches the module on every call. A null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideStudentListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentListViewFactory create(
      StudentListModule module, Provider<StudentListModel> modelProvider) {
    return new StudentListViewFactory(module, modelProvider);
  }
}
