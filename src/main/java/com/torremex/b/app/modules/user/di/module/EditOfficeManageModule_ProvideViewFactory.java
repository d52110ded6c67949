/*
 * Returns the view held by an EditOfficeManageModule, either through the typed provideView or
 * through the untyped get(); both end in the same module call.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.b.app.modules.user.contract.EditOfficeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOfficeManageModule_ProvideViewFactory implements Factory {
   private final EditOfficeManageModule module;

   @Override
   public Object get() {
      return this.provideView();
   }

   public EditOfficeManageModule_ProvideViewFactory(EditOfficeManageModule module) {
      this.module = module;
   }

   public EditOfficeContract.View provideView() {
      // Throws a NullPointerException with this message when the module was constructed with a
      // null view.
      return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static EditOfficeManageModule_ProvideViewFactory create(EditOfficeManageModule module) {
      return new EditOfficeManageModule_ProvideViewFactory(module);
   }
}
