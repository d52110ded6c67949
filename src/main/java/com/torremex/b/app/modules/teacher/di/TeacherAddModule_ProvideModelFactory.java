/*
 * Dagger factory that supplies CourseContract.Model by asking the provider for a TeacherAddModel
 * and passing it through TeacherAddModule.provideModel, which hands it back unchanged.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.model.TeacherAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeacherAddModule_ProvideModelFactory implements Factory<CourseContract.Model> {
  private final TeacherAddModule module;

  private final Provider<TeacherAddModel> provider;

  public TeacherAddModule_ProvideModelFactory(TeacherAddModule module,
                                              Provider<TeacherAddModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseContract.Model get() {
    // Nothing is cached here: each call pulls a value from the provider and runs the module method
    // again, and a null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
            module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherAddModule_ProvideModelFactory create(TeacherAddModule module,
                                                            Provider<TeacherAddModel> provider) {
    return new TeacherAddModule_ProvideModelFactory(module, provider);
  }
}
