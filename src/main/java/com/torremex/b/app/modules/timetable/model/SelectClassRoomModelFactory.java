/*
 * Creates SelectClassRoomModel objects on demand for Dagger, passing each one the repository
 * manager obtained from the stored provider at creation time.
 */
package com.torremex.b.app.modules.timetable.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectClassRoomModelFactory implements Factory<SelectClassRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectClassRoomModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectClassRoomModel get() {
    return newModel();
  }

  public SelectClassRoomModel newModel() {
    return new SelectClassRoomModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no model is built and the provider is not
   * read until get or newModel is called.
   */
  public static SelectClassRoomModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectClassRoomModelFactory(repositoryManagerProvider);
  }
}
