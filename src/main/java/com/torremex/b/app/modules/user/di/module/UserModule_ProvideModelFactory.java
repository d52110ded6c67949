/*
 * Supplies UserContract.Model by asking modelProvider for a UserModel, passing it to
 * UserModule.provideModel, and null-checking the result. get() forwards here on every call, and
 * create is a static wrapper over the constructor.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.UserModel;
import com.torremex.b.app.modules.user.contract.UserContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_ProvideModelFactory implements Factory {
   private final UserModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public UserModule_ProvideModelFactory(UserModule module, Provider<UserModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public UserContract.Model provideModel() {
      // A null result throws a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserModule_ProvideModelFactory create(UserModule module, Provider<UserModel> modelProvider) {
      return new UserModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<UserModel> modelProvider;
}
