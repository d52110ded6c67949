/*
 * Dagger factory that yields MessageDetailsContract.Model by getting a UserMessageDetailsModel
 * from its provider and passing it through the module's provideUserMessageDetailsModel.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageDetailsContract;
import com.torremex.b.app.modules.message.model.UserMessageDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserMessageDetailsModule_ProvideModelFactory implements Factory<MessageDetailsContract.Model> {
  private final UserMessageDetailsModule module;

  /**
   * Queried on every get(); whether the same model comes back depends on this provider.
   */
  private final Provider<UserMessageDetailsModel> modelProvider;

  public UserMessageDetailsModule_ProvideModelFactory(UserMessageDetailsModule module,
      Provider<UserMessageDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageDetailsContract.Model get() {
    // Throws NullPointerException with the given message if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideUserMessageDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; neither argument is validated.
   */
  public static UserMessageDetailsModule_ProvideModelFactory create(UserMessageDetailsModule module,
      Provider<UserMessageDetailsModel> modelProvider) {
    return new UserMessageDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
