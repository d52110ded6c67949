/*
 * Turns a repository-manager provider into SmsCountryModel objects; create and the constructor
 * store the provider, and get or createModel build a model from it.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link SmsCountryModel}
 */
public final class SmsCountryModelFactory implements Factory<SmsCountryModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public SmsCountryModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SmsCountryModel get() {
    return createModel();
  }
  
  public SmsCountryModel createModel() {
    // No caching happens here, so repeated calls give distinct model objects.
    return new SmsCountryModel(managerProvider.get());
  }
  
  public static SmsCountryModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new SmsCountryModelFactory(managerProvider);
  }
}
