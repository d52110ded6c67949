/*
 * Builds OfficeAddCompanyModel objects for the injector from a repository-manager provider kept in
 * a final field; get simply forwards to createModel.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link OfficeAddCompanyModel}
 */
public final class OfficeAddCompanyModelFactory implements Factory<OfficeAddCompanyModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public OfficeAddCompanyModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OfficeAddCompanyModel get() {
    return createModel();
  }
  
  public OfficeAddCompanyModel createModel() {
    return new OfficeAddCompanyModel(managerProvider.get());
  }
  
  /**
   * Static shortcut equal to the constructor; it adds no checks, so a null provider only fails
   * once get is called.
   */
  public static OfficeAddCompanyModelFactory create(
      Provider<IRepositoryManager> managerProvider) {
    return new OfficeAddCompanyModelFactory(managerProvider);
  }
}
