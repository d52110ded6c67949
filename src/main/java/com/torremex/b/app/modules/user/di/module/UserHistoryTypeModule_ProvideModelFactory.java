/*
 * Produces UserHistoryTypeContract.Model by pulling a UserHistoryTypeModel from modelProvider,
 * routing it through UserHistoryTypeModule.provideModel and null-checking the result. Calls
 * through get() take the same path each time, so model reuse is up to the provider.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.UserHistoryTypeModel;
import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserHistoryTypeModule_ProvideModelFactory implements Factory {
   private final UserHistoryTypeModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public UserHistoryTypeModule_ProvideModelFactory(UserHistoryTypeModule module, Provider<UserHistoryTypeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public UserHistoryTypeContract.Model provideModel() {
      // The provider is read before the module; a null result throws a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserHistoryTypeModule_ProvideModelFactory create(UserHistoryTypeModule module, Provider<UserHistoryTypeModel> modelProvider) {
      return new UserHistoryTypeModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<UserHistoryTypeModel> modelProvider;
}
