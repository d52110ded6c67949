/*
 * Turns a ClassStudentSelectModel provider into a ClassStudentContract.Model provider. get() pulls
 * one model, passes it through ClassStudentSelectModule.provideModel, which returns it unchanged,
 * and rejects null.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.app.modules.student.model.ClassStudentSelectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassStudentSelectViewFactory implements Factory<ClassStudentContract.Model> {
  private final ClassStudentSelectModule module;

  private final Provider<ClassStudentSelectModel> modelProvider;

  public ClassStudentSelectViewFactory(
      ClassStudentSelectModule module, Provider<ClassStudentSelectModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassStudentContract.Model get() {
    return provideView();
  }

  public ClassStudentContract.Model provideView() {
    // Nothing is cached here: every get() asks modelProvider again. Wrap this factory, for example
    // in DoubleCheck, to keep a single Model.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassStudentSelectViewFactory create(
      ClassStudentSelectModule module, Provider<ClassStudentSelectModel> modelProvider) {
    return new ClassStudentSelectViewFactory(module, modelProvider);
  }
}
