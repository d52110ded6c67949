/*
 * Dagger Factory that creates a new NoticeModel on each get(), using the IRepositoryManager the
 * provider returns at that call.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeModelFactory implements Factory<NoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoticeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoticeModel get() {
    // Nothing is cached, so two calls give two distinct NoticeModel instances.
    return new NoticeModel(repositoryManagerProvider.get());
  }

  public static NoticeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NoticeModelFactory(repositoryManagerProvider);
  }
}
