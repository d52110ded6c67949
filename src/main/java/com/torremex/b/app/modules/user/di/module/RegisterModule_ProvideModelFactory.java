/*
 * Resolves RegisterContract.Model by asking modelProvider for a RegisterModel, sending it through
 * RegisterModule.provideModel and null-checking the result. get() runs this on every call with no
 * caching here, so instance reuse depends on the provider passed to create or the constructor.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.RegisterModel;
import com.torremex.b.app.modules.user.contract.RegisterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterModule_ProvideModelFactory implements Factory {
   private final RegisterModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public RegisterModule_ProvideModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public RegisterContract.Model provideModel() {
      // A NullPointerException with this message replaces any null result.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static RegisterModule_ProvideModelFactory create(RegisterModule module, Provider<RegisterModel> modelProvider) {
      return new RegisterModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<RegisterModel> modelProvider;
}
