/*
 * Dagger factory that builds TeacherAddModel from the repository manager provider.
 */
package com.torremex.b.app.modules.teacher.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherAddModel_Factory implements Factory<TeacherAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeacherAddModel get() {
    // Creates a new TeacherAddModel on every get and asks the provider for the repository manager
    // each time; this class keeps no instance.
    return new TeacherAddModel(repositoryManagerProvider.get());
  }

  public static TeacherAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherAddModel_Factory(repositoryManagerProvider);
  }
}
