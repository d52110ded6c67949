/*
 * Supplies the timetable init model: on each get() it pulls a TimetableAddModel from the injected
 * provider, passes it through TimetableAddModule.provideModel, and rejects a null result.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.b.app.modules.timetable.model.TimetableAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTimetableAddModelFactory implements Factory<TimetableInitContract.TimetableInitModel> {
  private final TimetableAddModule module;

  /**
   * Source of the concrete model; whether get() yields a fresh or a shared instance is decided by
   * this provider, not by this factory.
   */
  private final Provider<TimetableAddModel> modelProvider;

  public ProvideTimetableAddModelFactory(
      TimetableAddModule module,
      Provider<TimetableAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TimetableInitContract.TimetableInitModel get() {
    return provideModel();
  }

  public static ProvideTimetableAddModelFactory create(TimetableAddModule module,
      Provider<TimetableAddModel> modelProvider) {
    return new ProvideTimetableAddModelFactory(module, modelProvider);
  }

  /**
   * A null return from provideModel throws NullPointerException with the message below.
   */
  public TimetableInitContract.TimetableInitModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
