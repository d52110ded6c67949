/*
 * Resolves FeedbackContract.Model each time it is asked: a FeedbackModel is fetched from
 * modelProvider, passed through FeedbackModule.provideModel, and checked for null. The static
 * create and the constructor do the same thing, and the class keeps no state beyond its two final
 * fields.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.FeedbackModel;
import com.torremex.b.app.modules.user.contract.FeedbackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackModule_ProvideModelFactory implements Factory {
   private final FeedbackModule module;

   @Override
   public Object get() {
      return this.provideModel();
   }

   public FeedbackModule_ProvideModelFactory(FeedbackModule module, Provider<FeedbackModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public FeedbackContract.Model provideModel() {
      // Fails with a NullPointerException and this message instead of letting a null model reach
      // callers.
      return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FeedbackModule_ProvideModelFactory create(FeedbackModule module, Provider<FeedbackModel> modelProvider) {
      return new FeedbackModule_ProvideModelFactory(module, modelProvider);
   }

   private final Provider<FeedbackModel> modelProvider;
}
