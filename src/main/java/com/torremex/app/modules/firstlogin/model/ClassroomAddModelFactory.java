/*
 * Dagger factory for ClassroomAddModel. Each get or newInstance call builds a new model from the
 * repository manager the provider returns at that moment, and create only wraps a provider.
 */
package com.torremex.app.modules.firstlogin.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomAddModelFactory implements Factory<ClassroomAddModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ClassroomAddModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ClassroomAddModel get() {
    return newInstance();
  }

  public ClassroomAddModel newInstance() {
    return new ClassroomAddModel(managerProvider.get());
  }

  public static ClassroomAddModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new ClassroomAddModelFactory(managerProvider);
  }
}
