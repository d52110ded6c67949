/*
 * Produces the StudentInsertContract.Model for a provider chain. Each get() takes a
 * ClassStudentInsertSelectModel from modelProvider and passes it through the module's
 * provideModel, which returns the same object unchanged.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.model.ClassStudentInsertSelectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassStudentInsertSelectViewFactory
    implements Factory<StudentInsertContract.Model> {
  private final ClassStudentInsertSelectModule module;

  /**
   * This provider is read on every get(), so whether the same model comes back each time depends
   * on how the provider caches.
   */
  private final Provider<ClassStudentInsertSelectModel> modelProvider;

  public ClassStudentInsertSelectViewFactory(
      ClassStudentInsertSelectModule module,
      Provider<ClassStudentInsertSelectModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentInsertContract.Model get() {
    return provideView();
  }

  public StudentInsertContract.Model provideView() {
    // A null from the model provider passes through provideModel unchanged and becomes a
    // NullPointerException here, carrying the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassStudentInsertSelectViewFactory create(
      ClassStudentInsertSelectModule module,
      Provider<ClassStudentInsertSelectModel> modelProvider) {
    return new ClassStudentInsertSelectViewFactory(module, modelProvider);
  }
}
