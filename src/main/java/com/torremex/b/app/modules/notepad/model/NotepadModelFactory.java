/*
 * Dagger factory that builds a new NotepadModel on each get call, passing it the
 * IRepositoryManager the provider returns at that moment.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadModel} with Dagger.
 */
public final class NotepadModelFactory implements Factory<NotepadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotepadModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NotepadModel get() {
    return newInstance();
  }

  public NotepadModel newInstance() {
    // The provider is read here and not in the constructor, so the repository manager is resolved
    // for each new model rather than once when the factory is built.
    return new NotepadModel(repositoryManagerProvider.get());
  }

  public static NotepadModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotepadModelFactory(repositoryManagerProvider);
  }
}
