/*
 * Supplies SmsCountryContract.Model: provideModel fetches an SmsCountryModel from modelProvider,
 * hands it to SmsCountryModule.provideModel, and null-checks what comes back. The untyped get()
 * forwards to it, and each call repeats the fetch.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.SmsCountryModel;
import com.torremex.b.app.modules.user.contract.SmsCountryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsCountryModule_ProvideModelFactory implements Factory {
   private final SmsCountryModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public SmsCountryModule_ProvideModelFactory(SmsCountryModule module, Provider<SmsCountryModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public SmsCountryContract.Model provideModel() {
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static SmsCountryModule_ProvideModelFactory create(SmsCountryModule module, Provider<SmsCountryModel> modelProvider) {
      return new SmsCountryModule_ProvideModelFactory(module, modelProvider);
   }

   /**
    * Set once in the constructor and read on each provideModel call.
    */
   private final Provider<SmsCountryModel> modelProvider;
}
