/*
 * Supplies the contract's Model by taking a ContactsModel from the injected provider and passing
 * it through ContactsModule.provideModel. Each get() repeats that whole path, so whether callers
 * share one model depends on the provider, not on this class.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.ContactsModel;
import com.torremex.b.app.modules.user.contract.ContactsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactsModule_ProvideModelFactory implements Factory {
   private final ContactsModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public ContactsModule_ProvideModelFactory(ContactsModule module, Provider<ContactsModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public ContactsContract.Model provideModel() {
      // checkNotNull throws a NullPointerException carrying this message if the module hands back
      // null, so callers never receive a null model.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ContactsModule_ProvideModelFactory create(ContactsModule module, Provider<ContactsModel> modelProvider) {
      return new ContactsModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<ContactsModel> modelProvider;
}
