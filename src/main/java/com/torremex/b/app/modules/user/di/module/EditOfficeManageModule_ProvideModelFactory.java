/*
 * Produces EditOfficeContract.Model on demand: provideModel pulls an EditOfficeManageModel from
 * modelProvider, hands it to EditOfficeManageModule.provideModel, and null-checks the result.
 * get() is the untyped entry point and runs the same path.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.EditOfficeManageModel;
import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditOfficeManageModule_ProvideModelFactory implements Factory {
   private final EditOfficeManageModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public EditOfficeManageModule_ProvideModelFactory(EditOfficeManageModule module, Provider<EditOfficeManageModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public EditOfficeContract.Model provideModel() {
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static EditOfficeManageModule_ProvideModelFactory create(EditOfficeManageModule module, Provider<EditOfficeManageModel> modelProvider) {
      return new EditOfficeManageModule_ProvideModelFactory(module, modelProvider);
   }

   /**
    * Assigned once in the constructor and asked for a model on every provideModel call, so whether
    * the model is shared or fresh is decided by this provider.
    */
   private final Provider<EditOfficeManageModel> modelProvider;
}
