/*
 * Supplies UserHistoryContract.Model: provideModel asks modelProvider for a UserHistoryModel,
 * passes it to UserHistoryModule.provideModel, and null-checks the result. get() is the untyped
 * entry point and runs the same steps on every call, with nothing cached in this class.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.UserHistoryModel;
import com.torremex.b.app.modules.user.contract.UserHistoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserHistoryModule_ProvideModelFactory implements Factory {
   private final UserHistoryModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public UserHistoryModule_ProvideModelFactory(UserHistoryModule module, Provider<UserHistoryModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public UserHistoryContract.Model provideModel() {
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static UserHistoryModule_ProvideModelFactory create(UserHistoryModule module, Provider<UserHistoryModel> modelProvider) {
      return new UserHistoryModule_ProvideModelFactory(module, modelProvider);
   }

   /**
    * Final and set in the constructor; it is consulted afresh on every provideModel call.
    */
   private final Provider<UserHistoryModel> modelProvider;
}
