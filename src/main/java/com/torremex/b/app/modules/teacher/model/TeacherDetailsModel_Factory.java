/*
 * Dagger factory that constructs TeacherDetailsModel with a repository manager from its provider.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TeacherDetailsModel_Factory implements Factory<TeacherDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeacherDetailsModel get() {
    // A new TeacherDetailsModel is made on every get, and the provider is asked again each time;
    // no instance is kept here.
    return new TeacherDetailsModel(repositoryManagerProvider.get());
  }

  public static TeacherDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherDetailsModel_Factory(repositoryManagerProvider);
  }
}
