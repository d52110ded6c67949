/*
 * Supplies ContactsPresenter instances to Dagger from two providers, one for the ContactsContract
 * model and one for its view. create only wraps the providers, and each get or newPresenter call
 * builds a new presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.ContactsContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory {

  private final Provider<ContactsContract.Model> modelProvider;

  private final Provider<ContactsContract.View> viewProvider;

  public ContactsPresenterFactory(Provider<ContactsContract.Model> modelProvider,
      Provider<ContactsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public ContactsPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new ContactsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ContactsPresenterFactory create(
      Provider<ContactsContract.Model> modelProvider,
      Provider<ContactsContract.View> viewProvider) {
    return new ContactsPresenterFactory(modelProvider, viewProvider);
  }
}
