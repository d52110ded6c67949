package com.torremex.b.app.modules.classroom.model;

import a.a.b;

import com.torremex.core.integration.IRepositoryManager;

import javax.a.a_2;

public final class ClassroomModelFactory implements b {
    private final a_2<IRepositoryManager> repositoryManagerProvider;

    public ClassroomModelFactory(a_2<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public Object get() {
        return newClassroomModel();
    }

    /**
     * Never reuses a model: each call builds a new ClassroomModel from the provider's current
     * repository manager.
     */
    public ClassroomModel newClassroomModel() {
        return new ClassroomModel(repositoryManagerProvider.get());
    }

    public static ClassroomModelFactory create(a_2<IRepositoryManager> repositoryManagerProvider) {
        return new ClassroomModelFactory(repositoryManagerProvider);
    }
}
