/*
 * Builds ScheduleTimeModel objects for Dagger from a provider of the repository manager, handing
 * each new model whatever manager the provider yields at that moment.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleTimeModelFactory implements Factory<ScheduleTimeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ScheduleTimeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ScheduleTimeModel get() {
    return newModel();
  }

  /**
   * get delegates here, so every request constructs a new ScheduleTimeModel; the provider is not
   * consulted until this runs.
   */
  public ScheduleTimeModel newModel() {
    return new ScheduleTimeModel(repositoryManagerProvider.get());
  }

  public static ScheduleTimeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ScheduleTimeModelFactory(repositoryManagerProvider);
  }
}
