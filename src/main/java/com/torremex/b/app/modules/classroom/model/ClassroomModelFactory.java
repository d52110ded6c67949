/*
 * Builds ClassroomModel objects for injection: get() delegates to newClassroomModel, which takes a
 * repository manager from repositoryManagerProvider and constructs a new model on every call.
 * create is a static shortcut for the constructor.
 */
package com.torremex.b.app.modules.classroom.model;

import dagger.internal.Factory;

import com.torremex.core.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ClassroomModelFactory implements Factory {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ClassroomModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public Object get() {
        return newClassroomModel();
    }

    public ClassroomModel newClassroomModel() {
        return new ClassroomModel(repositoryManagerProvider.get());
    }

    public static ClassroomModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ClassroomModelFactory(repositoryManagerProvider);
    }
}
