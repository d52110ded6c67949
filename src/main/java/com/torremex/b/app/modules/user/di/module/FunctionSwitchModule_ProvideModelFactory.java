/*
 * Builds GlobalConfigContract.Model from a FunctionSwitchModel: provideModel asks modelProvider
 * for a model, passes it to FunctionSwitchModule.provideModel, and null-checks the result. Nothing
 * is stored between calls, so each get() walks the same path again.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.FunctionSwitchModel;
import com.torremex.b.app.modules.user.contract.GlobalConfigContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FunctionSwitchModule_ProvideModelFactory implements Factory {
   private final FunctionSwitchModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public FunctionSwitchModule_ProvideModelFactory(FunctionSwitchModule module, Provider<FunctionSwitchModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public GlobalConfigContract.Model provideModel() {
      // The provider is asked first and the module second; a null at the end throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FunctionSwitchModule_ProvideModelFactory create(FunctionSwitchModule module, Provider<FunctionSwitchModel> modelProvider) {
      return new FunctionSwitchModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<FunctionSwitchModel> modelProvider;
}
