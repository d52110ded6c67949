/*
 * Dagger factory creating TeacherCourseHourModel from a repository manager provider.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherCourseHourModel_Factory implements Factory<TeacherCourseHourModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherCourseHourModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeacherCourseHourModel get() {
    // Each get builds a new model and pulls the repository manager from the provider again;
    // nothing is cached in this class.
    return new TeacherCourseHourModel(repositoryManagerProvider.get());
  }

  // Static creator that only stores the provider; no model is built until get.
  public static TeacherCourseHourModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherCourseHourModel_Factory(repositoryManagerProvider);
  }
}
