/*
 * Dagger factory that builds TeacherModel from a repository manager provider.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TeacherModel_Factory implements Factory<TeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeacherModel get() {
    // Each get returns a new TeacherModel built with a fresh call to the provider; this class
    // holds no instance.
    return new TeacherModel(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider.
   */
  public static TeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherModel_Factory(repositoryManagerProvider);
  }
}
