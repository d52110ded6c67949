/*
 * Dagger factory that creates one NotepadRecordModel for each get call, built with the
 * IRepositoryManager the provider supplies at that time.
 */
package com.torremex.b.app.modules.notepad.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static factory to create {@linkplain NotepadRecordModel} with Dagger.
 */
public final class NotepadRecordModelFactory implements Factory<NotepadRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotepadRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NotepadRecordModel get() {
    return newInstance();
  }

  public NotepadRecordModel newInstance() {
    // Each call reads the provider again and returns a new model. The factory keeps no reference
    // to what it has built, so repeated get calls never hand back a cached instance.
    return new NotepadRecordModel(repositoryManagerProvider.get());
  }

  public static NotepadRecordModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotepadRecordModelFactory(repositoryManagerProvider);
  }
}
