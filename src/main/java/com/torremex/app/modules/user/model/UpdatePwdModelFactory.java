/*
 * Builds UpdatePwdModel objects for injection, each constructed from the repository manager that
 * the stored provider supplies at call time.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link UpdatePwdModel}
 */
public final class UpdatePwdModelFactory implements Factory<UpdatePwdModel> {
  /**
   * Kept as a provider so the lookup of the manager is put off until a model is actually built.
   */
  private final Provider<IRepositoryManager> managerProvider;
  
  public UpdatePwdModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UpdatePwdModel get() {
    return createModel();
  }
  
  public UpdatePwdModel createModel() {
    return new UpdatePwdModel(managerProvider.get());
  }
  
  public static UpdatePwdModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UpdatePwdModelFactory(managerProvider);
  }
}
