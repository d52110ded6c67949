/*
 * Dagger factory producing TeacherContract.Model: it fetches a TeacherModel from modelProvider and
 * returns it through TeacherModule.provideModel.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.model.TeacherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeacherModule_ProvideModelFactory implements Factory<TeacherContract.Model> {
  private final TeacherModule module;

  private final Provider<TeacherModel> modelProvider;

  public TeacherModule_ProvideModelFactory(TeacherModule module,
      Provider<TeacherModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeacherContract.Model get() {
    // Both the provider and the module method run on every get, with no caching here; a null
    // result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherModule_ProvideModelFactory create(TeacherModule module,
      Provider<TeacherModel> modelProvider) {
    return new TeacherModule_ProvideModelFactory(module, modelProvider);
  }
}
