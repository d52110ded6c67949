/*
 * Dagger Factory that makes a new NoticeSelectQueryModel for each get(), using the
 * IRepositoryManager that repositoryManagerProvider returns at that time.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeSelectQueryModelFactory implements Factory<NoticeSelectQueryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoticeSelectQueryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoticeSelectQueryModel get() {
    // Holds no instance between calls, so repeated get() calls return distinct models.
    return new NoticeSelectQueryModel(repositoryManagerProvider.get());
  }

  public static NoticeSelectQueryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NoticeSelectQueryModelFactory(repositoryManagerProvider);
  }
}
