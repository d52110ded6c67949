/*
 * Factory for StudentEditContract.Model. It pulls a StudentEditModel from modelProvider and
 * returns it through StudentEditModule.provideStudentEditModel, which passes it back as is.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.app.modules.student.model.StudentEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentEditModelProvider implements Factory<StudentEditContract.Model> {
  private final StudentEditModule module;
  private final Provider<StudentEditModel> modelProvider;

  public StudentEditModelProvider(StudentEditModule module, Provider<StudentEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentEditContract.Model get() {
    // This class caches nothing, so each get() consults the provider and the module anew. A null
    // return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentEditModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentEditModelProvider create(StudentEditModule module, Provider<StudentEditModel> modelProvider) {
    return new StudentEditModelProvider(module, modelProvider);
  }
}
