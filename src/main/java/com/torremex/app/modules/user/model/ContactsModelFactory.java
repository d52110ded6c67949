/*
 * Supplies ContactsModel objects to the injector by wrapping a provider of the repository manager
 * and building a model from it on request.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsModelFactory implements Factory<ContactsModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ContactsModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ContactsModel get() {
    return createModel();
  }

  public ContactsModel createModel() {
    // Asks the provider for a manager on every call, so each model gets its own lookup and is a
    // new object.
    return new ContactsModel(managerProvider.get());
  }

  public static ContactsModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new ContactsModelFactory(managerProvider);
  }
}
