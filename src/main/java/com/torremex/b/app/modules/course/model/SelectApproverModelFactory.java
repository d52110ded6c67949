/*
 * Hands Dagger a new SelectApproverModel on every get, each built from a repository manager
 * fetched from the Provider at that moment. The provider is kept but never invoked during
 * construction, so creating this factory costs nothing until a model is first requested.
 */
package com.torremex.b.app.modules.course.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectApproverModelFactory
    implements Factory<SelectApproverModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public SelectApproverModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectApproverModel get() {
    return createModel();
  }
  /**
   * Each call builds one SelectApproverModel and calls repositoryProvider.get once.
   */
  public SelectApproverModel createModel() {
    SelectApproverModel modelFactory = new SelectApproverModel(repositoryProvider.get());
    return modelFactory;
  }
  public static SelectApproverModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return  new SelectApproverModelFactory(repositoryProvider);
  }
}
