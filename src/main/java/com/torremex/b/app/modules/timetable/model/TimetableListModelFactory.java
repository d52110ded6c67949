/*
 * Provides TimetableListModel objects to Dagger by building each one from the repository manager
 * that the held provider returns.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimetableListModelFactory implements Factory<TimetableListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TimetableListModel get() {
    return newModel();
  }

  /**
   * Every call, direct or through get, creates a separate TimetableListModel; this factory keeps
   * no instance.
   */
  public TimetableListModel newModel() {
    return new TimetableListModel(repositoryManagerProvider.get());
  }

  public static TimetableListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableListModelFactory(repositoryManagerProvider);
  }
}
