/*
 * Dagger factory that resolves TeacherDetailsContract.Model by taking a TeacherDetailsModel from
 * modelProvider and handing it to TeacherDetailsModule.provideModel, which returns it unchanged.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.model.TeacherDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeacherDetailsModule_ProvideModelFactory implements Factory<TeacherDetailsContract.Model> {
  private final TeacherDetailsModule module;

  private final Provider<TeacherDetailsModel> modelProvider;

  public TeacherDetailsModule_ProvideModelFactory(TeacherDetailsModule module,
      Provider<TeacherDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeacherDetailsContract.Model get() {
    // The provider is queried and the module is called on each get, with no caching in this class;
    // a null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherDetailsModule_ProvideModelFactory create(TeacherDetailsModule module,
      Provider<TeacherDetailsModel> modelProvider) {
    return new TeacherDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
