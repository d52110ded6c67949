/*
 * Wraps a repository-manager provider and turns each get call into a newly constructed
 * FunctionSwitchModel; create is a static shortcut for the constructor.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link FunctionSwitchModel}
 */
public final class FunctionSwitchModelFactory implements Factory<FunctionSwitchModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public FunctionSwitchModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FunctionSwitchModel get() {
    // Delegates to createModel, so both entry points build models the same way and neither keeps
    // the result.
    return createModel();
  }
  
  public FunctionSwitchModel createModel() {
    return new FunctionSwitchModel(managerProvider.get());
  }
  
  public static FunctionSwitchModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new FunctionSwitchModelFactory(managerProvider);
  }
}
