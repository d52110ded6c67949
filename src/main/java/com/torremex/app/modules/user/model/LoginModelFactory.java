/*
 * Produces LoginModel objects for injection: create or the constructor stores the
 * repository-manager provider, and get or createModel builds a model from it.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link LoginModel}
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public LoginModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LoginModel get() {
    return createModel();
  }
  
  public LoginModel createModel() {
    // No instance is reused here; calling get twice yields two separate LoginModel objects.
    return new LoginModel(managerProvider.get());
  }
  
  public static LoginModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new LoginModelFactory(managerProvider);
  }
}
