/*
 * Exposes the view held by a FeedbackModule. The same instance comes back on every call because
 * the module stores only one, and get() merely forwards to provideView.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.FeedbackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideViewFactory implements Factory {
   private final FeedbackModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
      this.module = module;
   }

   public FeedbackContract.View provideView() {
      // A null view stored in the module surfaces here as a NullPointerException.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FeedbackModule_ProvideViewFactory create(FeedbackModule module) {
      return new FeedbackModule_ProvideViewFactory(module);
   }
}
