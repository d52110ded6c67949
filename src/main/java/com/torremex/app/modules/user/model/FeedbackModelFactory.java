/*
 * Creates FeedbackModel objects on demand for the injector, each built around the repository
 * manager that the stored provider yields.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link FeedbackModel}
 */
public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  /**
   * Held as a provider rather than a manager, so the manager is only looked up when a model is
   * built, not when the factory is made.
   */
  private final Provider<IRepositoryManager> managerProvider;
  
  public FeedbackModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FeedbackModel get() {
    return createModel();
  }
  
  public FeedbackModel createModel() {
    return new FeedbackModel(managerProvider.get());
  }
  
  public static FeedbackModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new FeedbackModelFactory(managerProvider);
  }
}
