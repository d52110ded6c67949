/*
 * Resolves ResetpwdContract.Model by taking an UpdatePwdModel from modelProvider and passing it
 * through UpdatePwdModule.provideModel, with a null check on the result. Each get() repeats the
 * whole path, and the factory keeps only the module and provider given at creation.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.UpdatePwdModel;
import com.torremex.b.app.modules.user.contract.ResetpwdContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdatePwdModule_ProvideModelFactory implements Factory {
   private final UpdatePwdModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public UpdatePwdModule_ProvideModelFactory(UpdatePwdModule module, Provider<UpdatePwdModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public ResetpwdContract.Model provideModel() {
      // A null from the module throws a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UpdatePwdModule_ProvideModelFactory create(UpdatePwdModule module, Provider<UpdatePwdModel> modelProvider) {
      return new UpdatePwdModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<UpdatePwdModel> modelProvider;
}
