/*
 * Builds EditOfficeManageModel objects for the injector; the static create and the constructor
 * only store the repository-manager provider, and get delegates to createModel.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditOfficeManageModelFactory implements Factory<EditOfficeManageModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public EditOfficeManageModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EditOfficeManageModel get() {
    return createModel();
  }

  public EditOfficeManageModel createModel() {
    // A new model is constructed on each call, so get never caches; the manager is fetched from
    // the provider at that moment.
    return new EditOfficeManageModel(managerProvider.get());
  }

  public static EditOfficeManageModelFactory create(
      Provider<IRepositoryManager> managerProvider) {
    return new EditOfficeManageModelFactory(managerProvider);
  }
}
