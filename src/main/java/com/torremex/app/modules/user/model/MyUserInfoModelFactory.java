/*
 * Turns a stored repository-manager provider into MyUserInfoModel objects, one new object per get
 * or createModel call.
 */
package com.torremex.app.modules.user.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link MyUserInfoModel}
 */
public final class MyUserInfoModelFactory implements Factory<MyUserInfoModel> {
  private final Provider<IRepositoryManager> managerProvider;
  
  public MyUserInfoModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MyUserInfoModel get() {
    return createModel();
  }
  
  public MyUserInfoModel createModel() {
    // The manager is read from the provider at build time, so a provider that changes what it
    // returns affects only later models.
    return new MyUserInfoModel(managerProvider.get());
  }
  
  public static MyUserInfoModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new MyUserInfoModelFactory(managerProvider);
  }
}
