/*
 * Dagger factory that produces MessageContract.Model by taking a BirthdayReminderModel from its
 * provider and handing it to the module's provideBirthdayReminderModel.
 */
package com.torremex.b.app.modules.message.di.module;

import com.torremex.b.app.modules.message.contract.MessageContract;
import com.torremex.b.app.modules.message.model.BirthdayReminderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BirthdayReminderModule_ProvideBirthdayReminderModelFactory implements Factory<MessageContract.Model> {
  private final BirthdayReminderModule module;

  /**
   * Supplies the concrete model on each get(); whether the instance is shared depends on this
   * provider, not on this class.
   */
  private final Provider<BirthdayReminderModel> modelProvider;

  public BirthdayReminderModule_ProvideBirthdayReminderModelFactory(BirthdayReminderModule module,
      Provider<BirthdayReminderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    // A null result from the module makes this throw NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideBirthdayReminderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path equivalent to the constructor; neither argument is checked here.
   */
  public static BirthdayReminderModule_ProvideBirthdayReminderModelFactory create(
      BirthdayReminderModule module, Provider<BirthdayReminderModel> modelProvider) {
    return new BirthdayReminderModule_ProvideBirthdayReminderModelFactory(
        module, modelProvider);
  }
}
