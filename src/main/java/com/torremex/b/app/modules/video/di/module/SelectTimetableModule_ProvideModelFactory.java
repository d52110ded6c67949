/*
 * Adapts SelectTimetableModule.provideModel to a Provider. Each get pulls a SelectTimetableModel
 * from the supplied provider, passes it through the module and returns the result as the contract
 * Model. The factory caches nothing itself, so reuse of the model depends on whatever wraps it.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.model.SelectTimetableModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTimetableModule_ProvideModelFactory implements Factory<CourseListContract.Model> {
  private final SelectTimetableModule module;

  private final Provider<SelectTimetableModel> selectTimetableModelProvider;

  public SelectTimetableModule_ProvideModelFactory(
      SelectTimetableModule module, Provider<SelectTimetableModel> selectTimetableModelProvider) {
    this.module = module;
    this.selectTimetableModelProvider = selectTimetableModelProvider;
  }

  @Override
  public CourseListContract.Model get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideModel(selectTimetableModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectTimetableModule_ProvideModelFactory create(
      SelectTimetableModule module, Provider<SelectTimetableModel> selectTimetableModelProvider) {
    return new SelectTimetableModule_ProvideModelFactory(module, selectTimetableModelProvider);
  }
}
