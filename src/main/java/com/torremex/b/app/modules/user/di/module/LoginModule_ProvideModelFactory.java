/*
 * Supplies AppVersionContract.Model by taking a LoginModel from modelProvider and passing it
 * through LoginModule.provideModel on every request. create and the constructor are
 * interchangeable, and both need the module and the provider up front because provideModel uses
 * both.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.LoginModel;
import com.torremex.b.app.modules.user.contract.AppVersionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideModelFactory implements Factory {
   private final LoginModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public LoginModule_ProvideModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public AppVersionContract.Model provideModel() {
      // Throws a NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static LoginModule_ProvideModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
      return new LoginModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<LoginModel> modelProvider;
}
