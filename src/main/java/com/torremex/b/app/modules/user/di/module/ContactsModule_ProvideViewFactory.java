/*
 * Supplies the View stored in a ContactsModule. get() returns it as Object, so callers either cast
 * it to ContactsContract.View or call provideView for the typed result.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.ContactsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_ProvideViewFactory implements Factory {
   private final ContactsModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public ContactsModule_ProvideViewFactory(ContactsModule module) {
      this.module = module;
   }

   public ContactsContract.View provideView() {
      // Every call returns the same view held by the module; a module built with a null view fails
      // here with a NullPointerException.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ContactsModule_ProvideViewFactory create(ContactsModule module) {
      return new ContactsModule_ProvideViewFactory(module);
   }
}
