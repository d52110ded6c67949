/*
 * Dagger factory that builds MessageDeleteContract.Model by pulling a MessageModel from its
 * provider and passing it through MessageModule.provideMessageModel.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDeleteContract;
import com.torremex.b.app.modules.message.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageDeleteContract.Model> {
  private final MessageModule module;

  /**
   * Asked once per get(); instance reuse is decided by this provider.
   */
  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(MessageModule module,
      Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageDeleteContract.Model get() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMessageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; arguments are stored unchecked.
   */
  public static MessageModule_ProvideMessageModelFactory create(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }
}
