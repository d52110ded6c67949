/*
 * Dagger factory that creates a new MessageModel on every get() from the IRepositoryManager its
 * provider returns, with no caching of its own.
 */
package com.torremex.b.app.modules.message.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageModel get() {
    // Each call constructs a separate MessageModel.
    return new MessageModel(repositoryManagerProvider.get());
  }

  public static MessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }
}
