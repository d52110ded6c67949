/*
 * Supplies AppointmentModel instances through Dagger's Factory interface. It holds a provider of
 * the repository manager and builds a new model from it whenever one is requested.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppointmentModelFactory implements Factory<AppointmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AppointmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AppointmentModel get() {
    return newModel();
  }

  /**
   * Reads the provider on every call rather than at construction, so both get and this method
   * return a fresh model, with no caching here.
   */
  public AppointmentModel newModel() {
    return new AppointmentModel(repositoryManagerProvider.get());
  }

  public static AppointmentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AppointmentModelFactory(repositoryManagerProvider);
  }
}
