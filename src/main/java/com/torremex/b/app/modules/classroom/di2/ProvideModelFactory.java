/*
 * Turns ClassroomModule.provideModel into a Factory: each get() call pulls a ClassroomModel from
 * modelProvider, passes it to the module, and returns the module's result as an IClassroomModel.
 */
package com.torremex.b.app.modules.classroom.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.model.ClassroomModel;

import javax.inject.Provider;

public final class ProvideModelFactory implements Factory {
    private final ClassroomModule module;
    private final Provider<ClassroomModel> modelProvider;

    public ProvideModelFactory(ClassroomModule module, Provider<ClassroomModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideModel();
    }

    public ClassroomContract.IClassroomModel provideModel() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers of provideModel never receive a null model.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideModelFactory create(ClassroomModule module, Provider<ClassroomModel> modelProvider) {
        return new ProvideModelFactory(module, modelProvider);
    }
}
