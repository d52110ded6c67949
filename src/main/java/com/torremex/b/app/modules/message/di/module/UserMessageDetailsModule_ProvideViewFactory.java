/*
 * Dagger factory that hands out MessageDetailsContract.View by calling
 * UserMessageDetailsModule.provideView on its stored module.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View given to UserMessageDetailsModule, the same object on every call.
 */
public final class UserMessageDetailsModule_ProvideViewFactory implements Factory<MessageDetailsContract.View> {
  private final UserMessageDetailsModule module;

  public UserMessageDetailsModule_ProvideViewFactory(UserMessageDetailsModule module) {
    this.module = module;
  }

  @Override
  public MessageDetailsContract.View get() {
    // When the module holds a null View, this throws NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is kept as given; a null module fails only once get() runs.
   */
  public static UserMessageDetailsModule_ProvideViewFactory create(
      UserMessageDetailsModule module) {
    return new UserMessageDetailsModule_ProvideViewFactory(module);
  }
}
