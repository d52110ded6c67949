/*
 * Dagger Factory that constructs a new NoticeSelectClassModel on every get(), using the
 * IRepositoryManager returned by repositoryManagerProvider for that call.
 */
package com.torremex.b.app.modules.notice.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeSelectClassModelFactory implements Factory<NoticeSelectClassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoticeSelectClassModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NoticeSelectClassModel get() {
    return new NoticeSelectClassModel(repositoryManagerProvider.get());
  }

  public static NoticeSelectClassModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Static creator equivalent to the constructor, taking the same provider.
    return new NoticeSelectClassModelFactory(repositoryManagerProvider);
  }
}
