/*
 * Dagger factory that builds a new NotepadStudentModel on every get call, using the
 * IRepositoryManager its provider yields at that moment.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadStudentModel} with Dagger.
 */
public final class NotepadStudentModelFactory implements Factory<NotepadStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotepadStudentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NotepadStudentModel get() {
    return newInstance();
  }

  public NotepadStudentModel newInstance() {
    // The provider is consulted on each call, not stored as a resolved value. Two get calls
    // therefore produce two separate model objects, even when the provider returns the same
    // manager.
    return new NotepadStudentModel(repositoryManagerProvider.get());
  }

  public static NotepadStudentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotepadStudentModelFactory(repositoryManagerProvider);
  }
}
