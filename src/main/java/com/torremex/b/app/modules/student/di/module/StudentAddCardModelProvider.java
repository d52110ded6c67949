/*
 * Factory that yields the SetmealCardContract.Model by pulling a StudentAddCardModel from its
 * provider and passing it through StudentAddCardModule.provideModel.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.app.modules.student.model.StudentAddCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StudentAddCardModelProvider implements Factory<SetmealCardContract.Model> {
  private final StudentAddCardModule module;
  private final Provider<StudentAddCardModel> modelProvider;

  public StudentAddCardModelProvider(StudentAddCardModule module, Provider<StudentAddCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetmealCardContract.Model get() {
    // Each get() asks modelProvider afresh and calls the module again, keeping no instance itself.
    // If provideModel returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentAddCardModelProvider create(StudentAddCardModule module, Provider<StudentAddCardModel> modelProvider) {
    return new StudentAddCardModelProvider(module, modelProvider);
  }
}
