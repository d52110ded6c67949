/*
 * Factory for StudentAddCardContract.Model. get() takes a StudentAddSetmealModel from the injected
 * provider and returns whatever StudentAddSetmealModule.provideStudentAddSetmealModel gives back,
 * which in the module shown is that same object.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.app.modules.student.model.StudentAddSetmealModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentAddSetmealModelProvider implements Factory<StudentAddCardContract.Model> {
  private final StudentAddSetmealModule module;
  private final Provider<StudentAddSetmealModel> modelProvider;

  public StudentAddSetmealModelProvider(StudentAddSetmealModule module, Provider<StudentAddSetmealModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentAddCardContract.Model get() {
    // Nothing is cached here, so two get() calls ask modelProvider twice. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentAddSetmealModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentAddSetmealModelProvider create(StudentAddSetmealModule module, Provider<StudentAddSetmealModel> modelProvider) {
    return new StudentAddSetmealModelProvider(module, modelProvider);
  }
}
