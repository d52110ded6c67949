/*
 * Builds a BannerAddModel from the IRepositoryManager supplied by repositoryManagerProvider. Each
 * get() constructs a new instance, so reuse within an activity scope depends on how the component
 * wraps this factory.
 */
package com.torremex.b.app.modules.cterminal.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerAddModel_Factory implements Factory<BannerAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BannerAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BannerAddModel get() {
    return new BannerAddModel(repositoryManagerProvider.get());
  }

  public static BannerAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BannerAddModel_Factory(repositoryManagerProvider);
  }
}
