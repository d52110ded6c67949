/*
 * Builds a BannerListModel from the IRepositoryManager taken from repositoryManagerProvider at
 * each get(). The static create method only wraps the provider, so any reuse of one model per
 * activity comes from the component's scoping, not from this class.
 */
package com.torremex.b.app.modules.cterminal.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerListModel_Factory implements Factory<BannerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BannerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BannerListModel get() {
    return new BannerListModel(repositoryManagerProvider.get());
  }

  public static BannerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BannerListModel_Factory(repositoryManagerProvider);
  }
}
