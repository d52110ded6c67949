/*
 * Dagger Factory that builds a new NoticeHistoryModel on every get(). It passes the
 * IRepositoryManager taken from repositoryManagerProvider at that moment.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeHistoryModelFactory implements Factory<NoticeHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoticeHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoticeHistoryModel get() {
    // Each call constructs a fresh instance, and this class keeps no reference to earlier ones.
    return new NoticeHistoryModel(repositoryManagerProvider.get());
  }

  public static NoticeHistoryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NoticeHistoryModelFactory(repositoryManagerProvider);
  }
}
