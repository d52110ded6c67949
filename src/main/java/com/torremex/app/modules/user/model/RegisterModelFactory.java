/*
 * Supplies RegisterModel objects to the injector by building each one around the repository
 * manager that the stored provider returns.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link RegisterModel}
 */
public final class RegisterModelFactory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public RegisterModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RegisterModel get() {
    // Forwards to createModel, so injection and direct calls produce the same result: a new
    // RegisterModel every time.
    return createModel();
  }
  
  public RegisterModel createModel() {
    return new RegisterModel(managerProvider.get());
  }
  
  public static RegisterModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new RegisterModelFactory(managerProvider);
  }
}
