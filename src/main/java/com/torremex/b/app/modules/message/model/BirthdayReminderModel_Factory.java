/*
 * Dagger factory that builds a new BirthdayReminderModel on each get() from the IRepositoryManager
 * supplied by its provider; nothing is cached here.
 */
package com.torremex.b.app.modules.message.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BirthdayReminderModel_Factory implements Factory<BirthdayReminderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BirthdayReminderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BirthdayReminderModel get() {
    // A fresh instance on every call; the provider is asked for the repository manager each time.
    return new BirthdayReminderModel(repositoryManagerProvider.get());
  }

  public static BirthdayReminderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BirthdayReminderModel_Factory(repositoryManagerProvider);
  }
}
